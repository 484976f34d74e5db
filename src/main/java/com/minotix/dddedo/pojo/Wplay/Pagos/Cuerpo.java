/*
 * Wraps a single same-package Destino under the key "destino".
 */
package com.minotix.dddedo.pojo.Wplay.Pagos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Cuerpo del pago W Play.
 */
public class Cuerpo {

    @SerializedName("destino")
    @Expose
    private Destino destino;

    public void setDestino(Destino destino) {
        this.destino = destino;
    }
}
