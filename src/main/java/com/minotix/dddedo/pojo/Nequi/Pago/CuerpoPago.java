/*
 * Wraps a single DestinoPago under the JSON key "destino", giving the nesting cuerpo.destino.linea
 * and cuerpo.destino.valor.
 */
package com.minotix.dddedo.pojo.Nequi.Pago;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CuerpoPago {
    @SerializedName("destino")
    @Expose
    private DestinoPago destino;

    public DestinoPago getDestino() {
        return destino;
    }

    public void setDestino(DestinoPago destino) {
        this.destino = destino;
    }
}
