/*
 * Read-only menu service record. It can be Serializable because every field is a String, and it
 * has no setters.
 */
package com.minotix.dddedo.vo;

import java.io.Serializable;

/**
 * Servicio principal/derivado del menu (lista guardada en Singleton).
 */
public class SubServiciosPrincipalesVO implements Serializable {

    /**
     * No serialVersionUID is declared, so changing these fields changes the computed one, and
     * copies serialized before the change can no longer be read.
     */
    private String idServicioPrincipal;
    private String idServicioDerivado;
    private String servicio;
    private String logo;
    private String tipo;

    public String getIdServicioPrincipal() {
        return idServicioPrincipal;
    }

    public String getIdServicioDerivado() {
        return idServicioDerivado;
    }

    public String getServicio() {
        return servicio;
    }

    public String getLogo() {
        return logo;
    }

    public String getTipo() {
        return tipo;
    }
}
