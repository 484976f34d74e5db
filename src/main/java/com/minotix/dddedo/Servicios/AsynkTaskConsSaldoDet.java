/*
 * Fetches the store's balance split by bucket. onPreExecute shows the progress dialog.
 * doInBackground posts the caller's JSON to Saldo/Detalle/ and turns the reply into a map,
 * returning null if anything throws. onPostExecute hides the dialog, then either shows an error or
 * hands a typed list to saldoDet.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.SaldoDet;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.SaldoDetalleVO;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Consulta el saldo de la tienda en cada bolsa (venta, transferencia, ...).
 */
public class AsynkTaskConsSaldoDet extends AsyncTask<Void, Void, HashMap<String, Object>> {

    private final Activity activity;
    private final String json;
    private final SaldoDet saldoDet;

    public AsynkTaskConsSaldoDet(Activity activity, String json, SaldoDet saldoDet) {
        this.activity = activity;
        this.json = json;
        this.saldoDet = saldoDet;
    }

    @Override
    protected void onPreExecute() {
        saldoDet.showProgressDialog();
    }

    @Override
    protected HashMap<String, Object> doInBackground(Void... voids) {
        try {
            // Runs off the UI thread. No authorization value is passed here, unlike the DataUser
            // and FuncionalidadesRoles calls.
            return Respuesta.mapa(Conexion.post(Constans.URL_9443 + "Saldo/Detalle/", json, null));
        } catch (Exception e) {
            Log.e("AsynkTaskConsSaldoDet", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        saldoDet.dismissProgressDialog();
        if (!Respuesta.exitosa(respuesta)) {
            // A null map comes from a caught exception and shows the generic error string. A
            // non-null reply that failed shows the service's own message.
            Utils.toastGenerico(activity, respuesta == null ? activity.getString(R.string.errorGeneral) : Respuesta.mensaje(respuesta));
            return;
        }
        Gson gson = new Gson();
        // The untyped "datos" value is written back to JSON and parsed again with a TypeToken, so
        // each element arrives as a SaldoDetalleVO in a properly typed ArrayList.
        saldoDet.inicializaAdapter(gson.<ArrayList<SaldoDetalleVO>>fromJson(gson.toJson(respuesta.get("datos")), new TypeToken<ArrayList<SaldoDetalleVO>>() {}.getType()));
    }
}
