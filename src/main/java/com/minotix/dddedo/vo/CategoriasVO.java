package com.minotix.dddedo.vo;

import com.google.gson.annotations.SerializedName;

/**
 * Una categoria de una lista: su nombre.
 */
public class CategoriasVO {

    @SerializedName("nombre")
    private String nombre;

    public String getNombre() {
        return nombre;
    }
}
