/*
 * Header section of a JSON message mapped by Gson. It nests an Autenticacion object and an
 * OrigenPaquetes object alongside three string fields. The serialized keys come from the field
 * annotations, which matters because one accessor pair is named differently from its field.
 */
package com.minotix.dddedo.pojo.PaquetesNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minotix.dddedo.pojo.OrigenPaquetes;

public class Cabecera {
    @SerializedName("autenticacion")
    @Expose
    private Autenticacion autenticacion;
    @SerializedName("canal")
    @Expose
    private String canal;
    @SerializedName("credenciales")
    @Expose
    private String credenciales;
    /**
     * The field and its JSON key are both "dispositivo", while its accessors are getOrigen and
     * setOrigen. Gson reads fields rather than accessors, so the key follows this annotation, not
     * the accessor names.
     */
    @SerializedName("dispositivo")
    @Expose
    private OrigenPaquetes dispositivo;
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

    /**
     * Returns the dispositivo field; renaming this method has no effect on the JSON.
     */
    public OrigenPaquetes getOrigen() {
        return dispositivo;
    }

    public void setOrigen(OrigenPaquetes origen) {
        this.dispositivo = origen;
    }

    public Autenticacion getAutenticacion() {
        return autenticacion;
    }

    public void setAutenticacion(Autenticacion autenticacion) {
        this.autenticacion = autenticacion;
    }
}
