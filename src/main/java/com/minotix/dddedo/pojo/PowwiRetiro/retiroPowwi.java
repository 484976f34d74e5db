/*
 * Wraps the same-package Cabecera and Cuerpo into one withdrawal request, serialized as "cabecera"
 * and "cuerpo". Both parts are set before the object is handed to Gson.
 */
package com.minotix.dddedo.pojo.PowwiRetiro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Solicitud de retiro Powwi.
 */
public class retiroPowwi {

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
