/*
 * Describes the line to top up, the amount and the operator.
 */
package com.minotix.dddedo.pojo.nueva_recarga;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Linea a recargar, valor en pesos y operador (en minusculas).
 */
public class Destino {

    @SerializedName("linea")
    @Expose
    private String linea;

    /**
     * A primitive int, so it is always serialized, as 0 if never set.
     */
    @SerializedName("valor")
    @Expose
    private int valor;

    @SerializedName("operador")
    @Expose
    private String operador;

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public void setValor(int valor) {
        this.valor = valor;
    }

    /**
     * Stored exactly as passed. Nothing here lowercases the value.
     */
    public void setOperador(String operador) {
        this.operador = operador;
    }
}
