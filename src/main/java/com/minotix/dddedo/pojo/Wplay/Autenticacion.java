/*
 * Holds the requester's user, password, token and IMEI as four JSON strings. These keys match
 * AutenticacionPagarFact, but this class does not extend it.
 */
package com.minotix.dddedo.pojo.Wplay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Usuario, PIN, token e IMEI de quien hace la solicitud W Play.
 */
public class Autenticacion {

    @SerializedName("usuario")
    @Expose
    private String usuario;

    @SerializedName("contrasena")
    @Expose
    private String contrasena;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("imei")
    @Expose
    private String imei;

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public void setContrasena(String contrasena) {
        this.contrasena = contrasena;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
