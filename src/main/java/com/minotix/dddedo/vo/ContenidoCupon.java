/*
 * Describes one coupon by its creation date, a coupon reference, a user reference and a list of
 * RecompensaCupon entries. TipoRecompensaCupon holds lists of these objects, which gives a type,
 * then coupons, then rewards nesting. All values are given together through the single constructor
 * and can be replaced by the setters.
 */
package com.minotix.dddedo.vo;

import java.util.ArrayList;

public class ContenidoCupon {

    /**
     * The creation date is kept as the raw string given, without any parsing or format check.
     */
    String fechaCreacion;
    String referenciaCupon;
    String referenciaUsuario;
    ArrayList<RecompensaCupon> recompensaCupon;

    /**
     * There is no no-argument constructor, so every instance needs all four values up front; the
     * reward list is stored by reference, not copied.
     */
    public ContenidoCupon(String fechaCreacion, String referenciaCupon, String referenciaUsuario, ArrayList<RecompensaCupon> recompensaCupon) {
        this.fechaCreacion = fechaCreacion;
        this.referenciaCupon = referenciaCupon;
        this.referenciaUsuario = referenciaUsuario;
        this.recompensaCupon = recompensaCupon;
    }

    public String getFechaCreacion() {
        return fechaCreacion;
    }

    public void setFechaCreacion(String fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }

    public String getReferenciaCupon() {
        return referenciaCupon;
    }

    public void setReferenciaCupon(String referenciaCupon) {
        this.referenciaCupon = referenciaCupon;
    }

    public String getReferenciaUsuario() {
        return referenciaUsuario;
    }

    public void setReferenciaUsuario(String referenciaUsuario) {
        this.referenciaUsuario = referenciaUsuario;
    }

    /**
     * Returns the stored list itself, so changes made to it alter this coupon's rewards.
     */
    public ArrayList<RecompensaCupon> getRecompensaCupon() {
        return recompensaCupon;
    }

    public void setRecompensaCupon(ArrayList<RecompensaCupon> recompensaCupon) {
        this.recompensaCupon = recompensaCupon;
    }
}
