package com.minotix.dddedo.vo;

/**
 * Encuesta disponible para la tienda: provider (id de la encuesta), item (URL del formulario),
 * type (titulo), image (banner) y user (la linea de la tienda).
 */
public class encuestasVO {

    String provider;
    String item;
    String type;
    String image;
    String user;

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
