/*
 * Holds the result of an order request as four strings: a response code, the service response, a
 * reference and a provider id.
 */
package com.minotix.dddedo.vo;

public class RtaPedidoSolicitar {

    private String codigoRta;
    private String rtaServicio;
    private String referencia;
    private String idProveedor;

    /**
     * Leaves every field null until the setters are called.
     */
    public RtaPedidoSolicitar() {

    }

    /**
     * The four parameters are all strings, so swapping their order compiles without error and
     * silently fills the wrong fields.
     */
    public RtaPedidoSolicitar(String codigoRta, String rtaServicio, String referencia, String idProveedor) {
        this.codigoRta = codigoRta;
        this.rtaServicio = rtaServicio;
        this.referencia = referencia;
        this.idProveedor = idProveedor;
    }

    /**
     * The code is a string, so comparisons need equals rather than ==.
     */
    public String getCodigoRta() {
        return codigoRta;
    }

    public void setCodigoRta(String codigoRta) {
        this.codigoRta = codigoRta;
    }

    public String getRtaServicio() {
        return rtaServicio;
    }

    public void setRtaServicio(String rtaServicio) {
        this.rtaServicio = rtaServicio;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getIdProveedor() {
        return idProveedor;
    }

    public void setIdProveedor(String idProveedor) {
        this.idProveedor = idProveedor;
    }
}
