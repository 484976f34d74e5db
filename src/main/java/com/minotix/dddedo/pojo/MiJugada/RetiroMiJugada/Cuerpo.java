/*
 * Body with four string fields for the RetiroMiJugada package: the three keys that
 * ConsultaRetiroMiJugada carries flat, plus celularQuienRetira, each bound by Gson to its
 * lowercase key.
 */
package com.minotix.dddedo.pojo.MiJugada.RetiroMiJugada;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has the same simple name as the Cuerpo class in RecargaMiJugada, which instead carries
 * celularQuienConsigna and an Integer monto in place of codigoMijugada and celularQuienRetira.
 */
public class Cuerpo {
    @SerializedName("cuentaMijugada")
    @Expose
    private String cuentaMijugada;
    @SerializedName("lineaAliadoVTU")
    @Expose
    private String lineaAliadoVTU;
    /**
     * codigoMijugada is a String, so leading zeros or non-digit characters pass through Gson
     * unchanged.
     */
    @SerializedName("codigoMijugada")
    @Expose
    private String codigoMijugada;
    @SerializedName("celularQuienRetira")
    @Expose
    private String celularQuienRetira;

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

    public String getCodigoMijugada() {
        return codigoMijugada;
    }

    public void setCodigoMijugada(String codigoMijugada) {
        this.codigoMijugada = codigoMijugada;
    }

    public String getCelularQuienRetira() {
        return celularQuienRetira;
    }

    public void setCelularQuienRetira(String celularQuienRetira) {
        this.celularQuienRetira = celularQuienRetira;
    }


}
