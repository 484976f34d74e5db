package com.minotix.dddedo.vo;

/**
 * Categoria de paquetes de un operador: nombre e imagen (URL).
 */
public class CategoriasVONew {

    private String nombre;
    private String imagen;

    public String getNombre() {
        return nombre;
    }

    public String getImagen() {
        return imagen;
    }
}
