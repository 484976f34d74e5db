/*
 * Sells a top-up through API_URL_RECARGAS_OPERADOR for a screen behind InterfaceOperadorNuevo. The
 * interface shows and hides progress around the request. onPostExecute passes the whole reply, as
 * text fields, to openDialogRespuestaServicio whether the sale succeeded or not.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.InterfaceOperadorNuevo;
import com.minotix.dddedo.util.Constans;
import java.util.HashMap;

/**
 * Vende una recarga (VentaRecarga) y entrega la respuesta al dialogo de la pantalla.
 */
public class AsynkTaskNuevaRecargaNew extends AsyncTask<Void, Void, HashMap<String, Object>> {

    private final Activity activity;
    private final String json;
    private final InterfaceOperadorNuevo interfaceOperadorNuevo;

    public AsynkTaskNuevaRecargaNew(Activity activity, String json, InterfaceOperadorNuevo interfaceOperadorNuevo) {
        this.activity = activity;
        this.json = json;
        this.interfaceOperadorNuevo = interfaceOperadorNuevo;
    }

    @Override
    protected void onPreExecute() {
        interfaceOperadorNuevo.showProgressDialog();
    }

    @Override
    protected HashMap<String, Object> doInBackground(Void... voids) {
        try {
            return Respuesta.mapa(Conexion.post(Constans.API_URL_RECARGAS_OPERADOR, json, null));
        } catch (Exception e) {
            Log.e("AsynkTaskNuevaRecargaNew", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        interfaceOperadorNuevo.dismissProgressDialog();
        // Only a null map, produced when the request or parsing threw, goes to showMensaje with
        // the generic error. Success is not checked here; the dialog receives the reply as it
        // came.
        if (respuesta == null) interfaceOperadorNuevo.showMensaje(activity.getString(R.string.errorGeneral));
        else interfaceOperadorNuevo.openDialogRespuestaServicio(Respuesta.textos(respuesta));
    }
}
