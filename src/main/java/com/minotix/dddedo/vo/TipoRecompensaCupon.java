/*
 * Groups a list of ContenidoCupon entries under a type string. The list is kept by reference, so
 * changes to it are shared with the caller.
 */
package com.minotix.dddedo.vo;

import java.util.ArrayList;

public class TipoRecompensaCupon {

    String tipo;
    ArrayList<ContenidoCupon> cupon;

    /**
     * The only constructor takes both values; the list is stored without copying.
     */
    public TipoRecompensaCupon(String tipo, ArrayList<ContenidoCupon> cupon) {
        this.tipo = tipo;
        this.cupon = cupon;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public ArrayList<ContenidoCupon> getCupon() {
        return cupon;
    }

    public void setCupon(ArrayList<ContenidoCupon> cupon) {
        this.cupon = cupon;
    }
}
