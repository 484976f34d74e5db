/*
 * Carries the shop's login data (user, password, session token and IMEI) as four JSON string
 * fields. Autenticacion in PaquetesNew extends this class without adding fields, so both produce
 * identical JSON.
 */
package com.minotix.dddedo.pojo.PagarFact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Autenticacion de la tienda: celular, PIN cifrado, token de sesion e IMEI.
 */
public class AutenticacionPagarFact {

    @SerializedName("usuario")
    @Expose
    private String usuario;

    /**
     * No encryption happens in this class. Whatever string the caller passes is exactly what gets
     * serialized.
     */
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
