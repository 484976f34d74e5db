/*
 * Maps two address strings under the keys "direccionIpv4Origen" and "direccionIpv4Intermediario".
 * The Wplay header nests this object under its "dispositivo" key.
 */
package com.minotix.dddedo.pojo.Wplay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dispositivo {

    /**
     * Despite the Ipv4 in their names, both values are plain strings. Nothing checks their form,
     * so any text in the JSON is stored as given.
     */
    @SerializedName("direccionIpv4Origen")
    @Expose
    private String direccionIpv4Origen;
    @SerializedName("direccionIpv4Intermediario")
    @Expose
    private String direccionIpv4Intermediario;

    public String getDireccionIpv4Origen() {
        return direccionIpv4Origen;
    }

    public void setDireccionIpv4Origen(String direccionIpv4Origen) {
        this.direccionIpv4Origen = direccionIpv4Origen;
    }

    public String getDireccionIpv4Intermediario() {
        return direccionIpv4Intermediario;
    }

    public void setDireccionIpv4Intermediario(String direccionIpv4Intermediario) {
        this.direccionIpv4Intermediario = direccionIpv4Intermediario;
    }

}
