/*
 * Holds one balance entry: a type, a state, the balance, the suspended balance, a per-transaction
 * limit and a monetary limit. The four amounts are plain ints. The setters accept any int,
 * including negatives, and no method checks them against each other or guards against overflow.
 */
package com.minotix.dddedo.vo;

public class SaldoDetalleVO {

    private String tipo;
    private String estado;
    private int saldo;
    private int saldoSuspendido;
    private int limiteTransaccion;
    private int limiteMonetario;

    /**
     * Leaves tipo and estado null and the four amounts at 0.
     */
    public SaldoDetalleVO() {

    }

    /**
     * The four int parameters come one after another, so swapping, for example, saldo and
     * saldoSuspendido compiles and silently stores each amount in the other's field.
     */
    public SaldoDetalleVO(String tipo, String estado, int saldo, int saldoSuspendido, int limiteTransaccion, int limiteMonetario) {
        this.tipo = tipo;
        this.estado = estado;
        this.saldo = saldo;
        this.saldoSuspendido = saldoSuspendido;
        this.limiteTransaccion = limiteTransaccion;
        this.limiteMonetario = limiteMonetario;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public int getSaldo() {
        return saldo;
    }

    public void setSaldo(int saldo) {
        this.saldo = saldo;
    }

    public int getSaldoSuspendido() {
        return saldoSuspendido;
    }

    public void setSaldoSuspendido(int saldoSuspendido) {
        this.saldoSuspendido = saldoSuspendido;
    }

    public int getLimiteTransaccion() {
        return limiteTransaccion;
    }

    public void setLimiteTransaccion(int limiteTransaccion) {
        this.limiteTransaccion = limiteTransaccion;
    }

    public int getLimiteMonetario() {
        return limiteMonetario;
    }

    public void setLimiteMonetario(int limiteMonetario) {
        this.limiteMonetario = limiteMonetario;
    }
}
