/*
 * Fills the three hooks of TareaServicio for the quota assignment screen: showing and hiding
 * progress go to the activity's dialog, and the reply map goes to its response dialog. The
 * endpoint is the MiJugada base URL joined with the quota path, and the JSON body is passed
 * through as given.
 */
package com.minotix.dddedo.Servicios;

import com.minotix.dddedo.activities.ActivityAsignarCupoPolla;
import com.minotix.dddedo.util.Constans;

import java.util.HashMap;

/**
 * Asignacion del cupo de la polla a una cuenta MiJugada.
 */
public class AsynkTaskAsignarCupoPolla extends TareaServicio {

    private final ActivityAsignarCupoPolla activity;

    public AsynkTaskAsignarCupoPolla(ActivityAsignarCupoPolla activity, String json) {
        super(Constans.API_URL_MIJUGADA + Constans.URL_CUPOUSUARIO_MJ, json);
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
