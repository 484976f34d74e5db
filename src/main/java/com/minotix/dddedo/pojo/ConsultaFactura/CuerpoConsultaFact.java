/*
 * Body of the lookup by reference, sent under emisor and factura. Both are strings, so an invoice
 * number keeps any leading zeros the caller passes.
 */
package com.minotix.dddedo.pojo.ConsultaFactura;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Convenio (emisor) y numero de la factura consultada.
 */
public class CuerpoConsultaFact {

    @SerializedName("emisor")
    @Expose
    private String emisor;

    @SerializedName("factura")
    @Expose
    private String factura;

    public void setEmisor(String emisor) {
        this.emisor = emisor;
    }

    public void setFactura(String factura) {
        this.factura = factura;
    }
}
