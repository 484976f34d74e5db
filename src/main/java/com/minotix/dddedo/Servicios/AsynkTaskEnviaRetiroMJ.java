package com.minotix.dddedo.Servicios;

import com.minotix.dddedo.activities.ActivityRetiroMiJugada;
import com.minotix.dddedo.util.Constans;

import java.util.HashMap;

/**
 * Segundo paso del retiro MiJugada: hace el retiro ya confirmado y muestra si fue exitoso
 * (DIALOGO_EXITOSO) o el error.
 */
public class AsynkTaskEnviaRetiroMJ extends AsynkTaskConsultaCodigoMJ {

    public AsynkTaskEnviaRetiroMJ(ActivityRetiroMiJugada activity, String json, HashMap<String, String> datosRetiro) {
        super(activity, json, datosRetiro, Constans.URL_RETIRO_MJ, "DIALOGO_EXITOSO");
    }
}
