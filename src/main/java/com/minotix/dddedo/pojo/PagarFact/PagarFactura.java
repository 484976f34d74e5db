/*
 * Top-level Gson mapping that nests a CabeceraPagarFact under "cabecera" and a CuerpoPagarFact
 * under "cuerpo".
 */
package com.minotix.dddedo.pojo.PagarFact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PagarFactura {
    /**
     * The field names carry a PagarFact suffix, but the JSON keys stay the short "cabecera" and
     * "cuerpo", the same keys the other top-level messages use.
     */
    @SerializedName("cabecera")
    @Expose
    private CabeceraPagarFact cabeceraPagarFact;
    @SerializedName("cuerpo")
    @Expose
    private CuerpoPagarFact cuerpoPagarFact;

    public CabeceraPagarFact getCabeceraPagarFact() {
        return cabeceraPagarFact;
    }

    public void setCabeceraPagarFact(CabeceraPagarFact cabeceraPagarFact) {
        this.cabeceraPagarFact = cabeceraPagarFact;
    }

    public CuerpoPagarFact getCuerpoPagarFact() {
        return cuerpoPagarFact;
    }

    public void setCuerpoPagarFact(CuerpoPagarFact cuerpoPagarFact) {
        this.cuerpoPagarFact = cuerpoPagarFact;
    }
}
