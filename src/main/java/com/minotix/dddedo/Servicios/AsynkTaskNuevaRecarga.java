/*
 * Sends a top-up request to API_URL_RECARGAS_OPERADOR and reports the reply through the recharge
 * screen's volverMenu. AsynkTaskNuevaRecargaNew uses the same endpoint. This task hands back only
 * the message and the response code, not the full reply.
 */
package com.minotix.dddedo.Servicios;

import android.os.AsyncTask;
import android.util.Log;
import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ActivityRecargaOperadorNuevo;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;
import java.util.HashMap;

/**
 * Envia la recarga en el formato anterior (armarJsonV2) y muestra la respuesta con volverMenu.
 */
public class AsynkTaskNuevaRecarga extends AsyncTask<Void, Void, HashMap<String, Object>> {

    private final ActivityRecargaOperadorNuevo activity;
    private final String json;

    public AsynkTaskNuevaRecarga(ActivityRecargaOperadorNuevo activity, String json) {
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
            return Respuesta.mapa(Conexion.post(Constans.API_URL_RECARGAS_OPERADOR, json, null));
        } catch (Exception e) {
            Log.e("AsynkTaskNuevaRecarga", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        activity.dismissProgressDialog();
        // Only a null map, from a caught exception, ends in a toast. Every reply, successful or
        // not, goes to volverMenu with its message and CODIGO_RTA, leaving the outcome to that
        // method.
        if (respuesta == null) Utils.toastGenerico(activity, activity.getString(R.string.errorGeneral));
        else activity.volverMenu(Respuesta.mensaje(respuesta), Respuesta.texto(respuesta, Constans.CODIGO_RTA));
    }
}
