/*
 * Read-only order row that Gson fills from the JSON key named in each field's annotation.
 */
package com.minotix.dddedo.vo;

import com.google.gson.annotations.SerializedName;

/**
 * Un pedido del historico: referencia (numerica), proveedor, valor y fecha.
 */
public class PedidosVO {

    @SerializedName("referencia")
    private String referencia;
    @SerializedName("proveedor")
    private String proveedor;
    /**
     * Read as an int: a JSON value of 1500 or 1500.0 gives 1500, and a missing key leaves 0.
     */
    @SerializedName("valor")
    private int valor;
    @SerializedName("fecha")
    private String fecha;

    public String getReferencia() {
        return referencia;
    }

    public String getProveedor() {
        return proveedor;
    }

    public int getValor() {
        return valor;
    }

    public String getFecha() {
        return fecha;
    }
}
