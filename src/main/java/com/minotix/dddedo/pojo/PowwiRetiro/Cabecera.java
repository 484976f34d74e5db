/*
 * Builds the header of a withdrawal request. It holds channel, token and request date as strings,
 * plus a nested origin object. Each setter stores its argument unchanged.
 */
package com.minotix.dddedo.pojo.PowwiRetiro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Cabecera de la solicitud de retiro Powwi.
 */
public class Cabecera {

    @SerializedName("canal")
    @Expose
    private String canal;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("fechaSolicitud")
    @Expose
    private String fechaSolicitud;

    /**
     * With no import for it, Origen here resolves to the class in this same package, not to
     * com.minotix.dddedo.pojo.Origen, even though both produce an "origen" object.
     */
    @SerializedName("origen")
    @Expose
    private Origen origen;

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setFechaSolicitud(String fechaSolicitud) {
        this.fechaSolicitud = fechaSolicitud;
    }

    public void setOrigen(Origen origen) {
        this.origen = origen;
    }
}
