/*
 * Read-only question record with no setters; its id is held as text, not as a number.
 */
package com.minotix.dddedo.vo;

/**
 * Pregunta frecuente de una seccion.
 */
public class PreguntasObtenerVO {
    private String idpregunta;
    private String pregunta;

    public String getIdpregunta() {
        return idpregunta;
    }

    public String getPregunta() {
        return pregunta;
    }
}
