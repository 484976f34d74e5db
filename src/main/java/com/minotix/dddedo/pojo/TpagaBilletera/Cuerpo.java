/*
 * Wraps a single same-package Destino under the JSON key "destino".
 */
package com.minotix.dddedo.pojo.TpagaBilletera;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Cuerpo de la solicitud Tpaga.
 */
public class Cuerpo {

    @SerializedName("destino")
    @Expose
    private Destino destino;

    public void setDestino(Destino destino) {
        this.destino = destino;
    }
}
