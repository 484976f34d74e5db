/*
 * Body of the barcode lookup, with the whole barcode sent as one string under codigoBarras.
 */
package com.minotix.dddedo.pojo.ConsultaFactura;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Codigo de barras de la factura consultada.
 */
public class CuerpoConsultaFactCodBarras {

    @SerializedName("codigoBarras")
    @Expose
    private String codigoBarras;

    public void setCodigoBarras(String codigoBarras) {
        this.codigoBarras = codigoBarras;
    }
}
