/*
 * Fetches the Firestore project settings from the general service on a background thread and hands
 * the four values to the registered listener on the main thread. Callers chain
 * with(context).onUpdateNeeded(listener).check(), and the listener must be set before check
 * because onPostExecute calls it without a null test. Any failure in the request or in parsing
 * becomes an empty JsonObject, so the listener is still called, with all four values as empty
 * strings.
 */
package com.minotix.dddedo;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minotix.dddedo.Servicios.Conexion;
import com.minotix.dddedo.util.Constans;

/**
 * Pide al servicio general los datos del proyecto Firestore (proyecto, aplicacion, llave, URL)
 * y se los entrega a quien escucha; un dato que falta llega como "".
 */
public class ConexionDbFirestore {

    public interface InterfaceTerminosyCListener {
        void conexionBd(String projectId, String applicationId, String apiKey, String databaseUrl);
    }

    private InterfaceTerminosyCListener listener;

    /**
     * The context is not kept, and each call returns a new, independent instance.
     */
    public static ConexionDbFirestore with(Context context) {
        return new ConexionDbFirestore();
    }

    public ConexionDbFirestore onUpdateNeeded(InterfaceTerminosyCListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        new AsyncTask<Void, Void, JsonObject>() {
            @Override
            protected JsonObject doInBackground(Void... voids) {
                try {
                    return JsonParser.parseString(Conexion.get(Constans.API_URL_FIRESTORE + "ConfiguracionFirestore", null)).getAsJsonObject();
                } catch (Exception e) {
                    Log.e("ConexionDbFirestore", e.toString());
                    return new JsonObject();
                }
            }

            @Override
            protected void onPostExecute(JsonObject datos) {
                listener.conexionBd(valor(datos, "projectId"), valor(datos, "applicationId"),
                        valor(datos, "apiKey"), valor(datos, "databaseUrl"));
            }
        }.execute();
    }

    private static String valor(JsonObject datos, String nombre) {
        // A key that is absent or holds JSON null yields an empty string, so {"apiKey":null} and a
        // reply with no apiKey key both give "" for apiKey.
        return datos.has(nombre) && !datos.get(nombre).isJsonNull() ? datos.get(nombre).getAsString() : "";
    }
}
