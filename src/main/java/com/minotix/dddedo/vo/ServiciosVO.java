package com.minotix.dddedo.vo;

/**
 * Opcion de un menu: id con el que se enruta, nombre del drawable del logo y texto.
 */
public class ServiciosVO {

    private String id;
    private String logo;
    private String servicio;

    public ServiciosVO(String id, String logo, String servicio) {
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
