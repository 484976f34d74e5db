package com.minotix.dddedo.pojo.VentaPaquete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Venta de un paquete de datos o voz: cabecera y cuerpo.
 */
public class VentaPaquete {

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
