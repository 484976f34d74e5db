/*
 * Invoice lookup by agreement and invoice number. It pairs the shared CabeceraConsultaFact header
 * with a CuerpoConsultaFact body under the keys cabecera and cuerpo.
 */
package com.minotix.dddedo.pojo.ConsultaFactura;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Consulta de una factura por convenio (emisor) y numero de factura.
 */
public class ConsultaRef {

    @SerializedName("cabecera")
    @Expose
    private CabeceraConsultaFact cabecera;

    @SerializedName("cuerpo")
    @Expose
    private CuerpoConsultaFact cuerpo;

    public void setCabecera(CabeceraConsultaFact cabecera) {
        this.cabecera = cabecera;
    }

    public void setCuerpo(CuerpoConsultaFact cuerpo) {
        this.cuerpo = cuerpo;
    }
}
