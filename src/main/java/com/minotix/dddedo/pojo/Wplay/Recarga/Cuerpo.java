/*
 * Wraps a single same-package Destino under the key "destino".
 */
package com.minotix.dddedo.pojo.Wplay.Recarga;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Cuerpo de la recarga W Play.
 */
public class Cuerpo {

    @SerializedName("destino")
    @Expose
    private Destino destino;

    public void setDestino(Destino destino) {
        this.destino = destino;
    }
}
