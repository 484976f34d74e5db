/*
 * Top-level recharge message pairing the pojo.Nequi Cabecera with a CuerpoRecarga, giving JSON of
 * the form {"cabecera":{...},"cuerpo":{"destino":{"linea":...,"valor":...}}}.
 */
package com.minotix.dddedo.pojo.Nequi.Recarga;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minotix.dddedo.pojo.Nequi.Cabecera;

public class RecargaNequi {
    @SerializedName("cabecera")
    @Expose
    private Cabecera cabecera;
    /**
     * Mirrors PagoNequi field for field. Only the body type differs, and that difference is what
     * keeps the two messages distinct in Java.
     */
    @SerializedName("cuerpo")
    @Expose
    private CuerpoRecarga cuerpo;


    public Cabecera getCabecera() {
        return cabecera;
    }

    public void setCabecera(Cabecera cabecera) {
        this.cabecera = cabecera;
    }

    public CuerpoRecarga getCuerpo() {
        return cuerpo;
    }

    public void setCuerpo(CuerpoRecarga cuerpo) {
        this.cuerpo = cuerpo;
    }


}
