package com.minotix.dddedo.pojo.VentaPaquete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Cuerpo de la venta de un paquete: linea, operador y paquete.
 */
public class Cuerpo {

    @SerializedName("destino")
    @Expose
    private Destino destino;

    public void setDestino(Destino destino) {
        this.destino = destino;
    }
}
