/*
 * Pairs the device's own IPv4 address with the address of the intermediary it goes out through.
 * Gson serializes them as "direccionOrigen" and "direccionIntermediario". Both are stored as
 * given, so nothing here checks that they are valid addresses.
 */
package com.minotix.dddedo.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Direcciones IP del dispositivo y del intermediario que origina la solicitud.
 */
public class Origen {

    @SerializedName("direccionOrigen")
    @Expose
    private String direccionOrigen;

    @SerializedName("direccionIntermediario")
    @Expose
    private String direccionIntermediario;

    public void setDireccionOrigen(String direccionOrigen) {
        this.direccionOrigen = direccionOrigen;
    }

    public void setDireccionIntermediario(String direccionIntermediario) {
        this.direccionIntermediario = direccionIntermediario;
    }
}
