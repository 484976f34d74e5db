package com.minotix.dddedo.pojo.CancPedido;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pedido que se cancela y el motivo.
 */
public class CuerpoCancPedido {

    /**
     * Reason and order number of a cancellation. pedido is an int, so an order that is never set
     * goes out as 0 rather than being omitted.
     */
    @SerializedName("motivo")
    @Expose
    private String motivo;
    @SerializedName("pedido")
    @Expose
    private int pedido;

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public void setPedido(int pedido) {
        this.pedido = pedido;
    }
}
