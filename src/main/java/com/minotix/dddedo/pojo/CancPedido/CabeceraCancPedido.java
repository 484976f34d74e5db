/*
 * Header of an order-cancellation request, serialized by Gson under the keys canal, credenciales
 * and fecha. It is nested as cabecera inside CancelarPedido, and its fields can only be set, never
 * read back.
 */
package com.minotix.dddedo.pojo.CancPedido;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Cabecera de la cancelacion de un pedido.
 */
public class CabeceraCancPedido {

    @SerializedName("canal")
    @Expose
    private String canal;
    @SerializedName("credenciales")
    @Expose
    private String credenciales;
    @SerializedName("fecha")
    @Expose
    private String fecha;

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setCredenciales(String credenciales) {
        this.credenciales = credenciales;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }
}
