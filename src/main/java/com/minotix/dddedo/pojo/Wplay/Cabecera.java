/*
 * Request header holding three plain strings plus two nested objects. Gson maps "autenticacion"
 * and "dispositivo" to their own classes and reads or writes them recursively together with this
 * header.
 */
package com.minotix.dddedo.pojo.Wplay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cabecera {

    @SerializedName("canal")
    @Expose
    private String canal;
    @SerializedName("credenciales")
    @Expose
    private String credenciales;
    @SerializedName("fecha")
    @Expose
    private String fecha;
    /**
     * The getters return the stored nested objects themselves, not copies. Changing one after
     * getAutenticacion or getDispositivo changes what this header serializes.
     */
    @SerializedName("autenticacion")
    @Expose
    private Autenticacion autenticacion;
    /**
     * When the "dispositivo" key is absent this stays null, and chaining
     * getDispositivo().getDireccionIpv4Origen() then throws NullPointerException.
     */
    @SerializedName("dispositivo")
    @Expose
    private Dispositivo dispositivo;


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

    public Autenticacion getAutenticacion() {
        return autenticacion;
    }

    public void setAutenticacion(Autenticacion autenticacion) {
        this.autenticacion = autenticacion;
    }

    public Dispositivo getDispositivo() {
        return dispositivo;
    }

    public void setDispositivo(Dispositivo dispositivo) {
        this.dispositivo = dispositivo;
    }

}
