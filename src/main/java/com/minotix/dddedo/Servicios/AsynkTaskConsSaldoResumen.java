package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.interfaces.SaldoResumenInterface;
import com.minotix.dddedo.util.Constans;

import java.util.HashMap;

/**
 * Consulta el resumen de saldo de la tienda (ConsultaSaldoRes): saldo disponible y deudas.
 */
public class AsynkTaskConsSaldoResumen extends AsyncTask<Void, Void, HashMap<String, String>> {

    private final String json;
    private final SaldoResumenInterface interfaz;

    public AsynkTaskConsSaldoResumen(Activity activity, String json, SaldoResumenInterface interfaz) {
        this.json = json;
        this.interfaz = interfaz;
    }

    @Override
    protected void onPreExecute() {
        interfaz.showProgressDialog();
    }

    @Override
    protected HashMap<String, String> doInBackground(Void... voids) {
        try {
            String respuesta = Conexion.post(Constans.API_URL_SERVICIOS + "Saldo/Resumen/", json, Constans.STR_AUTORIZATION);
            return new Gson().fromJson(respuesta, new TypeToken<HashMap<String, String>>() {}.getType());
        } catch (Exception e) {
            Log.e("AsynkTaskConsSaldoRes", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, String> resumen) {
        interfaz.dismissProgressDialog();
        if (resumen != null) interfaz.muestraResumen(resumen);
    }
}
