/*
 * Records one app login as JSON: the user id, phone line, device IMEI and installed version. The
 * caller fills each field through its setter.
 */
package com.minotix.dddedo.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registro del ingreso a la aplicacion: usuario, linea, imei y version instalada.
 */
public class RegistroActividadApp {

    /**
     * usuario is a primitive int, so it is always serialized, as 0 if never set. The three string
     * fields drop out when null under Gson's defaults.
     */
    @Expose
    @SerializedName("usuario")
    private int usuario;
    @Expose
    @SerializedName("linea")
    private String linea;
    @Expose
    @SerializedName("imei")
    private String imei;
    @Expose
    @SerializedName("version")
    private String version;

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
