/*
 * Top-level payment message pairing a Cabecera with a CuerpoPago, so the full JSON reads
 * {"cabecera":{...},"cuerpo":{"destino":{"linea":...,"valor":...}}}.
 */
package com.minotix.dddedo.pojo.Nequi.Pago;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minotix.dddedo.pojo.Nequi.Cabecera;

public class PagoNequi {
    /**
     * This Cabecera comes from the pojo.Nequi package, not from MiJugada, so the two headers are
     * distinct types and cannot be swapped.
     */
    @SerializedName("cabecera")
    @Expose
    private Cabecera cabecera;
    @SerializedName("cuerpo")
    @Expose
    private CuerpoPago cuerpo;

    public Cabecera getCabecera() {
        return cabecera;
    }

    public void setCabecera(Cabecera cabecera) {
        this.cabecera = cabecera;
    }

    public CuerpoPago getCuerpo() {
        return cuerpo;
    }

    public void setCuerpo(CuerpoPago cuerpo) {
        this.cuerpo = cuerpo;
    }

}
