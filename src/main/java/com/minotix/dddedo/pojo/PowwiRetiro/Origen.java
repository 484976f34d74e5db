/*
 * Holds two address strings under the JSON keys "direccionOrigen" and "direccionIntermediario".
 * Gson fills the fields directly, so the setters matter only for code that builds the object by
 * hand.
 */
package com.minotix.dddedo.pojo.PowwiRetiro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Origen {

    /**
     * Both fields stay null when their keys are absent from the JSON.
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
