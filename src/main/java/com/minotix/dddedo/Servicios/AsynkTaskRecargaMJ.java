/*
 * Sends a MiJugada recharge through TareaServicio, using the JSON the screen built. The progress
 * hooks show and close ActivityRecargaMiJugada's dialog. The response map is passed unchanged to
 * the activity's response dialog, whatever its result code.
 */
package com.minotix.dddedo.Servicios;

import com.minotix.dddedo.activities.ActivityRecargaMiJugada;
import com.minotix.dddedo.util.Constans;

import java.util.HashMap;

/**
 * Recarga de saldo a una cuenta MiJugada.
 */
public class AsynkTaskRecargaMJ extends TareaServicio {

    private final ActivityRecargaMiJugada activity;

    public AsynkTaskRecargaMJ(ActivityRecargaMiJugada activity, String json) {
        super(Constans.API_URL_MIJUGADA + Constans.URL_RECARGA_MJ, json);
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
