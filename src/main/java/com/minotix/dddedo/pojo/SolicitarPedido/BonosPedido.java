/*
 * Holds one value that Java code reaches as idBono but that travels in JSON under the key "bono".
 */
package com.minotix.dddedo.pojo.SolicitarPedido;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BonosPedido {

    @SerializedName("bono")
    @Expose
    private String idBono;

    public String getIdBono() {
        return idBono;
    }

    public void setIdBono(String idBono) {
        this.idBono = idBono;
    }

}
