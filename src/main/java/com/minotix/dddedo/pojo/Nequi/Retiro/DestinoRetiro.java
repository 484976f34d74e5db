/*
 * Describes the target of a withdrawal: a phone line, an amount and a token. Gson serializes these
 * as "linea", "valor" and "token".
 */
package com.minotix.dddedo.pojo.Nequi.Retiro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Linea, valor y token Nequi del retiro.
 */
public class DestinoRetiro {

    @SerializedName("linea")
    @Expose
    private String linea;

    /**
     * This is an Integer, not an int. An unset amount therefore stays null, and Gson's defaults
     * omit the key instead of sending 0.
     */
    @SerializedName("valor")
    @Expose
    private Integer valor;

    @SerializedName("token")
    @Expose
    private String token;

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public void setValor(Integer valor) {
        this.valor = valor;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
