package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.util.Constans;

/**
 * Registra en el servidor el token de notificaciones push del dispositivo (TokenPush).
 */
public class AsyncTaskTokenPush extends AsyncTask<Void, Void, Void> {

    private final String json;

    public AsyncTaskTokenPush(Activity activity, String json) {
        this.json = json;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            Conexion.post(Constans.URL_9443 + "TokenPush/", json, Constans.STR_AUTORIZACION_DATAUSER);
        } catch (Exception e) {
            Log.e("AsyncTaskTokenPush", e.toString());
        }
        return null;
    }
}
