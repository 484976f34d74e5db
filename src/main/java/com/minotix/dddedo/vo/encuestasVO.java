package com.minotix.dddedo.vo;

/**
 * Encuesta de SuperVeci: id, campana, titulo, imagen y descripcion.
 */
public class encuestasVO {
    private String provider;
    private String item;
    private String type;
    private String image;
    private String user;

    public String getProvider() {
        return provider;
    }

    public String getItem() {
        return item;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getUser() {
        return user;
    }
}
