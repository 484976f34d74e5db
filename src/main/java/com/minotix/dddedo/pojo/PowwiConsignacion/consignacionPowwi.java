/*
 * Top-level Gson mapping that nests a CabeceraC under "cabecera" and a CuerpoC under "cuerpo".
 */
package com.minotix.dddedo.pojo.PowwiConsignacion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class consignacionPowwi {
    /**
     * The field names end in C, while the JSON keys are the plain "cabecera" and "cuerpo" shared
     * with the other top-level messages.
     */
    @SerializedName("cabecera")
    @Expose
    private CabeceraC cabeceraC;
    @SerializedName("cuerpo")
    @Expose
    private CuerpoC cuerpoC;

    public CabeceraC getCabeceraC() {
        return cabeceraC;
    }

    public void setCabeceraC(CabeceraC cabeceraC) {
        this.cabeceraC = cabeceraC;
    }

    public CuerpoC getCuerpoC() {
        return cuerpoC;
    }

    public void setCuerpoC(CuerpoC cuerpoC) {
        this.cuerpoC = cuerpoC;
    }
}
