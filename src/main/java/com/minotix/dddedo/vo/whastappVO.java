package com.minotix.dddedo.vo;

/**
 * Linea de atencion al cliente de una ciudad.
 */
public class whastappVO {
    private String ciudad;
    private String linea;

    public String getCiudad() {
        return ciudad;
    }

    public String getLinea() {
        return linea;
    }
}
