/*
 * Registers a W Play player through TareaServicio, using the screen's JSON. Progress is tied to
 * ActivityRegistroWplay's dialog. The response map goes unchanged to its response dialog; unlike
 * the W Play payment and recharge tasks, it does not check for the not-registered code.
 */
package com.minotix.dddedo.Servicios;

import com.minotix.dddedo.activities.ActivityRegistroWplay;
import com.minotix.dddedo.util.Constans;

import java.util.HashMap;

/**
 * Registro de un jugador W Play.
 */
public class AsynkTaskRegistroWPlay extends TareaServicio {

    private final ActivityRegistroWplay activity;

    public AsynkTaskRegistroWPlay(ActivityRegistroWplay activity, String json) {
        super(Constans.API_URL_SERVICIOS + Constans.URL_REGISTRO_WPLAY, json);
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
