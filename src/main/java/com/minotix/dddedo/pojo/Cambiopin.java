package com.minotix.dddedo.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Cuerpo del cambio de PIN con el codigo enviado por SMS: el de la validacion mas el nuevo PIN.
 */
public class Cambiopin extends Enviopin {

    @SerializedName("pin")
    @Expose
    private String pin;

    public void setPin(String pin) {
        this.pin = pin;
    }
}
