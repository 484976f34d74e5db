package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.util.Constans;

/**
 * Avisa al servidor el ingreso de la linea ({"codigo": celular}) al inicio; no espera respuesta.
 */
public class AsyncTaskCambioPwd extends AsyncTask<Void, Void, Void> {

    private final String json;

    public AsyncTaskCambioPwd(Activity activity, String json) {
        this.json = json;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            Conexion.post(Constans.URL_9443 + "CambioPwd/", json, Constans.STR_AUTORIZACION_DATAUSER);
        } catch (Exception e) {
            Log.e("AsyncTaskCambioPwd", e.toString());
        }
        return null;
    }
}
