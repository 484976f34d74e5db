package com.minotix.dddedo.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Cuerpo del cambio de PIN con el codigo enviado por SMS.
 */
public class Cambiopin {

    @SerializedName("user")
    @Expose
    private String user;

    @SerializedName("securityCode")
    @Expose
    private String securityCode;

    @SerializedName("pin")
    @Expose
    private String pin;

    public void setUser(String user) {
        this.user = user;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
