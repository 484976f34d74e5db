/*
 * Read-only line of an order detail, filled by Gson from the keys named in the annotations.
 * Requested and delivered quantities are kept in separate fields, so they can differ for the same
 * product.
 */
package com.minotix.dddedo.vo;

import com.google.gson.annotations.SerializedName;

/**
 * Un producto del detalle de un pedido: lo pedido, lo entregado y el medio de pago.
 */
public class ResumenProductVO {

    @SerializedName("producto")
    private String producto;
    @SerializedName("descripcion")
    private String descripcion;
    @SerializedName("marca")
    private String marca;
    @SerializedName("imagen")
    private String imagen;
    /**
     * Money amounts are doubles, so values such as 0.1 are not stored exactly, and adding up many
     * lines can show small rounding errors.
     */
    @SerializedName("valor")
    private double valor;
    @SerializedName("descuento")
    private double descuento;
    /**
     * Quantities are ints; a missing key leaves 0, which cannot be told apart from a real quantity
     * of zero.
     */
    @SerializedName("cantidadSolicitada")
    private int cantidadSolicitada;
    @SerializedName("cantidadEntregada")
    private int cantidadEntregada;
    /**
     * A whole number whose unit of measure is given only by unidadMedida.
     */
    @SerializedName("contenido")
    private int contenido;
    @SerializedName("unidadMedida")
    private String unidadMedida;
    @SerializedName("metodoPago")
    private String metodoPago;

    public String getProducto() {
        return producto;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getMarca() {
        return marca;
    }

    public String getImagen() {
        return imagen;
    }

    public double getValor() {
        return valor;
    }

    public double getDescuento() {
        return descuento;
    }

    public int getCantidadSolicitada() {
        return cantidadSolicitada;
    }

    public int getCantidadEntregada() {
        return cantidadEntregada;
    }

    public int getContenido() {
        return contenido;
    }

    public String getUnidadMedida() {
        return unidadMedida;
    }

    public String getMetodoPago() {
        return metodoPago;
    }
}
