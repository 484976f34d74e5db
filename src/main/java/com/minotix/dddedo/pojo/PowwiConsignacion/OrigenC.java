/*
 * Gson mapping of a JSON object with two string fields, direccionOrigen and
 * direccionIntermediario, each under a key equal to its field name.
 */
package com.minotix.dddedo.pojo.PowwiConsignacion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrigenC {
    /**
     * Both fields stay null until set, and Gson omits null fields by default. An instance with
     * only one value set therefore serializes with just that one key.
     */
    @SerializedName("direccionOrigen")
    @Expose
    private String direccionOrigen;
    @SerializedName("direccionIntermediario")
    @Expose
    private String direccionIntermediario;

    public String getDireccionOrigen() {
        return direccionOrigen;
    }

    public void setDireccionOrigen(String direccionOrigen) {
        this.direccionOrigen = direccionOrigen;
    }

    public String getDireccionIntermediario() {
        return direccionIntermediario;
    }

    public void setDireccionIntermediario(String direccionIntermediario) {
        this.direccionIntermediario = direccionIntermediario;
    }
}
