/*
 * Holds a campaign's coupon counts and a path. The five counts are independent ints, and no method
 * keeps them consistent with each other.
 */
package com.minotix.dddedo.vo;

public class detalleCampania {

    private int cuponesDisponibles;
    private int cuponesUsados;
    private int cuponesRegalo;
    /**
     * totalCupones is stored as given and not computed from the other counts, so the setters can
     * leave it different from their sum.
     */
    private int totalCupones;
    private int cuponesRedimidos;
    private String rutaCupon;

    /**
     * Arguments map by position to five ints in a row and then the path. For example, (10, 3, 2,
     * 15, 1, ruta) sets cuponesDisponibles=10, cuponesUsados=3, cuponesRegalo=2, totalCupones=15
     * and cuponesRedimidos=1. A swapped pair compiles without error.
     */
    public detalleCampania(int cuponesDisponibles, int cuponesUsados, int cuponesRegalo, int totalCupones, int cuponesRedimidos, String rutaCupon) {
        this.cuponesDisponibles = cuponesDisponibles;
        this.cuponesUsados = cuponesUsados;
        this.cuponesRegalo = cuponesRegalo;
        this.totalCupones = totalCupones;
        this.cuponesRedimidos = cuponesRedimidos;
        this.rutaCupon = rutaCupon;
    }

    public int getCuponesDisponibles() {
        return cuponesDisponibles;
    }

    public void setCuponesDisponibles(int cuponesDisponibles) {
        this.cuponesDisponibles = cuponesDisponibles;
    }

    public int getCuponesUsados() {
        return cuponesUsados;
    }

    public void setCuponesUsados(int cuponesUsados) {
        this.cuponesUsados = cuponesUsados;
    }

    public int getCuponesRegalo() {
        return cuponesRegalo;
    }

    public void setCuponesRegalo(int cuponesRegalo) {
        this.cuponesRegalo = cuponesRegalo;
    }

    public int getTotalCupones() {
        return totalCupones;
    }

    public void setTotalCupones(int totalCupones) {
        this.totalCupones = totalCupones;
    }

    public int getCuponesRedimidos() {
        return cuponesRedimidos;
    }

    public void setCuponesRedimidos(int cuponesRedimidos) {
        this.cuponesRedimidos = cuponesRedimidos;
    }

    public String getRutaCupon() {
        return rutaCupon;
    }

    public void setRutaCupon(String rutaCupon) {
        this.rutaCupon = rutaCupon;
    }


}
