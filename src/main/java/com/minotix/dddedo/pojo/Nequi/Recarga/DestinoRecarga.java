/*
 * Holds the target linea as a String and its valor as a boxed Integer under the lowercase keys
 * "linea" and "valor".
 */
package com.minotix.dddedo.pojo.Nequi.Recarga;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DestinoRecarga {
    @SerializedName("linea")
    @Expose
    private String linea;
    /**
     * Because valor is an Integer rather than an int, it reads as null when the key is absent, so
     * callers that unbox it must check for null first.
     */
    @SerializedName("valor")
    @Expose
    private Integer valor;

    public String getLinea() {
        return linea;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public Integer getValor() {
        return valor;
    }

    public void setValor(Integer valor) {
        this.valor = valor;
    }
}
