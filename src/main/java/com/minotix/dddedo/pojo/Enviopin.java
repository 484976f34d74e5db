/*
 * Body that validates the code sent by SMS, with user and securityCode. Cambiopin extends it and
 * adds the new pin, so the PIN change reuses these two fields.
 */
package com.minotix.dddedo.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Cuerpo de la validacion del codigo enviado por SMS.
 */
public class Enviopin {

    @SerializedName("user")
    @Expose
    private String user;

    @SerializedName("securityCode")
    @Expose
    private String securityCode;

    public void setUser(String user) {
        this.user = user;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
