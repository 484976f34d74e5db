package com.minotix.dddedo.vo;

/**
 * Juego de azar del menu de juegos: su id, el nombre del icono y el texto que se muestra.
 */
public class JuegosAzarVO {

    private String id;
    private String logo;
    private String servicio;

    public JuegosAzarVO(String id, String logo, String servicio) {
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
