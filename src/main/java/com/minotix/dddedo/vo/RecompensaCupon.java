package com.minotix.dddedo.vo;

/**
 * Una recompensa de un cupon: tipo ("addAccountBalance", "coupon"), valor en texto y cantidad.
 */
public class RecompensaCupon {
    private String tipo;
    private String recompensa;
    private int cantidad;

    public String getTipo() {
        return tipo;
    }

    public String getRecompensa() {
        return recompensa;
    }

    public int getCantidad() {
        return cantidad;
    }
}
