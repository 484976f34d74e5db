/*
 * Sends a PIN change request that the caller built as JSON to Constans.API_URL in the background.
 * On success the service message goes to ActivityCambioPin.salirPin. Otherwise a toast shows the
 * service message, or the generic error when no response was read.
 */
package com.minotix.dddedo.Servicios;

import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ActivityCambioPin;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

/**
 * Cambia el PIN de la tienda con la sesion iniciada (PIN actual y nuevo cifrados).
 */
public class AsynktaskCambiarPin extends AsyncTask<Void, Void, HashMap<String, Object>> {

    private final ActivityCambioPin activity;
    private final String json;

    public AsynktaskCambiarPin(ActivityCambioPin activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    protected void onPreExecute() {
        activity.showProgressDialog();
    }

    @Override
    protected HashMap<String, Object> doInBackground(Void... voids) {
        try {
            // No authorization value is passed as the third argument, unlike the menu and package
            // queries.
            return Respuesta.mapa(Conexion.post(Constans.API_URL, json, null));
        } catch (Exception e) {
            Log.e("AsynktaskCambiarPin", e.toString());
            // Null marks a failed call, and onPostExecute turns it into the generic error message.
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        activity.dismissProgressDialog();
        if (Respuesta.exitosa(respuesta)) activity.salirPin(Respuesta.mensaje(respuesta));
        else Utils.toastGenerico(activity, respuesta == null ? activity.getString(R.string.errorGeneral) : Respuesta.mensaje(respuesta));
    }
}
