/*
 * Values are fixed when the object is built: there are no setters, so a motive keeps the code and
 * description passed to its constructor.
 */
package com.minotix.dddedo.vo;

/**
 * Motivo de devolucion de un giro: codigo y descripcion.
 */
public class MotivosVO {

    private String codigoMotivo;
    private String descripcionMotivo;

    public MotivosVO(String codigoMotivo, String descripcionMotivo) {
        this.codigoMotivo = codigoMotivo;
        this.descripcionMotivo = descripcionMotivo;
    }

    public String getCodigoMotivo() {
        return codigoMotivo;
    }

    public String getDescripcionMotivo() {
        return descripcionMotivo;
    }
}
