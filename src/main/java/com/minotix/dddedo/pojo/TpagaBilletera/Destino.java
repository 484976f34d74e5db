/*
 * Maps destination data under the keys "linea", "valor" and "otp": two strings and one integer
 * amount, which Gson fills through the fields.
 */
package com.minotix.dddedo.pojo.TpagaBilletera;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Destino {

    @SerializedName("linea")
    @Expose
    private String linea;
    /**
     * valor is an Integer, so a missing key yields null rather than 0. Unboxing that null into an
     * int throws NullPointerException.
     */
    @SerializedName("valor")
    @Expose
    private Integer valor;
    @SerializedName("otp")
    @Expose
    private String otp;

    public String getLinea() {
        return linea;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public Integer getValor() {
        return valor;
    }

    public void setValor(Integer valor) {
        this.valor = valor;
    }
}
