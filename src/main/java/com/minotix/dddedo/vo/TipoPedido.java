/*
 * Holds an order type's id, name and description, with plain accessors.
 */
package com.minotix.dddedo.vo;

public class TipoPedido {

    private int idTipo;
    private String tipoPedido;
    private String descTipoPedido;

    /**
     * Leaves idTipo at 0 and both strings null.
     */
    public TipoPedido() {

    }

    /**
     * The id is an int and the two text fields are strings, so swapping tipoPedido and
     * descTipoPedido compiles without error.
     */
    public TipoPedido(int idTipo, String tipoPedido, String descTipoPedido) {
        this.idTipo = idTipo;
        this.tipoPedido = tipoPedido;
        this.descTipoPedido = descTipoPedido;
    }

    public int getIdTipo() {
        return idTipo;
    }

    public void setIdTipo(int idTipo) {
        this.idTipo = idTipo;
    }

    public String getTipoPedido() {
        return tipoPedido;
    }

    public void setTipoPedido(String tipoPedido) {
        this.tipoPedido = tipoPedido;
    }

    public String getDescTipoPedido() {
        return descTipoPedido;
    }

    public void setDescTipoPedido(String descTipoPedido) {
        this.descTipoPedido = descTipoPedido;
    }
}
