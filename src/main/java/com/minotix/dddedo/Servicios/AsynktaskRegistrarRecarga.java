/*
 * Sells a package by posting the screen's prebuilt JSON to the packages "Vender/" endpoint. The
 * reply is parsed into a map off the UI thread. The activity then shows either a general error or
 * a dialog with the reply.
 */
package com.minotix.dddedo.Servicios;

import android.os.AsyncTask;
import android.util.Log;
import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ActivityDigitarNumeroRecarga;
import com.minotix.dddedo.util.Constans;
import java.util.HashMap;

/**
 * Envia la venta de un paquete en el formato anterior (armarJsonV2) y muestra la respuesta.
 */
public class AsynktaskRegistrarRecarga extends AsyncTask<Void, Void, HashMap<String, Object>> {

    private final ActivityDigitarNumeroRecarga activity;
    private final String json;

    public AsynktaskRegistrarRecarga(ActivityDigitarNumeroRecarga activity, String json) {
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
            // Respuesta.mapa turns the body into a Gson map. Any network, HTTP status of 400 or
            // above, or parse failure falls to the catch and yields null.
            return Respuesta.mapa(Conexion.post(Constans.API_URL_PAQUETES + "Vender/", json, "Basic " + Constans.STR_AUTH_PQTES_NEW));
        } catch (Exception e) {
            Log.e("AsynktaskRegistrarRecarga", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        activity.dismissProgressDialog();
        // Respuesta.textos turns each value into text before the dialog gets it. A whole number
        // parsed as 200.0 becomes "200", and a null value becomes "".
        if (respuesta == null) activity.showMensaje(activity.getString(R.string.errorGeneral));
        else activity.openDialogRespuestaServicio(Respuesta.textos(respuesta));
    }
}
