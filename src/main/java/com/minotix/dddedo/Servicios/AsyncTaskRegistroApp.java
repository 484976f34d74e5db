package com.minotix.dddedo.Servicios;

import android.app.Activity;

import com.minotix.dddedo.util.Constans;

/**
 * Registra el ingreso a la aplicacion (RegistroActividadApp: usuario, linea, imei, version).
 */
public class AsyncTaskRegistroApp extends EnvioSinRespuesta {

    public AsyncTaskRegistroApp(Activity activity, String json) {
        super(Constans.URL_9443 + "RegistroApp/", json);
    }
}
