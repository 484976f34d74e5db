/*
 * Wraps the shared Wplay Cabecera and the same-package registration Cuerpo into one request,
 * serialized as "cabecera" and "cuerpo".
 */
package com.minotix.dddedo.pojo.Wplay.Registro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minotix.dddedo.pojo.Wplay.Cabecera;

/**
 * Solicitud de registro de un jugador W Play.
 */
public class RegistroWplay {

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
