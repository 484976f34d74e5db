/*
 * Pairs a Cabecera with a CuerpoMunicipiosMJ under the JSON keys "cabecera" and "cuerpo", the same
 * outer shape as AsignarCupoMJ and RegistroMJ but with its own body type.
 */
package com.minotix.dddedo.pojo.MiJugada.Municipio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minotix.dddedo.pojo.MiJugada.Cabecera;

public class MunicipiosMJ {
    @SerializedName("cabecera")
    @Expose
    private Cabecera cabecera;
    /**
     * With Gson's default settings a null cuerpo is left out of the serialized JSON rather than
     * written as null.
     */
    @SerializedName("cuerpo")
    @Expose
    private CuerpoMunicipiosMJ cuerpo;

    public Cabecera getCabecera() {
        return cabecera;
    }

    public void setCabecera(Cabecera cabecera) {
        this.cabecera = cabecera;
    }

    public CuerpoMunicipiosMJ getCuerpo() {
        return cuerpo;
    }

    public void setCuerpo(CuerpoMunicipiosMJ cuerpo) {
        this.cuerpo = cuerpo;
    }
}
