package com.minotix.dddedo.vo;

/**
 * Municipio de expedicion del documento (MiJugada); el spinner muestra su nombre.
 */
public class MunicipioVO {

    private String codigoMunicipio;
    private String nombre;

    public MunicipioVO(String codigoMunicipio, String nombre) {
        this.codigoMunicipio = codigoMunicipio;
        this.nombre = nombre;
    }

    public String getCodigoMunicipio() {
        return codigoMunicipio;
    }

    @Override
    public String toString() {
        return nombre;
    }
}
