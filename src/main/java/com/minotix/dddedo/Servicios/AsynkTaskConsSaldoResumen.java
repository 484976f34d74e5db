/*
 * Fetches the store's balance summary. onPreExecute shows the progress dialog. doInBackground
 * posts the caller's JSON to Saldo/Resumen/ and maps the reply, logging any exception and
 * returning null. onPostExecute hides the dialog before showing the result or an error.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.SaldoResumenInterface;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;
import java.util.HashMap;

/**
 * Consulta el resumen del saldo de la tienda (cupo, deudaReal, saldoDisp, saldoCongPed).
 */
public class AsynkTaskConsSaldoResumen extends AsyncTask<Void, Void, HashMap<String, Object>> {

    private final Activity activity;
    private final String json;
    private final SaldoResumenInterface saldoResumen;

    public AsynkTaskConsSaldoResumen(Activity activity, String json, SaldoResumenInterface saldoResumen) {
        this.activity = activity;
        this.json = json;
        this.saldoResumen = saldoResumen;
    }

    @Override
    protected void onPreExecute() {
        saldoResumen.showProgressDialog();
    }

    @Override
    protected HashMap<String, Object> doInBackground(Void... voids) {
        try {
            return Respuesta.mapa(Conexion.post(Constans.URL_9443 + "Saldo/Resumen/", json, null));
        } catch (Exception e) {
            Log.e("AsynkTaskConsSaldoResumen", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        saldoResumen.dismissProgressDialog();
        // On success the reply's fields reach muestraResumen as text through Respuesta.textos.
        // Otherwise a null map, meaning the request threw, shows the generic error string, and any
        // other failure shows the service's message.
        if (Respuesta.exitosa(respuesta)) saldoResumen.muestraResumen(Respuesta.textos(respuesta));
        else Utils.toastGenerico(activity, respuesta == null ? activity.getString(R.string.errorGeneral) : Respuesta.mensaje(respuesta));
    }
}
