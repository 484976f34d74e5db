/*
 * Gson binding for a single JSON field named "cupon", kept by @Expose when unannotated fields are
 * excluded.
 */
package com.minotix.dddedo.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CuponComunidad {
    @Expose
    @SerializedName("cupon")
    String cupon;

    public String getCupon() {
        return cupon;
    }

    public void setCupon(String cupon) {
        this.cupon = cupon;
    }


}
