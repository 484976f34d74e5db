package com.minotix.dddedo.Servicios;

import com.minotix.dddedo.interfaces.InterfaceNequi;

import java.util.HashMap;

/**
 * Tarea de billetera (Nequi, Powwi) cuya pantalla muestra el progreso y la respuesta por
 * InterfaceNequi.
 */
public class TareaNequi extends TareaServicio {

    private final InterfaceNequi pantalla;

    protected TareaNequi(String url, String json, InterfaceNequi pantalla) {
        super(url, json);
        this.pantalla = pantalla;
    }

    @Override
    protected void mostrarProgreso() {
        pantalla.showProgressDialog();
    }

    @Override
    protected void ocultarProgreso() {
        pantalla.dismissProgressDialog();
    }

    @Override
    protected void entregar(HashMap<String, String> respuesta) {
        pantalla.openDialogRespuestaServicio(respuesta);
    }
}
