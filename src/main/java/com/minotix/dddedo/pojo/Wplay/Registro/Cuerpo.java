/*
 * Builds the body of a player registration. It holds a user string, a nested personal-information
 * object and a nested contact object, each serialized under its own key. The nested objects are
 * built and set separately, and a null one is omitted under Gson's defaults.
 */
package com.minotix.dddedo.pojo.Wplay.Registro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Datos del jugador W Play a registrar.
 */
public class Cuerpo {

    @SerializedName("usuario")
    @Expose
    private String usuario;

    @SerializedName("informacionPersonal")
    @Expose
    private InformacionPersonal informacionPersonal;

    @SerializedName("informacionContacto")
    @Expose
    private InformacionContacto informacionContacto;

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public void setInformacionPersonal(InformacionPersonal informacionPersonal) {
        this.informacionPersonal = informacionPersonal;
    }

    public void setInformacionContacto(InformacionContacto informacionContacto) {
        this.informacionContacto = informacionContacto;
    }
}
