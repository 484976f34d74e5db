package com.minotix.dddedo.Servicios;

import android.app.Activity;

import com.minotix.dddedo.util.Constans;

/**
 * Registra en el servidor el token de notificaciones push del dispositivo (TokenPush).
 */
public class AsyncTaskTokenPush extends EnvioSinRespuesta {

    public AsyncTaskTokenPush(Activity activity, String json) {
        super(Constans.URL_9443 + "TokenPush/", json);
    }
}
