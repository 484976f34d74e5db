/*
 * Posts a caller-built account query to the services API plus the given path, in the background.
 * Back on the UI thread, the fragment's dialog is closed first. Then, if the fragment is still
 * attached, the service message is passed to mostrarSaldo, or the generic error is shown as a
 * toast when no response was read.
 */
package com.minotix.dddedo.Servicios;

import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.R;
import com.minotix.dddedo.fragment.new_MicuentaFragment;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

/**
 * Consulta de la cuenta (cabecera/cuerpo) en Constans.API_URL_SERVICIOS + complementoUrl, por
 * ejemplo "UltimaTransaccion/"; el fragmento muestra el RESPUESTA_SERVICIO que entrega el servicio.
 */
public class AsynktaskConsultarSaldo extends AsyncTask<Void, Void, HashMap<String, Object>> {

    private final new_MicuentaFragment fragment;
    private final String json, idServicioDerivado, complementoUrl;

    public AsynktaskConsultarSaldo(new_MicuentaFragment fragment, String json, String idServicioDerivado, String complementoUrl) {
        this.fragment = fragment;
        this.json = json;
        this.idServicioDerivado = idServicioDerivado;
        this.complementoUrl = complementoUrl;
    }

    @Override
    protected void onPreExecute() {
        fragment.showProgressDialog();
    }

    @Override
    protected HashMap<String, Object> doInBackground(Void... voids) {
        try {
            return Respuesta.mapa(Conexion.post(Constans.API_URL_SERVICIOS + complementoUrl, json, null));
        } catch (Exception e) {
            // idServicioDerivado is used only here, to tell in the log which query failed.
            Log.e("AsynktaskConsultarSaldo", idServicioDerivado + " " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        fragment.dismissProgressDialog();
        // The fragment may have been detached while the request ran. After the dialog is closed,
        // nothing else touches its context or resources.
        if (!fragment.isAdded()) {
            return;
        }
        if (respuesta == null) {
            Utils.toastGenerico(fragment.getContext(), fragment.getString(R.string.errorGeneral));
        } else {
            // The message is shown whether or not the response is successful, so error texts from
            // the service reach the same display.
            fragment.mostrarSaldo(Respuesta.mensaje(respuesta));
        }
    }
}
