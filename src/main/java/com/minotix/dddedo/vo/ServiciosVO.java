package com.minotix.dddedo.vo;

/**
 * Mosaico de servicio del inicio: id (1 recargas, 2 servicios, 3 Mi Compadre, 4 medios de pago),
 * nombre del drawable del logo y nombre del servicio.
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
