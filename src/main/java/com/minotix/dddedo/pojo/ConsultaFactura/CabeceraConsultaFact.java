/*
 * Header of an invoice lookup that both ConsultaRef and ConsultaRefCodBarras use. It carries
 * canal, credenciales and fecha as strings plus a nested authentication object, and Gson writes
 * each under its own key.
 */
package com.minotix.dddedo.pojo.ConsultaFactura;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Cabecera de la consulta de una factura: canal, credenciales, fecha y autenticacion.
 */
public class CabeceraConsultaFact {

    /**
     * Serialized as a nested object under autenticacion. AutenticacionConsultaFact adds nothing to
     * AutenticacionPagarFact, so it carries the same fields as the payment authentication.
     */
    @SerializedName("autenticacion")
    @Expose
    private AutenticacionConsultaFact autenticacion;

    @SerializedName("canal")
    @Expose
    private String canal;

    @SerializedName("credenciales")
    @Expose
    private String credenciales;

    @SerializedName("fecha")
    @Expose
    private String fecha;

    public void setAutenticacion(AutenticacionConsultaFact autenticacion) {
        this.autenticacion = autenticacion;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setCredenciales(String credenciales) {
        this.credenciales = credenciales;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }
}
