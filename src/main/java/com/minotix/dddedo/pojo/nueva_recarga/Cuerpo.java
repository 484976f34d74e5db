package com.minotix.dddedo.pojo.nueva_recarga;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Cuerpo de la venta: la linea de destino.
 */
public class Cuerpo {

    @SerializedName("destino")
    @Expose
    private Destino destino;

    public void setDestino(Destino destino) {
        this.destino = destino;
    }
}
