/*
 * Maps a JSON object with a single key, "destino", to a nested DestinoRetiro through Gson
 * annotations, with plain get and set access.
 */
package com.minotix.dddedo.pojo.Nequi.Retiro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CuerpoRetiro {
    @SerializedName("destino")
    @Expose
    private DestinoRetiro destino;

    public DestinoRetiro getDestino() {
        return destino;
    }

    public void setDestino(DestinoRetiro destino) {
        this.destino = destino;
    }
}
