/*
 * Body section of a JSON message mapped by Gson: an Integer pedido plus a nested ValorPagarPedido
 * object under "valor".
 */
package com.minotix.dddedo.pojo.PagarPedido;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CuerpoPagarPedido {
    /**
     * Because this is an Integer, an unset pedido is null and is omitted under Gson defaults.
     */
    @SerializedName("pedido")
    @Expose
    private Integer pedido;
    @SerializedName("valor")
    @Expose
    private ValorPagarPedido valor;

    public Integer getPedido() {
        return pedido;
    }

    public void setPedido(Integer pedido) {
        this.pedido = pedido;
    }

    public ValorPagarPedido getValor() {
        return valor;
    }

    public void setValor(ValorPagarPedido valor) {
        this.valor = valor;
    }
}
