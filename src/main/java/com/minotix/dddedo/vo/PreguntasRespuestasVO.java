package com.minotix.dddedo.vo;

/**
 * Respuesta a una pregunta frecuente.
 */
public class PreguntasRespuestasVO {
    private String respuesta;

    public String getRespuesta() {
        return respuesta;
    }
}
