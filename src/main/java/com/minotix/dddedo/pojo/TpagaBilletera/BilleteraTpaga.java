/*
 * Wraps this package's Cabecera and Cuerpo into a wallet top-up request, serialized as "cabecera"
 * and "cuerpo".
 */
package com.minotix.dddedo.pojo.TpagaBilletera;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Solicitud de recarga a una billetera Tpaga.
 */
public class BilleteraTpaga {

    @SerializedName("cabecera")
    @Expose
    private Cabecera cabecera;

    @SerializedName("cuerpo")
    @Expose
    private Cuerpo cuerpo;

    public void setCabecera(Cabecera cabecera) {
        this.cabecera = cabecera;
    }

    public void setCuerpo(Cuerpo cuerpo) {
        this.cuerpo = cuerpo;
    }
}
