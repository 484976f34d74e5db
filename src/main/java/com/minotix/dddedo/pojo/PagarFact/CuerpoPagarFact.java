/*
 * Body section of a JSON message mapped by Gson. It holds five string fields and one numeric
 * valor, each written under a key equal to its field name.
 */
package com.minotix.dddedo.pojo.PagarFact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CuerpoPagarFact {
    @SerializedName("destino")
    @Expose
    private String destino;
    @SerializedName("emisor")
    @Expose
    private String emisor;
    @SerializedName("facturador")
    @Expose
    private String facturador;
    @SerializedName("factura")
    @Expose
    private String factura;
    /**
     * valor is an Integer rather than an int, so it stays null until set. By default Gson leaves
     * null fields out of its output, so an unset valor produces no "valor" key at all instead of
     * 0.
     */
    @SerializedName("valor")
    @Expose
    private Integer valor;
    @SerializedName("eco")
    @Expose
    private String eco;

    public String getDestino() {
        return destino;
    }

    public void setDestino(String destino) {
        this.destino = destino;
    }

    public String getEmisor() {
        return emisor;
    }

    public void setEmisor(String emisor) {
        this.emisor = emisor;
    }

    public String getFacturador() {
        return facturador;
    }

    public void setFacturador(String facturador) {
        this.facturador = facturador;
    }

    public String getFactura() {
        return factura;
    }

    public void setFactura(String factura) {
        this.factura = factura;
    }

    public Integer getValor() {
        return valor;
    }

    public void setValor(Integer valor) {
        this.valor = valor;
    }

    public String getEco() {
        return eco;
    }

    public void setEco(String eco) {
        this.eco = eco;
    }

}
