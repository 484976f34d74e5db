/*
 * Top-level Gson mapping that joins a Cabecera under the JSON key "cabecera" with a CuerpoRetiro
 * under "cuerpo", so one instance reads or writes a two-part JSON document.
 */
package com.minotix.dddedo.pojo.Nequi.Retiro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minotix.dddedo.pojo.Nequi.Cabecera;

public class RetiroNequi {
    @SerializedName("cabecera")
    @Expose
    private Cabecera cabecera;
    @SerializedName("cuerpo")
    @Expose
    private CuerpoRetiro cuerpo;

    public Cabecera getCabecera() {
        return cabecera;
    }

    public void setCabecera(Cabecera cabecera) {
        this.cabecera = cabecera;
    }

    public CuerpoRetiro getCuerpo() {
        return cuerpo;
    }

    public void setCuerpo(CuerpoRetiro cuerpo) {
        this.cuerpo = cuerpo;
    }
}
