/*
 * Write-only request body: callers set both values, and Gson reads the private fields when it
 * serializes.
 */
package com.minotix.dddedo.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Aceptacion de un documento de terminos y condiciones.
 */
public class DatosTyC {

    @SerializedName("codigo")
    @Expose
    private String codigo;

    /**
     * JSON keys are case-sensitive, and this one is sent exactly as "IDdocumento".
     */
    @SerializedName("IDdocumento")
    @Expose
    private String IDdocumento;

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setIDdocumento(String IDdocumento) {
        this.IDdocumento = IDdocumento;
    }
}
