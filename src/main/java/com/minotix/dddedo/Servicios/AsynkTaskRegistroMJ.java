/*
 * Registers a MiJugada player through TareaServicio, using the JSON the screen built. Progress is
 * tied to ActivityRegistroMiJugada's dialog. The response map goes unchanged to its response
 * dialog, with no check of the result code here.
 */
package com.minotix.dddedo.Servicios;

import com.minotix.dddedo.activities.ActivityRegistroMiJugada;
import com.minotix.dddedo.util.Constans;

import java.util.HashMap;

/**
 * Registro de un jugador MiJugada.
 */
public class AsynkTaskRegistroMJ extends TareaServicio {

    private final ActivityRegistroMiJugada activity;

    public AsynkTaskRegistroMJ(ActivityRegistroMiJugada activity, String json) {
        super(Constans.API_URL_MIJUGADA + Constans.URL_REGISTRO_MJ, json);
        this.activity = activity;
    }

    @Override
    protected void mostrarProgreso() {
        activity.showProgressDialog();
    }

    @Override
    protected void ocultarProgreso() {
        activity.dismissProgressDialog();
    }

    @Override
    protected void entregar(HashMap<String, String> respuesta) {
        activity.openDialogRespuestaServicio(respuesta);
    }
}
