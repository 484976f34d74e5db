/*
 * Sends the registration JSON to the users service in the background, with the caller's progress
 * dialog around it. On the main thread, a reply that Respuesta.exitosa accepts opens the caller's
 * dialog with the service message. Any other outcome shows a toast, using the service message when
 * a reply was parsed or the generic error text when the request failed.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.interfaceRegistro;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

/**
 * Registra una nueva tienda (JSON de RegistroUsuarioVO) y muestra la respuesta del servicio.
 */
public class AsyncTaskRegistroUsuario extends AsyncTask<Void, Void, HashMap<String, Object>> {

    private final Activity activity;
    private final String json;
    private final interfaceRegistro interfaz;

    public AsyncTaskRegistroUsuario(Activity activity, String json, interfaceRegistro interfaz) {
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
            return Respuesta.mapa(Conexion.post(Constans.URL_9444 + "Usuarios/Registro/", json, null));
        } catch (Exception e) {
            Log.e("AsyncTaskRegistroUsuario", e.toString());
            // null signals a failed request, and the else branch below tests for it before asking
            // Respuesta for a message.
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        interfaz.dismissProgressDialog();
        if (Respuesta.exitosa(respuesta)) interfaz.openDialog(Respuesta.mensaje(respuesta));
        else Utils.toastGenerico(activity, respuesta == null ? activity.getString(R.string.errorGeneral) : Respuesta.mensaje(respuesta));
    }
}
