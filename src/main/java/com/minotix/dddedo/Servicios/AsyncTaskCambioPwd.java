package com.minotix.dddedo.Servicios;

import android.app.Activity;

import com.minotix.dddedo.util.Constans;

/**
 * Avisa al servidor el ingreso de la linea ({"codigo": celular}) al inicio; no espera respuesta.
 */
public class AsyncTaskCambioPwd extends EnvioSinRespuesta {

    public AsyncTaskCambioPwd(Activity activity, String json) {
        super(Constans.URL_9443 + "CambioPwd/", json);
    }
}
