/*
 * Wraps this package's Cabecera and Cuerpo into one sale request for Gson to serialize.
 */
package com.minotix.dddedo.pojo.nueva_recarga;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Venta de una recarga (operador o transferencia): cabecera y cuerpo.
 */
public class VentaRecarga {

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
