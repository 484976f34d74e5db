/*
 * Top-level recharge request that nests the shared MiJugada Cabecera under cabecera and a Cuerpo
 * under cuerpo.
 */
package com.minotix.dddedo.pojo.MiJugada.RecargaMiJugada;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minotix.dddedo.pojo.MiJugada.Cabecera;

/**
 * Solicitud de recarga de saldo a una cuenta MiJugada.
 */
public class RecargaMiJugada {

    @SerializedName("cabecera")
    @Expose
    private Cabecera cabecera;

    /**
     * Cuerpo is not imported, so it resolves to a class of this same package.
     */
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
