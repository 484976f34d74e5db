/*
 * Write-only reply body. Its "notification" key is the same one notificacionesVO reads, and
 * message holds the store's reply text.
 */
package com.minotix.dddedo.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Respuesta de la tienda a una notificacion de entrega.
 */
public class UpdateNotificacionVO {

    @SerializedName("notification")
    @Expose
    private String notification;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Neither setter validates, so null or empty values are sent as they are.
     */
    public void setNotification(String notification) {
        this.notification = notification;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
