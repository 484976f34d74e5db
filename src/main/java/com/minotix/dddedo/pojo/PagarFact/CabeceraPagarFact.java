/*
 * Header section of a JSON message mapped by Gson: a nested AutenticacionPagarFact object plus
 * three string fields. The field annotations, not the accessor names, decide the JSON keys.
 */
package com.minotix.dddedo.pojo.PagarFact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CabeceraPagarFact {
    /**
     * The Java field name differs from its JSON key, which is "autenticacion". Renaming the field
     * leaves the JSON unchanged, but editing this annotation changes it.
     */
    @SerializedName("autenticacion")
    @Expose
    private AutenticacionPagarFact autenticacionPagarFact;
    @SerializedName("canal")
    @Expose
    private String canal;
    @SerializedName("credenciales")
    @Expose
    private String credenciales;
    /**
     * fecha is a plain string, so no date parsing or format check happens here; the text that is
     * set is emitted as given.
     */
    @SerializedName("fecha")
    @Expose
    private String fecha;

    public String getCanal() {
        return canal;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public String getCredenciales() {
        return credenciales;
    }

    public void setCredenciales(String credenciales) {
        this.credenciales = credenciales;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public AutenticacionPagarFact getAutenticacionPagarFact() {
        return autenticacionPagarFact;
    }

    public void setAutenticacionPagarFact(AutenticacionPagarFact autenticacionPagarFact) {
        this.autenticacionPagarFact = autenticacionPagarFact;
    }
}
