/*
 * Carries the player's e-mail and line as two JSON strings.
 */
package com.minotix.dddedo.pojo.Wplay.Registro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Correo y celular del jugador.
 */
public class InformacionContacto {

    @SerializedName("correo")
    @Expose
    private String correo;

    @SerializedName("linea")
    @Expose
    private String linea;

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }
}
