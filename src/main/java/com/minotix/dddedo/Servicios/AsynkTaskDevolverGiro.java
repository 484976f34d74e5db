/*
 * Returns a money transfer with a chosen reason and reports the result through AsynResponse. The
 * constructor builds the whole request body on the calling thread. It reads the login phone number
 * and token from shared preferences and adds the IMEI, transfer id, reason code and note.
 * doInBackground posts the body to Devolucion/ under API_URL_GIROS. No progress dialog is shown.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.JsonObject;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;

import java.util.HashMap;

/**
 * Devuelve un giro con el motivo elegido; entrega si fue exitoso y el mensaje del servicio.
 */
public class AsynkTaskDevolverGiro extends AsyncTask<Void, Void, HashMap<String, Object>> {

    public interface AsynResponse {
        /**
         * exito is true only for a reply that Respuesta.exitosa accepts. output is the message to
         * show the user.
         */
        void processFinish(Boolean exito, String output);
    }

    private final String json;
    private final AsynResponse respuesta;

    public AsynkTaskDevolverGiro(Activity activity, String imei, String idGiro, String codigoMotivo, String observacion, AsynResponse respuesta) {
        JsonObject o = new JsonObject();
        o.addProperty("usuario", SharedPreferencesDDDEDO.getNumeroCelularLogin(activity));
        o.addProperty("token", SharedPreferencesDDDEDO.getToken(activity));
        o.addProperty("imei", imei);
        o.addProperty("idGiro", idGiro);
        o.addProperty("codigoMotivo", codigoMotivo);
        o.addProperty("observacion", observacion);
        this.json = o.toString();
        this.respuesta = respuesta;
    }

    @Override
    protected HashMap<String, Object> doInBackground(Void... voids) {
        try {
            return Respuesta.mapa(Conexion.post(Constans.API_URL_GIROS + "Devolucion/", json, null));
        } catch (Exception e) {
            // Any failure, network or parsing, collapses to null, and onPostExecute turns null
            // into a fixed retry message.
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> mapa) {
        if (mapa == null) respuesta.processFinish(false, "No fue posible comunicarse con el servicio, intente de nuevo");
        else respuesta.processFinish(Respuesta.exitosa(mapa), Respuesta.mensaje(mapa));
    }
}
