/*
 * Top-level order request. Gson nests a header object under "cabecera" and a body object under
 * "cuerpo", each mapped by its own class.
 */
package com.minotix.dddedo.pojo.SolicitarPedido;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SolicitaPedido {

    @SerializedName("cabecera")
    @Expose
    private CabeceraSolPedido cabecera;
    /**
     * Either part stays null when its key is absent, and reading through a null part throws
     * NullPointerException.
     */
    @SerializedName("cuerpo")
    @Expose
    private CuerpoSolPedido cuerpo;

    public CabeceraSolPedido getCabecera() {
        return cabecera;
    }

    public void setCabecera(CabeceraSolPedido cabecera) {
        this.cabecera = cabecera;
    }

    public CuerpoSolPedido getCuerpo() {
        return cuerpo;
    }

    public void setCuerpo(CuerpoSolPedido cuerpo) {
        this.cuerpo = cuerpo;
    }
}
