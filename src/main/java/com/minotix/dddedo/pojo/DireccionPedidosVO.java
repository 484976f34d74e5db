/*
 * Request that sets a new delivery address for the store's orders. The address comes with its
 * coordinates and the phone number it belongs to.
 */
package com.minotix.dddedo.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Nueva direccion de entrega de los pedidos de la tienda.
 */
public class DireccionPedidosVO {

    /**
     * Fields are sent under English keys (msisdn, address, latitude, longitude). The setters have
     * Spanish-free names that match these keys.
     */
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Latitude and longitude are strings, so the caller chooses their formatting and precision
     * before sending.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
