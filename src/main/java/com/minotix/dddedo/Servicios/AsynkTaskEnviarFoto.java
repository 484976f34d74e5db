package com.minotix.dddedo.Servicios;

import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.activities.MiCompadreLoDesafiaActivity;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

/**
 * Envia la foto de un reto ({idTarea, lineaAliado, foto en Base64, descripcion}) y muestra la
 * respuesta del servicio. La lista de retos la vuelve a pedir onResume, que corre al volver de la
 * camara y pone su tarea en la misma cola, detras de este envio.
 */
public class AsynkTaskEnviarFoto extends AsyncTask<Void, Void, HashMap<String, Object>> {

    private final MiCompadreLoDesafiaActivity activity;
    private final String json;

    public AsynkTaskEnviarFoto(MiCompadreLoDesafiaActivity activity, String json) {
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
            return Respuesta.mapa(Conexion.post(Constans.API_URL_COMPADRE_LO_DESAFIA_RETOS, json, "Basic " + Constans.STR_AUTORIZATION));
        } catch (Exception e) {
            Log.e("AsynkTaskEnviarFoto", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> rta) {
        if (activity.isFinishing()) return;
        activity.dismissProgressDialog();
        Utils.toastGenerico(activity, rta == null ? "No fue posible enviar la foto, intente de nuevo" : Respuesta.mensaje(rta));
    }
}
