/*
 * Carries the player's identification number and the four name parts as JSON strings. Each part is
 * set on its own.
 */
package com.minotix.dddedo.pojo.Wplay.Registro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Identificacion y nombres del jugador.
 */
public class InformacionPersonal {

    @SerializedName("cedula")
    @Expose
    private String cedula;

    @SerializedName("primerNombre")
    @Expose
    private String primerNombre;

    /**
     * If left null, this key is dropped under Gson's defaults rather than sent as an empty string.
     * Passing null and passing "" therefore produce different JSON.
     */
    @SerializedName("segundoNombre")
    @Expose
    private String segundoNombre;

    @SerializedName("primerApellido")
    @Expose
    private String primerApellido;

    @SerializedName("segundoApellido")
    @Expose
    private String segundoApellido;

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public void setPrimerNombre(String primerNombre) {
        this.primerNombre = primerNombre;
    }

    public void setSegundoNombre(String segundoNombre) {
        this.segundoNombre = segundoNombre;
    }

    public void setPrimerApellido(String primerApellido) {
        this.primerApellido = primerApellido;
    }

    public void setSegundoApellido(String segundoApellido) {
        this.segundoApellido = segundoApellido;
    }
}
