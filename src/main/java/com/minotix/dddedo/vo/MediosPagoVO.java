package com.minotix.dddedo.vo;

/**
 * Medio de pago del menu: id, nombre del drawable del logo y nombre mostrado.
 */
public class MediosPagoVO {

    private String id;
    private String logo;
    private String servicio;

    public MediosPagoVO(String id, String logo, String servicio) {
        this.id = id;
        this.logo = logo;
        this.servicio = servicio;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getServicio() {
        return servicio;
    }
}
