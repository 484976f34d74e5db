/*
 * Maps three strings keyed "linea", "operador" and "paquete", which Gson fills through the fields.
 * Its simple name matches the Destino class in the TpagaBilletera package, so imports must name
 * the right package.
 */
package com.minotix.dddedo.pojo.VentaPaquete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Destino {

    @SerializedName("linea")
    @Expose
    private String linea;
    @SerializedName("operador")
    @Expose
    private String operador;
    /**
     * paquete is free text, and this class does no lookup or check against known values.
     */
    @SerializedName("paquete")
    @Expose
    private String paquete;

    public String getLinea() {
        return linea;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public String getOperador() {
        return operador;
    }

    public void setOperador(String operador) {
        this.operador = operador;
    }

    public String getPaquete() {
        return paquete;
    }

    public void setPaquete(String paquete) {
        this.paquete = paquete;
    }
}
