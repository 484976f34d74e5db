/*
 * Top-level Gson mapping that nests a CabeceraPagarPedido under "cabecera" and a CuerpoPagarPedido
 * under "cuerpo".
 */
package com.minotix.dddedo.pojo.PagarPedido;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PagarPedido {
    /**
     * The JSON keys match the field names here. Either part left null is omitted when Gson
     * serializes with default settings.
     */
    @SerializedName("cabecera")
    @Expose
    private CabeceraPagarPedido cabecera;
    @SerializedName("cuerpo")
    @Expose
    private CuerpoPagarPedido cuerpo;

    public CabeceraPagarPedido getCabecera() {
        return cabecera;
    }

    public void setCabecera(CabeceraPagarPedido cabecera) {
        this.cabecera = cabecera;
    }

    public CuerpoPagarPedido getCuerpo() {
        return cuerpo;
    }

    public void setCuerpo(CuerpoPagarPedido cuerpo) {
        this.cuerpo = cuerpo;
    }
}
