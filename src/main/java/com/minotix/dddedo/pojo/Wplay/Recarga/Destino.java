/*
 * Holds the player's line and cedula and the top-up amount as three JSON strings.
 */
package com.minotix.dddedo.pojo.Wplay.Recarga;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Jugador y valor de la recarga W Play.
 */
public class Destino {

    @SerializedName("linea")
    @Expose
    private String linea;

    @SerializedName("cedula")
    @Expose
    private String cedula;

    /**
     * The amount is a String here, so Gson writes it as a quoted JSON string, unlike the int valor
     * in nueva_recarga.Destino.
     */
    @SerializedName("valor")
    @Expose
    private String valor;

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }
}
