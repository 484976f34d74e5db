/*
 * Identifies the player and the code for a payment. All four values are strings: line, cedula,
 * document and one-time code.
 */
package com.minotix.dddedo.pojo.Wplay.Pagos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Jugador, documento y codigo del pago W Play.
 */
public class Destino {

    @SerializedName("linea")
    @Expose
    private String linea;

    @SerializedName("cedula")
    @Expose
    private String cedula;

    @SerializedName("documento")
    @Expose
    private String documento;

    /**
     * The one-time code is sent as the plain string it is given. Gson omits it when it is null.
     */
    @SerializedName("otp")
    @Expose
    private String otp;

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
