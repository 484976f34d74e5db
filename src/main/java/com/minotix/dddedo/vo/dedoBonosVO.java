/*
 * Holds a bonus: its name, two integer amounts and two flags, set together through the only
 * constructor. No method relates pedidosValor to bonoValor or acts on the flags.
 */
package com.minotix.dddedo.vo;

public class dedoBonosVO {

    private String bono;
    private int pedidosValor;
    private int bonoValor;
    private boolean multiuso;
    private boolean obligatorio;

    /**
     * The two ints and then the two booleans sit next to each other, so swapping pedidosValor with
     * bonoValor, or multiuso with obligatorio, compiles and silently stores each value in the
     * wrong field.
     */
    public dedoBonosVO(String bono, int pedidosValor, int bonoValor, boolean multiuso, boolean obligatorio) {
        this.bono = bono;
        this.pedidosValor = pedidosValor;
        this.bonoValor = bonoValor;
        this.multiuso = multiuso;
        this.obligatorio = obligatorio;
    }

    public String getBono() {
        return bono;
    }

    public void setBono(String bono) {
        this.bono = bono;
    }

    public int getPedidosValor() {
        return pedidosValor;
    }

    public void setPedidosValor(int pedidosValor) {
        this.pedidosValor = pedidosValor;
    }

    public int getBonoValor() {
        return bonoValor;
    }

    public void setBonoValor(int bonoValor) {
        this.bonoValor = bonoValor;
    }

    public boolean isMultiuso() {
        return multiuso;
    }

    public void setMultiuso(boolean multiuso) {
        this.multiuso = multiuso;
    }

    public boolean isObligatorio() {
        return obligatorio;
    }

    public void setObligatorio(boolean obligatorio) {
        this.obligatorio = obligatorio;
    }



}
