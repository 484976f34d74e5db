package com.minotix.dddedo.vo;

import com.google.gson.annotations.SerializedName;

/**
 * Un banner de novedades o promociones: la URL de su imagen.
 */
public class NovedadesPromos {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
