/*
 * Holds the four request-header strings (channel, credentials, date and user) that Gson writes
 * under the same JSON keys. Each setter only stores its argument.
 */
package com.minotix.dddedo.pojo.Nequi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Cabecera de las solicitudes Nequi.
 */
public class Cabecera {

    @SerializedName("canal")
    @Expose
    private String canal;

    @SerializedName("credenciales")
    @Expose
    private String credenciales;

    /**
     * Kept as a plain string with no format check. With Gson's default settings, any field here
     * that is never set stays null and is left out of the JSON.
     */
    @SerializedName("fecha")
    @Expose
    private String fecha;

    @SerializedName("usuario")
    @Expose
    private String usuario;

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setCredenciales(String credenciales) {
        this.credenciales = credenciales;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }
}
