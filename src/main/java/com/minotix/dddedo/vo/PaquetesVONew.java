/*
 * Holds a package's id, name, value and category name as strings, with accessors and a toString
 * that combines the value and the name for display.
 */
package com.minotix.dddedo.vo;

public class PaquetesVONew {

    String idpaquete;
    String paquete;
    String valor;
    String nombreCategoria;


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

    public String getNombreCategoria() { return nombreCategoria; }

    public void setNombreCategoria(String nombreCategoria) { this.nombreCategoria = nombreCategoria; }

    /**
     * Joins valor, a space and paquete; for example valor "5000" and paquete "1GB" give "5000
     * 1GB". A null field prints as "null".
     */
    @Override
    public String toString() {
        return valor + " " +paquete;
    }
}
