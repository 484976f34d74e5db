/*
 * Wraps a single CabeceraDptoMj. The Java field is named cabeceraDptoMj but Gson uses the key
 * "cabecera", so renaming the field leaves the JSON unchanged.
 */
package com.minotix.dddedo.pojo.MiJugada.ConsultaDpto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsultaDptoMj {
    @SerializedName("cabecera")
    @Expose
    private CabeceraDptoMj cabeceraDptoMj;

    public CabeceraDptoMj getCabeceraDptoMj() {
        return cabeceraDptoMj;
    }

    public void setCabeceraDptoMj(CabeceraDptoMj cabeceraDptoMj) {
        this.cabeceraDptoMj = cabeceraDptoMj;
    }
}
