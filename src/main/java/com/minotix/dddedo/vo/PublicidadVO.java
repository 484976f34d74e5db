package com.minotix.dddedo.vo;

import com.google.gson.annotations.SerializedName;

/**
 * Una publicidad del popup del inicio: imagen, descripcion, id y la pantalla que abre "lo quiero".
 */
public class PublicidadVO {

    @SerializedName("id")
    private int id;
    @SerializedName("url")
    private String url;
    @SerializedName("descripcion")
    private String descripcion;
    @SerializedName("activity")
    private int activity;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public int getActivity() {
        return activity;
    }
}
