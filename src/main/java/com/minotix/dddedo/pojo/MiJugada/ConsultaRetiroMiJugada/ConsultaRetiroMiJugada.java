/*
 * Models a message that places a Cabecera beside the three strings cuentaMijugada, lineaAliadoVTU
 * and codigoMijugada at the top level of the JSON object, with no "cuerpo" wrapper.
 */
package com.minotix.dddedo.pojo.MiJugada.ConsultaRetiroMiJugada;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minotix.dddedo.pojo.MiJugada.Cabecera;

public class ConsultaRetiroMiJugada {
    @SerializedName("cabecera")
    @Expose
    private Cabecera cabecera;
    /**
     * The same three keys sit nested under "cuerpo" in the RetiroMiJugada Cuerpo class, so that
     * class cannot stand in for this one. Any field left null is omitted from the output unless
     * Gson has serializeNulls enabled.
     */
    @SerializedName("cuentaMijugada")
    @Expose
    private String cuentaMijugada;
    @SerializedName("lineaAliadoVTU")
    @Expose
    private String lineaAliadoVTU;
    @SerializedName("codigoMijugada")
    @Expose
    private String codigoMijugada;

    public Cabecera getCabecera() {
        return cabecera;
    }

    public void setCabecera(Cabecera cabecera) {
        this.cabecera = cabecera;
    }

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


}
