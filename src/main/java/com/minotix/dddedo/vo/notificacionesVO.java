/*
 * Read-only notification record that Gson fills from the "notification" and "externalReference"
 * keys; a missing key leaves its field null.
 */
package com.minotix.dddedo.vo;

import com.google.gson.annotations.SerializedName;

/**
 * Una notificacion de entrega de un pedido.
 */
public class notificacionesVO {

    @SerializedName("notification")
    private String notification;
    @SerializedName("externalReference")
    private String externalReference;

    public String getNotification() {
        return notification;
    }

    public String getExternalReference() {
        return externalReference;
    }
}
