/*
 * Carries three string fields for the "cuerpo" part of AsignarCupoMJ, each mapped by Gson to a
 * JSON key spelled exactly like the capitalized field.
 */
package com.minotix.dddedo.pojo.MiJugada.AsignarCupo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CuerpoCupoMJ {
    /**
     * These keys start with a capital letter, unlike the lowercase "lineaAliadoVTU" and
     * "cuentaMijugada" keys in the other MiJugada bodies, so the spellings cannot be unified
     * without changing the JSON.
     */
    @SerializedName("LineaAliadoVTU")
    @Expose
    private String LineaAliadoVTU;
    @SerializedName("CuentaMiJugada")
    @Expose
    private String CuentaMiJugada;
    @SerializedName("LineaQuienConsigna")
    @Expose
    private String LineaQuienConsigna;

    public String getLineaAliadoVTU() {
        return LineaAliadoVTU;
    }

    /**
     * The parameter differs from the field only by case, so the bare assignment reaches the field
     * without needing this.
     */
    public void setLineaAliadoVTU(String lineaAliadoVTU) {
        LineaAliadoVTU = lineaAliadoVTU;
    }

    public String getCuentaMiJugada() {
        return CuentaMiJugada;
    }

    public void setCuentaMiJugada(String cuentaMiJugada) {
        CuentaMiJugada = cuentaMiJugada;
    }

    public String getLineaQuienConsigna() {
        return LineaQuienConsigna;
    }

    public void setLineaQuienConsigna(String lineaQuienConsigna) {
        LineaQuienConsigna = lineaQuienConsigna;
    }


}
