/*
 * Gson binding for a single JSON field named "codigo"; @Expose keeps it when Gson excludes
 * unannotated fields.
 */
package com.minotix.dddedo.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodigoPublicidad {
    @Expose
    @SerializedName("codigo")
    String codigo;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }


}
