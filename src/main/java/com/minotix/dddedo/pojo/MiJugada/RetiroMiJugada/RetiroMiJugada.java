/*
 * Groups a header and a body into one withdrawal request, which Gson writes as JSON objects under
 * "cabecera" and "cuerpo". The caller fills both parts through the setters before serializing.
 */
package com.minotix.dddedo.pojo.MiJugada.RetiroMiJugada;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minotix.dddedo.pojo.MiJugada.Cabecera;

/**
 * Solicitud de retiro de una cuenta MiJugada con su codigo.
 */
public class RetiroMiJugada {

    @SerializedName("cabecera")
    @Expose
    private Cabecera cabecera;

    @SerializedName("cuerpo")
    @Expose
    private Cuerpo cuerpo;

    public void setCabecera(Cabecera cabecera) {
        this.cabecera = cabecera;
    }

    public void setCuerpo(Cuerpo cuerpo) {
        this.cuerpo = cuerpo;
    }
}
