/*
 * Posts an answered survey, as JSON built by the caller, to the EncuestaRespondida endpoint and
 * shows the reply in a dialog. The reply is parsed into a string map. On any exception
 * doInBackground builds its own map instead, so onPostExecute always has a map to pass to
 * mostarDialogo unless the activity is finishing.
 */
package com.minotix.dddedo.Servicios.ServiciosMarketplace;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.Servicios.Conexion;
import com.minotix.dddedo.interfaces.InterfaceVerEncuesta;
import com.minotix.dddedo.util.Constans;

import java.util.HashMap;

/**
 * Registra una encuesta respondida (RegistroEncuestas en JSON) para sumar sus puntos y muestra la
 * respuesta (TITULO, DESCRIPCION, BOTON) con InterfaceVerEncuesta.mostarDialogo.
 */
public class AsyncTaskPointsAgregar extends AsyncTask<Void, Void, HashMap<String, String>> {

    private final Activity activity;
    private final String json;
    private final InterfaceVerEncuesta interfaceVerEncuesta;

    public AsyncTaskPointsAgregar(Activity activity, String json, InterfaceVerEncuesta interfaceVerEncuesta) {
        this.activity = activity;
        this.json = json;
        this.interfaceVerEncuesta = interfaceVerEncuesta;
    }

    @Override
    protected HashMap<String, String> doInBackground(Void... voids) {
        try {
            // The header is the authorization constant with a "Basic " prefix. The reply must be a
            // flat JSON object whose values can be read as strings.
            String respuesta = Conexion.post(Constans.API_URL_FIRESTORE + "EncuestaRespondida", json, "Basic " + Constans.STR_AUTORIZATION);
            return new Gson().fromJson(respuesta, new TypeToken<HashMap<String, String>>() {}.getType());
        } catch (Exception e) {
            Log.e("AsyncTaskPointsAgregar", e.toString());
            HashMap<String, String> error = new HashMap<>();
            // The fallback fills the RTATITULO, RTADESCRIPCION and RTABOTON keys, so the dialog
            // gets a title, message and button text even when the request failed.
            error.put(Constans.RTATITULO, "Lo sentimos");
            error.put(Constans.RTADESCRIPCION, "No fue posible registrar la encuesta, intente de nuevo");
            error.put(Constans.RTABOTON, "Aceptar");
            return error;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, String> rta) {
        if (activity.isFinishing()) return;
        interfaceVerEncuesta.mostarDialogo(rta);
    }
}
