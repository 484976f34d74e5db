/*
 * Posts a JSON record with the data-user authorization and ignores the reply. A failure is logged
 * under the subclass's name and goes no further.
 */
package com.minotix.dddedo.Servicios;

import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.util.Constans;

/**
 * Envia un registro al servidor sin esperar nada para la pantalla.
 */
abstract class EnvioSinRespuesta extends AsyncTask<Void, Void, Void> {

    private final String url, json;

    EnvioSinRespuesta(String url, String json) {
        this.url = url;
        this.json = json;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // The response text is discarded; success and failure look the same to the caller.
            Conexion.post(url, json, Constans.STR_AUTORIZACION_DATAUSER);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.toString());
        }
        return null;
    }
}
