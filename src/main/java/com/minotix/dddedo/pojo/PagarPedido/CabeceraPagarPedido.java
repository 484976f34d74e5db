/*
 * Header section of a JSON message mapped by Gson, with three string fields, canal, credenciales
 * and fecha, each under a key equal to its field name.
 */
package com.minotix.dddedo.pojo.PagarPedido;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CabeceraPagarPedido {
    /**
     * Unlike CabeceraPagarFact there is no "autenticacion" object here. Fields left unset are null
     * and are dropped under Gson defaults.
     */
    @SerializedName("canal")
    @Expose
    private String canal;
    @SerializedName("credenciales")
    @Expose
    private String credenciales;
    @SerializedName("fecha")
    @Expose
    private String fecha;

    public String getCanal() {
        return canal;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public String getCredenciales() {
        return credenciales;
    }

    public void setCredenciales(String credenciales) {
        this.credenciales = credenciales;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }
}
