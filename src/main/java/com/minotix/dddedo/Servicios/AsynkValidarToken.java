/*
 * Checks the stored session against Token/Validar/. In the background it posts the saved login
 * number and token and reduces the reply to a single flag. Back on the UI thread, DdeDescuento
 * decides the next screen from that flag.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonObject;
import com.minotix.dddedo.interfaces.DdeDescuento;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;

/**
 * Valida la sesion (linea y token guardados): valida abre el dialogo del cupon de descuento; si no,
 * vuelve al login.
 */
public class AsynkValidarToken extends AsyncTask<Void, Void, Boolean> {

    private final Activity activity;
    private final DdeDescuento ddeDescuento;

    public AsynkValidarToken(Activity activity, DdeDescuento ddeDescuento) {
        this.activity = activity;
        this.ddeDescuento = ddeDescuento;
    }

    @Override
    protected void onPreExecute() {
        ddeDescuento.showProgressDialog();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            JsonObject json = new JsonObject();
            json.addProperty("usuario", SharedPreferencesDDDEDO.getNumeroCelularLogin(activity));
            json.addProperty("token", SharedPreferencesDDDEDO.getToken(activity));
            // The post, the parsing and the success check all run inside the try. Any exception
            // counts as an invalid session, so a network error also leads back to login.
            return Respuesta.exitosa(Respuesta.mapa(Conexion.post(Constans.URL_9443 + "Token/Validar/", json.toString(), Constans.STR_AUTORIZACION_DATAUSER)));
        } catch (Exception e) {
            Log.e("AsynkValidarToken", e.toString());
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean valido) {
        // The dialog is closed before either path is taken.
        ddeDescuento.dismissProgressDialog();
        if (valido) ddeDescuento.llamarPrimerDialog();
        else ddeDescuento.retornarLogin();
    }
}
