/*
 * Body section of a JSON message mapped by Gson, with four string fields and an int monto, each
 * under a key equal to its field name. Field names are kept exactly as written, including their
 * trailing capitals, because each must match its annotation's key.
 */
package com.minotix.dddedo.pojo.PowwiConsignacion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CuerpoC {
    /**
     * The four string fields are written as given, with no format or length check. Any that remain
     * null are dropped from the JSON under Gson defaults.
     */
    @SerializedName("celularDestinoPGDE")
    @Expose
    private String celularDestinoPGDE;
    @SerializedName("lineaAliadoVTU")
    @Expose
    private String lineaAliadoVTU;
    @SerializedName("celularQuienConsigna")
    @Expose
    private String celularQuienConsigna;
    @SerializedName("identificacionDestinoPGDE")
    @Expose
    private String identificacionDestinoPGDE;
    /**
     * monto is a primitive int, so it defaults to 0 and is always written. For example, a body
     * built without calling setMonto still serializes "monto":0, unlike a null String field, which
     * is omitted.
     */
    @SerializedName("monto")
    @Expose
    private int monto;

    public String getCelularDestinoPGDE() {
        return celularDestinoPGDE;
    }

    public void setCelularDestinoPGDE(String celularDestinoPGDE) {
        this.celularDestinoPGDE = celularDestinoPGDE;
    }

    public String getLineaAliadoVTU() {
        return lineaAliadoVTU;
    }

    public void setLineaAliadoVTU(String lineaAliadoVTU) {
        this.lineaAliadoVTU = lineaAliadoVTU;
    }

    public String getCelularQuienConsigna() {
        return celularQuienConsigna;
    }

    public void setCelularQuienConsigna(String celularQuienConsigna) {
        this.celularQuienConsigna = celularQuienConsigna;
    }

    public String getIdentificacionDestinoPGDE() {
        return identificacionDestinoPGDE;
    }

    public void setIdentificacionDestinoPGDE(String identificacionDestinoPGDE) {
        this.identificacionDestinoPGDE = identificacionDestinoPGDE;
    }

    public int getMonto() {
        return monto;
    }

    public void setMonto(int monto) {
        this.monto = monto;
    }
}
