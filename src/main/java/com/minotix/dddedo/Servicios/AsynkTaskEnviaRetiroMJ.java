package com.minotix.dddedo.Servicios;

import com.minotix.dddedo.activities.ActivityRetiroMiJugada;
import com.minotix.dddedo.util.Constans;

import java.util.HashMap;

/**
 * Segundo paso del retiro MiJugada: hace el retiro ya confirmado y muestra si fue exitoso
 * (DIALOGO_EXITOSO) o el error.
 */
public class AsynkTaskEnviaRetiroMJ extends TareaServicio {

    private final ActivityRetiroMiJugada activity;
    private final HashMap<String, String> datosRetiro;

    public AsynkTaskEnviaRetiroMJ(ActivityRetiroMiJugada activity, String json, HashMap<String, String> datosRetiro) {
        super(Constans.API_URL_MIJUGADA + Constans.URL_RETIRO_MJ, json);
        this.activity = activity;
        this.datosRetiro = datosRetiro;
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
        String codigo = respuesta.get(Constans.CODIGO_RTA);
        datosRetiro.put(Constans.TIPO_DIALOGO, "0".equals(codigo) ? "DIALOGO_EXITOSO" : "DIALOGO_ERROR");
        datosRetiro.put(Constans.CODIGO_RTA, codigo);
        datosRetiro.put(Constans.RTA_SERV, respuesta.get(Constans.RTA_SERV));
        activity.openDialogRespuestaServicio(datosRetiro);
    }
}
