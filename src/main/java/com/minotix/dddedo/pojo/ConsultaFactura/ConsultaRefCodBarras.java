/*
 * Invoice lookup by barcode. It uses the same CabeceraConsultaFact header as ConsultaRef but a
 * CuerpoConsultaFactCodBarras body, so only the body differs between the two lookup modes.
 */
package com.minotix.dddedo.pojo.ConsultaFactura;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Consulta de una factura por su codigo de barras.
 */
public class ConsultaRefCodBarras {

    @SerializedName("cabecera")
    @Expose
    private CabeceraConsultaFact cabecera;

    @SerializedName("cuerpo")
    @Expose
    private CuerpoConsultaFactCodBarras cuerpo;

    public void setCabecera(CabeceraConsultaFact cabecera) {
        this.cabecera = cabecera;
    }

    public void setCuerpo(CuerpoConsultaFactCodBarras cuerpo) {
        this.cuerpo = cuerpo;
    }
}
