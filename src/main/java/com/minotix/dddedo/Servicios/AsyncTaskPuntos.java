/*
 * Posts the store code to the points service in the background. Only when the reply carries a
 * puntos field is its value passed as text to dialogoPuntos. Any failure, or a reply without that
 * field, ends as null and shows nothing.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minotix.dddedo.interfaces.InterfacePuntos;
import com.minotix.dddedo.util.Constans;

/**
 * Consulta si la tienda tiene puntos por anunciar ({"codigo"}) y los muestra con dialogoPuntos.
 */
public class AsyncTaskPuntos extends AsyncTask<Void, Void, String> {

    private final String json;
    private final InterfacePuntos interfacePuntos;

    public AsyncTaskPuntos(Activity activity, String json, InterfacePuntos interfacePuntos) {
        this.json = json;
        this.interfacePuntos = interfacePuntos;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            JsonObject respuesta = JsonParser.parseString(Conexion.post(Constans.URL_9443 + "Puntos/", json, Constans.STR_AUTORIZACION_DATAUSER)).getAsJsonObject();
            // getAsString turns a numeric value such as 150 into "150", so the dialog gets text
            // either way.
            return respuesta.has("puntos") ? respuesta.get("puntos").getAsString() : null;
        } catch (Exception e) {
            Log.e("AsyncTaskPuntos", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(String puntos) {
        // null covers both errors and "no points", so the user sees no error message in either
        // case.
        if (puntos != null) interfacePuntos.dialogoPuntos(puntos);
    }
}
