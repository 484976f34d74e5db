/*
 * Pairs a Cabecera with a CuerpoRegistroMJ under the JSON keys "cabecera" and "cuerpo", the same
 * outer shape as the other MiJugada messages.
 */
package com.minotix.dddedo.pojo.MiJugada.RegistroMiJugada;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minotix.dddedo.pojo.MiJugada.Cabecera;

public class RegistroMJ {
    @SerializedName("cabecera")
    @Expose
    private Cabecera cabecera;
    /**
     * The blank line between the annotations has no effect: both annotations still apply to the
     * cuerpo field below.
     */
    @SerializedName("cuerpo")

    @Expose
    private CuerpoRegistroMJ cuerpo;

    public Cabecera getCabecera() {
        return cabecera;
    }

    public void setCabecera(Cabecera cabecera) {
        this.cabecera = cabecera;
    }

    public CuerpoRegistroMJ getCuerpo() {
        return cuerpo;
    }

    public void setCuerpo(CuerpoRegistroMJ cuerpo) {
        this.cuerpo = cuerpo;
    }


}
