/*
 * Wraps the shared Wplay Cabecera and the same-package Cuerpo into one balance top-up request.
 */
package com.minotix.dddedo.pojo.Wplay.Recarga;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minotix.dddedo.pojo.Wplay.Cabecera;

/**
 * Solicitud de recarga de saldo W Play.
 */
public class Recarga {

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
