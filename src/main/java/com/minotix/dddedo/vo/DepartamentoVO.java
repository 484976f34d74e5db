package com.minotix.dddedo.vo;

/**
 * Departamento de expedicion del documento (MiJugada); el spinner muestra su nombre. Su codigo se
 * lee con getCodigoMunicipio, como lo llaman el adaptador y el registro.
 */
public class DepartamentoVO {

    private String codigoMunicipio;
    private String nombre;

    public DepartamentoVO(String codigoMunicipio, String nombre) {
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
