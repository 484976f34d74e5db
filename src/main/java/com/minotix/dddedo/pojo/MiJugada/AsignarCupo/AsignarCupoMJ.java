/*
 * Holds one JSON message with a "cabecera" object and a "cuerpo" object, which Gson maps to a
 * Cabecera and a CuerpoCupoMJ through the serialized names.
 */
package com.minotix.dddedo.pojo.MiJugada.AsignarCupo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minotix.dddedo.pojo.MiJugada.Cabecera;

public class AsignarCupoMJ {
    @SerializedName("cabecera")
    @Expose
    private Cabecera cabecera;
    /**
     * Stays null until it is set or Gson reads a "cuerpo" key, so callers must check for null
     * before reading its fields.
     */
    @SerializedName("cuerpo")
    @Expose
    private CuerpoCupoMJ cuerpo;

    public Cabecera getCabecera() {
        return cabecera;
    }

    public void setCabecera(Cabecera cabecera) {
        this.cabecera = cabecera;
    }

    public CuerpoCupoMJ getCuerpo() {
        return cuerpo;
    }

    public void setCuerpo(CuerpoCupoMJ cuerpo) {
        this.cuerpo = cuerpo;
    }
}
