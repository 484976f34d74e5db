package com.minotix.dddedo.Servicios;

import com.minotix.dddedo.activities.ActivityPagoWPlay;
import com.minotix.dddedo.util.Constans;

import java.util.HashMap;

/**
 * Pago (retiro con codigo) W Play. Si el jugador no esta registrado, la pantalla ofrece registrarlo.
 */
public class AsynkTaskPagoWPlay extends TareaServicio {

    /** Codigo con que el servicio responde que la cedula no es de un jugador registrado. */
    public static final String JUGADOR_NO_REGISTRADO = "20";

    private final ActivityPagoWPlay activity;

    public AsynkTaskPagoWPlay(ActivityPagoWPlay activity, String json) {
        super(Constans.API_URL_SERVICIOS + Constans.URL_PAGOS_WPLAY, json);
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
        if (JUGADOR_NO_REGISTRADO.equals(respuesta.get(Constans.CODIGO_RTA))) {
            activity.openDialogConfRegistro();
            return;
        }
        activity.openDialogRespuestaServicio(respuesta);
    }
}
