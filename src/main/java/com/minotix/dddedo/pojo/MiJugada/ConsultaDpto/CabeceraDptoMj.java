/*
 * Header object for ConsultaDptoMj, holding the canal and fechaSolicitud strings and a nested
 * Origen, each bound by Gson to its lowercase key.
 */
package com.minotix.dddedo.pojo.MiJugada.ConsultaDpto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minotix.dddedo.pojo.Origen;

public class CabeceraDptoMj {
    @SerializedName("canal")
    @Expose
    private String canal;
    @SerializedName("fechaSolicitud")
    @Expose
    private String fechaSolicitud;
    @SerializedName("origen")
    @Expose
    private Origen origen;

    public String getCanal() {
        return canal;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public String getFechaSolicitud() {
        return fechaSolicitud;
    }

    public void setFechaSolicitud(String fechaSolicitud) {
        this.fechaSolicitud = fechaSolicitud;
    }

    public Origen getOrigen() {
        return origen;
    }

    public void setOrigen(Origen origen) {
        this.origen = origen;
    }
}
