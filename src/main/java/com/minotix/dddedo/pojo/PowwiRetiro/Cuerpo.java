/*
 * Holds the body of a JSON payload that Gson reads and writes by reflection on the fields, so each
 * @SerializedName value, not the Java field name, is the JSON key. The six fields are plain value
 * holders with matching getters and setters. Nothing here checks, converts or derives a value.
 */
package com.minotix.dddedo.pojo.PowwiRetiro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cuerpo {

    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("celularDestinoPGDE")
    @Expose
    private String celularDestinoPGDE;
    @SerializedName("lineaAliadoVTU")
    @Expose
    private String lineaAliadoVTU;
    @SerializedName("celularQuienRetira")
    @Expose
    private String celularQuienRetira;
    /**
     * monto is a primitive int. A missing "monto" key leaves it at 0, and Gson writes it out even
     * if it was never set. The String fields instead stay null, and Gson's default settings leave
     * null fields out of the output.
     */
    @SerializedName("monto")
    @Expose
    private int monto;
    @SerializedName("identificacionDestinoPGDE")
    @Expose
    private String identificacionDestinoPGDE;


    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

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

    public String getCelularQuienRetira() {
        return celularQuienRetira;
    }

    public void setCelularQuienRetira(String celularQuienRetira) {
        this.celularQuienRetira = celularQuienRetira;
    }

    public int getMonto() {
        return monto;
    }

    public void setMonto(int monto) {
        this.monto = monto;
    }


    public String getIdentificacionDestinoPGDE() {
        return identificacionDestinoPGDE;
    }

    public void setIdentificacionDestinoPGDE(String identificacionDestinoPGDE) {
        this.identificacionDestinoPGDE = identificacionDestinoPGDE;
    }

}
