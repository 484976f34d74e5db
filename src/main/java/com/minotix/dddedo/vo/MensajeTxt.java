package com.minotix.dddedo.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Invitacion por SMS: el celular del cliente (linea) y el codigo de la tienda que invita (mensaje).
 */
public class MensajeTxt {
    @Expose
    @SerializedName("linea")
    String linea;
    @Expose
    @SerializedName("mensaje")
    String mensaje;

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }
}
