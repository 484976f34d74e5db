/*
 * Read-only section record; the section id is held as text, and a section holds no questions
 * itself.
 */
package com.minotix.dddedo.vo;

/**
 * Seccion de preguntas frecuentes.
 */
public class preguntasVO {
    private String idseccion;
    private String seccion;

    public String getIdseccion() {
        return idseccion;
    }

    public String getSeccion() {
        return seccion;
    }
}
