/*
 * Fetches the list of payment method names with a GET and passes them to metodosPago. When nothing
 * usable came back, it shows the generic error toast instead.
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.Conexion;
import com.minotix.dddedo.interfaces.Ecommerce.interfaceMetodoPago;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;

/**
 * Trae los nombres de los medios de pago que puede escoger una tienda al registrarse.
 */
public class AsyncTaskMediodePagoTemp extends AsyncTask<Void, Void, String[]> {

    private final Activity activity;
    private final interfaceMetodoPago interfaz;

    public AsyncTaskMediodePagoTemp(Activity activity, interfaceMetodoPago interfaz) {
        this.activity = activity;
        this.interfaz = interfaz;
    }

    @Override
    protected String[] doInBackground(Void... voids) {
        try {
            // The reply must be a JSON array of strings. Any failure gives null.
            return new Gson().fromJson(Conexion.get(Constans.URL_9444 + "MediosPago/", null), String[].class);
        } catch (Exception e) {
            Log.e("AsyncTaskMediodePagoTemp", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(String[] medios) {
        // An empty array is treated the same as a failed request: the error toast is shown and
        // metodosPago is not called.
        if (medios != null && medios.length > 0) interfaz.metodosPago(medios);
        else Utils.toastGenerico(activity, activity.getString(R.string.errorGeneral));
    }
}
