/*
 * Posts the prepared JSON to the MensajeTxt endpoint of the general service in the background,
 * with the caller's progress dialog shown around the request. The caller always gets exactly one
 * string through validarData. It is the service message when a reply was parsed, or the generic
 * error text when the request or parsing failed.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.Ecommerce.envioMensajeInterface;
import com.minotix.dddedo.util.Constans;

import java.util.HashMap;

/**
 * Envia por SMS la invitacion de la tienda a un cliente (MensajeTxt) y entrega el texto de la
 * respuesta para mostrarlo.
 */
public class AsyncTaskMensajeTxt extends AsyncTask<Void, Void, HashMap<String, Object>> {

    private final Activity activity;
    private final String json;
    private final envioMensajeInterface interfaz;

    public AsyncTaskMensajeTxt(Activity activity, String json, envioMensajeInterface interfaz) {
        this.activity = activity;
        this.json = json;
        this.interfaz = interfaz;
    }

    @Override
    protected void onPreExecute() {
        interfaz.showProgressDialog();
    }

    @Override
    protected HashMap<String, Object> doInBackground(Void... voids) {
        try {
            return Respuesta.mapa(Conexion.post(Constans.API_URL_FIRESTORE + "MensajeTxt", json, null));
        } catch (Exception e) {
            Log.e("AsyncTaskMensajeTxt", e.toString());
            // null marks a failed request or parse, and onPostExecute maps it to
            // R.string.errorGeneral.
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        // The dialog is dismissed on every outcome, failure included, since onPostExecute runs
        // after every doInBackground.
        interfaz.dismissProgressDialog();
        interfaz.validarData(respuesta == null ? activity.getString(R.string.errorGeneral) : Respuesta.mensaje(respuesta));
    }
}
