/*
 * Runs one POST query against the Firestore API on a background thread, then on the UI thread
 * merges the "datos" payload into lists the caller owns. The modo field picks both the endpoint
 * suffix and the list that receives the data. In MODO_RECOMPENSAS the recompensas list is replaced
 * and its adapter refreshed, while in cupon mode results are appended to cupones without clearing
 * it. The progress dialog opens in onPreExecute and is dismissed first in onPostExecute.
 * validarData runs whenever a response map arrived, whether it reported success or not.
 */
package com.minotix.dddedo.Servicios.ServiciosComunidad;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.Conexion;
import com.minotix.dddedo.Servicios.Respuesta;
import com.minotix.dddedo.adapter.AdapterConsultasFirestoreCupon;
import com.minotix.dddedo.interfaces.Ecommerce.CategoriasInterface;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.TipoRecompensaCupon;
import com.minotix.dddedo.vo.detalleCupon;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Consultas de la comunidad. Modo 1 (cupon): el detalle de un cupon de promocion (CuponComunidad)
 * se agrega a la lista dada; validarData recibe si el cupon tiene detalle; los dos ultimos
 * parametros van en null. Modo 2 (recompensas): las recompensas de la tienda ({"codigo"}),
 * agrupadas por tipo, llenan la lista del adaptador; validarData recibe si hay alguna.
 */
public class AsyncTaskConsultasFirestoreCupon extends AsyncTask<Void, Void, HashMap<String, Object>> {

    private final Activity activity;
    private final String json;
    /**
     * Caller-owned list. In cupon mode results are only appended, so repeated runs add to whatever
     * it already holds.
     */
    private final ArrayList<detalleCupon> cupones;
    private final CategoriasInterface categoriasInterface;
    private final int modo;
    /**
     * Read only in MODO_RECOMPENSAS, together with adapter. In cupon mode neither one is touched.
     */
    private final ArrayList<TipoRecompensaCupon> recompensas;
    private final AdapterConsultasFirestoreCupon adapter;

    /**
     * Every branch below tests only for MODO_RECOMPENSAS, so any other modo value, not just 1,
     * behaves as cupon mode.
     */
    public static final int MODO_CUPON = 1;
    public static final int MODO_RECOMPENSAS = 2;

    public AsyncTaskConsultasFirestoreCupon(Activity activity, String json, ArrayList<detalleCupon> cupones, CategoriasInterface categoriasInterface, int modo,
                                            ArrayList<TipoRecompensaCupon> recompensas, AdapterConsultasFirestoreCupon adapter) {
        this.activity = activity;
        this.json = json;
        this.cupones = cupones;
        this.categoriasInterface = categoriasInterface;
        this.modo = modo;
        this.recompensas = recompensas;
        this.adapter = adapter;
    }

    @Override
    protected void onPreExecute() {
        categoriasInterface.showProgressDialog();
    }

    @Override
    protected HashMap<String, Object> doInBackground(Void... voids) {
        try {
            // Any exception from the request or from Respuesta.mapa becomes a null result, which
            // onPostExecute reports with the generic error text.
            return Respuesta.mapa(Conexion.post(Constans.API_URL_FIRESTORE + (modo == MODO_RECOMPENSAS ? "ConsultaRecompensas" : "ConsultaCupon"), json, null));
        } catch (Exception e) {
            Log.e("AsyncTaskConsultasFirestoreCupon", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        // Dismissed before any check, so the dialog also closes on the early return for a null
        // response.
        categoriasInterface.dismissProgressDialog();
        if (respuesta == null) {
            Utils.toastGenerico(activity, activity.getString(R.string.errorGeneral));
            return;
        }
        Gson gson = new Gson();
        // A reply that reports failure shows the server's message. validarData below still runs on
        // the lists as they stand.
        if (!Respuesta.exitosa(respuesta)) {
            Utils.toastGenerico(activity, Respuesta.mensaje(respuesta));
        } else if (modo == MODO_RECOMPENSAS) {
            recompensas.clear();
            // datos is re-serialised to JSON and read back with a TypeToken, which turns the
            // generic maps of the response into typed TipoRecompensaCupon objects.
            recompensas.addAll(gson.<ArrayList<TipoRecompensaCupon>>fromJson(gson.toJson(respuesta.get("datos")), new TypeToken<ArrayList<TipoRecompensaCupon>>() {}.getType()));
            adapter.notifyDataSetChanged();
        } else {
            cupones.addAll(gson.<ArrayList<detalleCupon>>fromJson(gson.toJson(respuesta.get("datos")), new TypeToken<ArrayList<detalleCupon>>() {}.getType()));
        }
        // In cupon mode the check also counts entries left from earlier runs, since cupones is
        // never cleared here.
        categoriasInterface.validarData(modo == MODO_RECOMPENSAS ? !recompensas.isEmpty() : !cupones.isEmpty());
    }
}
