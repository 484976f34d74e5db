package com.minotix.dddedo.pojo.PagarPedido;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Valor con que se paga un pedido: total en pesos y puntos.
 */
public class ValorPagarPedido {

    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("puntos")
    @Expose
    private int puntos;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPuntos(int puntos) {
        this.puntos = puntos;
    }
}
