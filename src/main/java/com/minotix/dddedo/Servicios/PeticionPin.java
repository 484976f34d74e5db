/*
 * Shared flow for the PIN-by-SMS requests. The JSON is posted without an Authorization header and
 * the reply is parsed into a map. The EnvioPinInterface then receives a message and a code: -1
 * when the call failed, 0 through correcto on success, or the service's own code otherwise.
 * Subclasses change the success step by overriding correcto.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.EnvioPinInterface;

import java.util.HashMap;

/**
 * Base de las peticiones del cambio de PIN por SMS: envia el JSON, muestra el progreso y entrega
 * el mensaje y el codigo ("code", 0 = correcto) del servicio.
 */
abstract class PeticionPin extends AsyncTask<Void, Void, HashMap<String, Object>> {

    final Activity activity;
    final EnvioPinInterface interfaz;
    private final String url, json;

    PeticionPin(Activity activity, String url, String json, EnvioPinInterface interfaz) {
        this.activity = activity;
        this.url = url;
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
            // Null authorization means Conexion adds no Authorization header.
            return Respuesta.mapa(Conexion.post(url, json, null));
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        interfaz.dismissProgressDialog();
        // Respuesta.exitosa checks "code" when present, otherwise CODIGO_RESPUESTA, for the value
        // "0". The code is parsed from text, so 3.0 arrives as 3.
        if (respuesta == null) interfaz.envioMensaje(activity.getString(R.string.errorGeneral), -1);
        else if (Respuesta.exitosa(respuesta)) correcto(Respuesta.mensaje(respuesta));
        else interfaz.envioMensaje(Respuesta.mensaje(respuesta), Integer.parseInt(Respuesta.texto(respuesta, "code")));
    }

    /**
     * Default success step; it reports the service message with code 0.
     */
    void correcto(String mensaje) {
        interfaz.envioMensaje(mensaje, 0);
    }
}
