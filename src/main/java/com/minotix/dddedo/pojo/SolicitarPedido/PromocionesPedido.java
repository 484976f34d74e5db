/*
 * Describes one cart promotion in an order as a SKU string plus integer quantity and type.
 */
package com.minotix.dddedo.pojo.SolicitarPedido;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Una promocion del carrito en la solicitud de pedido.
 */
public class PromocionesPedido {

    @SerializedName("sku")
    @Expose
    private String sku;
    /**
     * cantidad and tipo are primitive ints, so they are always sent, as 0 when never set.
     */
    @SerializedName("cantidad")
    @Expose
    private int cantidad;
    @SerializedName("tipo")
    @Expose
    private int tipo;

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }
}
