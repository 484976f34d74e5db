/*
 * Holds a package's id, operator, name and value as strings, with plain accessors.
 */
package com.minotix.dddedo.vo;

public class PaquetesVO {

    String idpaquete;
    String operador;
    String paquete;
    /**
     * The value is a string, so callers must parse it before doing any arithmetic.
     */
    String valor;

    public String getOperador() {
        return operador;
    }

    public void setOperador(String operador) {
        this.operador = operador;
    }

    public String getIdpaquete() {
        return idpaquete;
    }

    public void setIdpaquete(String idpaquete) {
        this.idpaquete = idpaquete;
    }

    public String getPaquete() {
        return paquete;
    }

    public void setPaquete(String paquete) {
        this.paquete = paquete;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }
}
