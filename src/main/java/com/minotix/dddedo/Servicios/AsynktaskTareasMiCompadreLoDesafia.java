/*
 * Fetches the companies with pending photo challenges for the logged-in store line. The request
 * posts {lineaAliado} to the Mi Compadre Lo Desafia URL off the UI thread. The reply is read as a
 * JSON array of MiCompadreDesafiaNuevo. The caller's list is refilled in place before the adapter
 * is notified.
 */
package com.minotix.dddedo.Servicios;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.activities.MiCompadreLoDesafiaActivity;
import com.minotix.dddedo.adapter.AdapterEmpresasRetos;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.MiCompadreDesafiaNuevo;

import java.util.List;

/**
 * Trae las empresas con los retos de fotos pendientes para la linea de la tienda, llena la lista y
 * avisa al adaptador.
 */
public class AsynktaskTareasMiCompadreLoDesafia extends AsyncTask<Void, Void, List<MiCompadreDesafiaNuevo>> {

    private final MiCompadreLoDesafiaActivity activity;
    /**
     * This list belongs to the caller and is mutated here instead of being replaced.
     */
    private final List<MiCompadreDesafiaNuevo> listaEmpresas;
    private final AdapterEmpresasRetos adapter;

    public AsynktaskTareasMiCompadreLoDesafia(MiCompadreLoDesafiaActivity activity, List<MiCompadreDesafiaNuevo> listaEmpresas, AdapterEmpresasRetos adapter) {
        this.activity = activity;
        this.listaEmpresas = listaEmpresas;
        this.adapter = adapter;
    }

    @Override
    protected void onPreExecute() {
        activity.showProgressDialog();
    }

    @Override
    protected List<MiCompadreDesafiaNuevo> doInBackground(Void... voids) {
        JsonObject cuerpo = new JsonObject();
        // The logged-in phone number is read here, in the background, from the activity's
        // preferences.
        cuerpo.addProperty("lineaAliado", SharedPreferencesDDDEDO.getNumeroCelularLogin(activity));
        try {
            String json = Conexion.post(Constans.API_URL_COMPADRE_LO_DESAFIA, cuerpo.toString(), "Basic " + Constans.STR_AUTORIZATION);
            // The reply must be a JSON array. Any exception, including a non-array body, gives
            // null. A null from Gson, as for an empty body, takes the same error path.
            return new Gson().fromJson(json, new TypeToken<List<MiCompadreDesafiaNuevo>>() {}.getType());
        } catch (Exception e) {
            Log.e("TareasMiCompadre", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<MiCompadreDesafiaNuevo> empresas) {
        // If the screen is closing, nothing is touched and the dialog is not dismissed.
        if (activity.isFinishing()) return;
        activity.dismissProgressDialog();
        // On failure the previous items stay in the list and only a toast is shown.
        if (empresas == null) {
            Utils.toastGenerico(activity, "No fue posible consultar los retos, intente de nuevo");
            return;
        }
        // Clearing and then adding keeps the same list object, so the reference the caller passed
        // holds only the new companies, even when the reply is empty.
        listaEmpresas.clear();
        listaEmpresas.addAll(empresas);
        adapter.notifyDataSetChanged();
    }
}
