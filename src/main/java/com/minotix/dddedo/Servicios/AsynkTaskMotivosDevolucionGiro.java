/*
 * Fetches the reasons for returning a transfer from MotivosDevolucion/, sending an empty JSON
 * body. The reasons are appended, in reply order, to the list the screen passed in. onPostExecute
 * calls llenarMotivos after hiding the progress dialog, even when the fetch failed.
 */
package com.minotix.dddedo.Servicios;

import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.activities.ActivityMotivosDevolverGiro;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.vo.MotivosVO;

import java.util.HashMap;
import java.util.List;

/**
 * Trae los motivos de devolucion de giros, en el orden del servicio, a la lista de la pantalla.
 */
public class AsynkTaskMotivosDevolucionGiro extends AsyncTask<Void, Void, List<HashMap<String, String>>> {

    private final ActivityMotivosDevolverGiro activity;
    private final List<MotivosVO> motivos;

    public AsynkTaskMotivosDevolucionGiro(ActivityMotivosDevolverGiro activity, List<MotivosVO> motivos) {
        this.activity = activity;
        this.motivos = motivos;
    }

    @Override
    protected void onPreExecute() {
        activity.showProgressDialog();
    }

    @Override
    protected List<HashMap<String, String>> doInBackground(Void... voids) {
        try {
            return TareaServicio.consultarLista(Constans.API_URL_GIROS + "MotivosDevolucion/", "{}");
        } catch (Exception e) {
            Log.e("MotivosDevolucionGiro", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<HashMap<String, String>> lista) {
        activity.dismissProgressDialog();
        if (lista != null) {
            // Each reason takes its code from "codigoMotivo" and its text from
            // "descripcionMotivo". The list is not cleared first.
            for (HashMap<String, String> m : lista) motivos.add(new MotivosVO(m.get("codigoMotivo"), m.get("descripcionMotivo")));
        }
        // Also called on failure, so the screen fills from whatever the list already held.
        activity.llenarMotivos();
    }
}
