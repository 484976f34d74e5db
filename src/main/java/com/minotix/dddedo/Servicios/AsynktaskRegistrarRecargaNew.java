/*
 * Sells a package through the same "Vender/" endpoint as the older task, but reports through the
 * DigitNumRecarga interface. The progress dialog and the reply dialog go to that interface. Only
 * the error toast uses the Activity, for its context and string resource.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.DigitNumRecarga;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;
import java.util.HashMap;

/**
 * Vende un paquete (VentaPaquete) y entrega la respuesta a la pantalla.
 */
public class AsynktaskRegistrarRecargaNew extends AsyncTask<Void, Void, HashMap<String, Object>> {

    private final Activity activity;
    private final String json;
    /**
     * Receives progress and result callbacks; it may be a different object from activity.
     */
    private final DigitNumRecarga digitNumRecarga;

    public AsynktaskRegistrarRecargaNew(Activity activity, String json, DigitNumRecarga digitNumRecarga) {
        this.activity = activity;
        this.json = json;
        this.digitNumRecarga = digitNumRecarga;
    }

    @Override
    protected void onPreExecute() {
        digitNumRecarga.showProgressDialog();
    }

    @Override
    protected HashMap<String, Object> doInBackground(Void... voids) {
        try {
            // The request and auth header match AsynktaskRegistrarRecarga; a failure of any kind
            // becomes null here.
            return Respuesta.mapa(Conexion.post(Constans.API_URL_PAQUETES + "Vender/", json, "Basic " + Constans.STR_AUTH_PQTES_NEW));
        } catch (Exception e) {
            Log.e("AsynktaskRegistrarRecargaNew", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        digitNumRecarga.dismissProgressDialog();
        // On success, every value reaches the dialog as text, so numeric codes such as 0.0 arrive
        // as "0".
        if (respuesta == null) Utils.toastGenerico(activity, activity.getString(R.string.errorGeneral));
        else digitNumRecarga.openDialogRespuestaServicio(Respuesta.textos(respuesta));
    }
}
