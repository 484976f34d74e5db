/*
 * Gson mapping of a JSON object with a single string key, "operador".
 */
package com.minotix.dddedo.pojo.PaquetesNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cuerpo {
    @SerializedName("operador")
    @Expose
    private String operador;

    public String getOperador() {
        return operador;
    }

    public void setOperador(String operador) {
        this.operador = operador;
    }
}
