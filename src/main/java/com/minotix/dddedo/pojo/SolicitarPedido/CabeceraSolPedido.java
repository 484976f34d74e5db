/*
 * Maps a header of three strings under the keys "canal", "credenciales" and "fecha", which Gson
 * reads and writes through the fields.
 */
package com.minotix.dddedo.pojo.SolicitarPedido;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CabeceraSolPedido {

    @SerializedName("canal")
    @Expose
    private String canal;
    @SerializedName("credenciales")
    @Expose
    private String credenciales;
    /**
     * fecha is kept as raw text, and nothing here parses or checks its format, so whatever string
     * the JSON carries is passed through unchanged.
     */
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
