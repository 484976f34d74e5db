/*
 * Wraps one DestinoRecarga under "destino". Its shape matches CuerpoPago, but the types differ, so
 * one cannot be passed where the other is expected.
 */
package com.minotix.dddedo.pojo.Nequi.Recarga;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CuerpoRecarga {
   @SerializedName("destino")
   @Expose
    private DestinoRecarga destino;


    public DestinoRecarga getDestino() {
        return destino;
    }


    public void setDestino(DestinoRecarga destino) {
        this.destino = destino;
    }

}
