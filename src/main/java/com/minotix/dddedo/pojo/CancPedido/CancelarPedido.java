package com.minotix.dddedo.pojo.CancPedido;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Solicitud de cancelacion de un pedido.
 */
public class CancelarPedido {

    /**
     * The header and body are separate objects. With Gson's default settings, a part left unset
     * stays null and is left out of the JSON.
     */
    @SerializedName("cabecera")
    @Expose
    private CabeceraCancPedido cabecera;
    @SerializedName("cuerpo")
    @Expose
    private CuerpoCancPedido cuerpo;

    public void setCabecera(CabeceraCancPedido cabecera) {
        this.cabecera = cabecera;
    }

    public void setCuerpo(CuerpoCancPedido cuerpo) {
        this.cuerpo = cuerpo;
    }
}
