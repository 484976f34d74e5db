/*
 * Body fields for the RecargaMiJugada package: three strings and an Integer monto, each bound by
 * Gson to its lowercase JSON key.
 */
package com.minotix.dddedo.pojo.MiJugada.RecargaMiJugada;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Shares the simple name Cuerpo with the class in the RetiroMiJugada package, so code that uses
 * both must import one and qualify the other by package.
 */
public class Cuerpo {
    @SerializedName("cuentaMijugada")
    @Expose
    private String cuentaMijugada;
    @SerializedName("lineaAliadoVTU")
    @Expose
    private String lineaAliadoVTU;
    @SerializedName("celularQuienConsigna")
    @Expose
    private String celularQuienConsigna;
    /**
     * Boxed Integer, so an absent "monto" stays null. Unboxing getMonto() into an int without a
     * check throws NullPointerException, and the value cannot exceed Integer.MAX_VALUE.
     */
    @SerializedName("monto")
    @Expose
    private Integer monto;

    public String getCuentaMijugada() {
        return cuentaMijugada;
    }

    public void setCuentaMijugada(String cuentaMijugada) {
        this.cuentaMijugada = cuentaMijugada;
    }

    public String getLineaAliadoVTU() {
        return lineaAliadoVTU;
    }

    public void setLineaAliadoVTU(String lineaAliadoVTU) {
        this.lineaAliadoVTU = lineaAliadoVTU;
    }

    public String getCelularQuienConsigna() {
        return celularQuienConsigna;
    }

    public void setCelularQuienConsigna(String celularQuienConsigna) {
        this.celularQuienConsigna = celularQuienConsigna;
    }

    public Integer getMonto() {
        return monto;
    }

    public void setMonto(Integer monto) {
        this.monto = monto;
    }
}
