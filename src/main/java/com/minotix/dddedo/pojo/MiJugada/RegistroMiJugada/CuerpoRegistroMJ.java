/*
 * Body of a MiJugada player registration, serialized by Gson with every field under its own key.
 * It holds the names, the identification type and number, the place and dates of issue, the birth
 * date, the email, and the password with its confirmation. It also carries the IP, the acceptance
 * of the terms, the agency code data and an internal code. All fields can only be set and nothing
 * is validated here, so formats and consistency are the caller's job.
 */
package com.minotix.dddedo.pojo.MiJugada.RegistroMiJugada;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Datos del jugador MiJugada a registrar.
 */
public class CuerpoRegistroMJ {

    /**
     * City and department of issue are int ids, so any left unset are sent as 0 instead of being
     * omitted.
     */
    @SerializedName("ciudadExpedicionId")
    @Expose
    private int ciudadExpedicionId;

    /**
     * The agency code is an int that stands apart from the tieneCodigoAgencia flag. A registration
     * without an agency still sends codigoAgencia 0 and the flag false.
     */
    @SerializedName("codigoAgencia")
    @Expose
    private int codigoAgencia;

    /**
     * Password and confirmation are both sent as given; nothing here makes sure they are equal.
     */
    @SerializedName("confirmarContrasenia")
    @Expose
    private String confirmarContrasenia;

    @SerializedName("contrasenia")
    @Expose
    private String contrasenia;

    @SerializedName("correoElectronico")
    @Expose
    private String correoElectronico;

    @SerializedName("departamentoExpedicionId")
    @Expose
    private int departamentoExpedicionId;

    /**
     * Issue, birth and expiry dates are plain strings, so their format is whatever the caller
     * builds.
     */
    @SerializedName("fechaExpedicion")
    @Expose
    private String fechaExpedicion;

    @SerializedName("fechaNacimiento")
    @Expose
    private String fechaNacimiento;

    @SerializedName("fechaVencimiento")
    @Expose
    private String fechaVencimiento;

    @SerializedName("ip")
    @Expose
    private String ip;

    @SerializedName("numeroIdentificacion")
    @Expose
    private String numeroIdentificacion;

    @SerializedName("primerApellido")
    @Expose
    private String primerApellido;

    @SerializedName("primerNombre")
    @Expose
    private String primerNombre;

    @SerializedName("segundoApellido")
    @Expose
    private String segundoApellido;

    @SerializedName("segundoNombre")
    @Expose
    private String segundoNombre;

    /**
     * Booleans default to false. A body built without calling setTerminosCondiciones therefore
     * goes out with terminosCondiciones false.
     */
    @SerializedName("terminosCondiciones")
    @Expose
    private boolean terminosCondiciones;

    @SerializedName("tieneCodigoAgencia")
    @Expose
    private boolean tieneCodigoAgencia;

    /**
     * Pairs with numeroIdentificacion. When left unset, it is sent as 0.
     */
    @SerializedName("tipoIdentificacionId")
    @Expose
    private int tipoIdentificacionId;

    /**
     * A String that stays null unless set, and with Gson's default settings a null value is left
     * out of the JSON.
     */
    @SerializedName("codigoInterno")
    @Expose
    private String codigoInterno;

    public void setCiudadExpedicionId(int ciudadExpedicionId) {
        this.ciudadExpedicionId = ciudadExpedicionId;
    }

    public void setCodigoAgencia(int codigoAgencia) {
        this.codigoAgencia = codigoAgencia;
    }

    public void setConfirmarContrasenia(String confirmarContrasenia) {
        this.confirmarContrasenia = confirmarContrasenia;
    }

    public void setContrasenia(String contrasenia) {
        this.contrasenia = contrasenia;
    }

    public void setCorreoElectronico(String correoElectronico) {
        this.correoElectronico = correoElectronico;
    }

    public void setDepartamentoExpedicionId(int departamentoExpedicionId) {
        this.departamentoExpedicionId = departamentoExpedicionId;
    }

    public void setFechaExpedicion(String fechaExpedicion) {
        this.fechaExpedicion = fechaExpedicion;
    }

    public void setFechaNacimiento(String fechaNacimiento) {
        this.fechaNacimiento = fechaNacimiento;
    }

    public void setFechaVencimiento(String fechaVencimiento) {
        this.fechaVencimiento = fechaVencimiento;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setNumeroIdentificacion(String numeroIdentificacion) {
        this.numeroIdentificacion = numeroIdentificacion;
    }

    public void setPrimerApellido(String primerApellido) {
        this.primerApellido = primerApellido;
    }

    public void setPrimerNombre(String primerNombre) {
        this.primerNombre = primerNombre;
    }

    public void setSegundoApellido(String segundoApellido) {
        this.segundoApellido = segundoApellido;
    }

    public void setSegundoNombre(String segundoNombre) {
        this.segundoNombre = segundoNombre;
    }

    public void setTerminosCondiciones(boolean terminosCondiciones) {
        this.terminosCondiciones = terminosCondiciones;
    }

    public void setTieneCodigoAgencia(boolean tieneCodigoAgencia) {
        this.tieneCodigoAgencia = tieneCodigoAgencia;
    }

    public void setTipoIdentificacionId(int tipoIdentificacionId) {
        this.tipoIdentificacionId = tipoIdentificacionId;
    }

    public void setCodigoInterno(String codigoInterno) {
        this.codigoInterno = codigoInterno;
    }
}
