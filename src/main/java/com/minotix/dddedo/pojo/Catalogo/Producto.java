/*
 * Catalog product read from JSON under the keys nombre, valor_unitario and url_imagen, exposed
 * through getters only. Its fields carry no @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation would skip all of them.
 */
package com.minotix.dddedo.pojo.Catalogo;

import com.google.gson.annotations.SerializedName;

/**
 * Un producto del catalogo: nombre, valor unitario e imagen.
 */
public class Producto {

    @SerializedName("nombre")
    private String nombre;
    @SerializedName("valor_unitario")
    private double valor_unitario;
    @SerializedName("url_imagen")
    private String url_imagen;

    public String getNombre() {
        return nombre;
    }

    public double getValor_unitario() {
        return valor_unitario;
    }

    public String getUrl_imagen() {
        return url_imagen;
    }
}
