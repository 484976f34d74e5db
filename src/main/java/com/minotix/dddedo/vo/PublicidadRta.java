/*
 * Gson binding for a response with a "codigo" string, an "id_imagen" integer and a "respuesta"
 * boolean, each kept by @Expose when unannotated fields are excluded.
 */
package com.minotix.dddedo.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PublicidadRta {

    @Expose
    @SerializedName("codigo")
    String codigo;
    /**
     * When the JSON lacks "id_imagen", the field keeps the int default of 0.
     */
    @Expose
    @SerializedName("id_imagen")
    int id_imagen;
    /**
     * When the JSON lacks "respuesta", the field keeps the boolean default of false, so a missing
     * value looks the same as false.
     */
    @Expose
    @SerializedName("respuesta")
    boolean respuesta;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public int getId_imagen() {
        return id_imagen;
    }

    public void setId_imagen(int id_imagen) {
        this.id_imagen = id_imagen;
    }

    public boolean isRespuesta() {
        return respuesta;
    }

    public void setRespuesta(boolean respuesta) {
        this.respuesta = respuesta;
    }


}
