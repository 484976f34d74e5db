package com.minotix.dddedo.vo;

/**
 * Tipo de servicio (categoria) de los convenios de recaudo.
 */
public class TipoServiciosPSPVO {

    private String id_categoria;
    private String nombreCategoria;

    public String getId_categoria() {
        return id_categoria;
    }

    public String getNombreCategoria() {
        return nombreCategoria;
    }
}
