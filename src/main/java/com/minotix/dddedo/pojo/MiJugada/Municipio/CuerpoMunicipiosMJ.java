/*
 * Request body with a single int id under the key id. If it is never set, it is sent as 0.
 */
package com.minotix.dddedo.pojo.MiJugada.Municipio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Departamento cuyos municipios se consultan.
 */
public class CuerpoMunicipiosMJ {

    @SerializedName("id")
    @Expose
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
