/*
 * Carries an answered survey (provider, item, type, image and user) as five JSON strings so it can
 * be registered.
 */
package com.minotix.dddedo.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Encuesta respondida que se registra para sumar sus puntos (los mismos campos de encuestasVO).
 */
public class RegistroEncuestas {

    /**
     * These fields are package-private rather than private. Classes in com.minotix.dddedo.pojo can
     * therefore assign them directly without the setters, and Gson serializes them either way.
     */
    @Expose
    @SerializedName("provider")
    String provider;
    @Expose
    @SerializedName("item")
    String item;
    @Expose
    @SerializedName("type")
    String type;
    @Expose
    @SerializedName("image")
    String image;
    @Expose
    @SerializedName("user")
    String user;

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
