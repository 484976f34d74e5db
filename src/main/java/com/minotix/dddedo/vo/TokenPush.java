/*
 * Write-only body that pairs a user with a push token; both fields are exposed to Gson and stay
 * null until their setters run.
 */
package com.minotix.dddedo.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Token de notificaciones push del dispositivo para el usuario.
 */
public class TokenPush {

    @Expose
    @SerializedName("usuario")
    String usuario;
    @Expose
    @SerializedName("token")
    String token;

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
