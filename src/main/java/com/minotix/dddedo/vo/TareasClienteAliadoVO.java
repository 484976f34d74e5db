/*
 * Read-only task record. Its fields are package-private, so other classes in this package can read
 * or change them directly without going through the getters.
 */
package com.minotix.dddedo.vo;

/**
 * Tarea (reto de foto) de una empresa para la tienda, con su vigencia y una foto de ejemplo (URL).
 */
public class TareasClienteAliadoVO {

    int id;
    String descripcion;
    /**
     * Validity and audit dates are plain strings in whatever format the source sends. Nothing here
     * parses or checks them, so deciding whether a task is current needs parsing elsewhere.
     */
    String fechaVigenciaInicio;
    String fechaVigenciaFin;
    String creacionUsuario;
    String fechaCreacion;
    String modificacionUsuario;
    String fechaModificacion;
    String fotoEjemplo;

    public int getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getFechaVigenciaInicio() {
        return fechaVigenciaInicio;
    }

    public String getFechaVigenciaFin() {
        return fechaVigenciaFin;
    }

    public String getCreacionUsuario() {
        return creacionUsuario;
    }

    public String getFechaCreacion() {
        return fechaCreacion;
    }

    public String getModificacionUsuario() {
        return modificacionUsuario;
    }

    public String getFechaModificacion() {
        return fechaModificacion;
    }

    public String getFotoEjemplo() {
        return fotoEjemplo;
    }
}
