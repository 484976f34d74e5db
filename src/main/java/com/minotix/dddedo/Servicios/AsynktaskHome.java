/*
 * Loads the home service tiles for the logged-in store. The login number is read when the task is
 * built. If there is none, the task cancels itself before running. Otherwise it posts the number
 * to MenuPrincipal/ in the background, parses the reply into a list and, if the fragment is still
 * attached, replaces the caller's list and passes it to the adapter.
 */
package com.minotix.dddedo.Servicios;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.R;
import com.minotix.dddedo.adapter.AdapterServiciosNew;
import com.minotix.dddedo.fragment.new_HomeFragment;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.ServiciosVO;

import java.util.List;

/**
 * Trae los mosaicos de servicios del inicio para la tienda y los entrega al adaptador (que aplica
 * el filtro de ciudad).
 */
public class AsynktaskHome extends AsyncTask<Void, Void, List<ServiciosVO>> {

    private final new_HomeFragment fragment;
    private final List<ServiciosVO> lista;
    private final AdapterServiciosNew adapter;
    /**
     * Null when the fragment was not attached at construction, which onPreExecute takes as the
     * signal to cancel.
     */
    private final String celular;

    public AsynktaskHome(new_HomeFragment fragment, List<ServiciosVO> lista, AdapterServiciosNew adapter) {
        this.fragment = fragment;
        this.lista = lista;
        this.adapter = adapter;
        // La pantalla pudo cambiar de pestana mientras llegaba el municipio.
        this.celular = fragment.isAdded() ? SharedPreferencesDDDEDO.getNumeroCelularLogin(fragment.getContext()) : null;
    }

    @Override
    protected void onPreExecute() {
        // A task cancelled before it runs gets onCancelled instead of onPostExecute, so no dialog
        // is shown and none needs closing.
        if (celular == null) cancel(false);
        else fragment.showProgressDialog();
    }

    @Override
    protected List<ServiciosVO> doInBackground(Void... voids) {
        try {
            JsonObject json = new JsonObject();
            json.addProperty("usuario", celular);
            String respuesta = Conexion.post(Constans.API_URL_SERVICIOS + "MenuPrincipal/", json.toString(), Constans.STR_AUTORIZACION_DATAUSER);
            // Gson returns null for an empty body, which then ends like a failed request.
            return new Gson().fromJson(respuesta, new TypeToken<List<ServiciosVO>>() {}.getType());
        } catch (Exception e) {
            Log.e("AsynktaskHome", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<ServiciosVO> servicios) {
        // Closed before the isAdded check, so the dialog does not stay open when the fragment has
        // gone.
        fragment.dismissProgressDialog();
        if (!fragment.isAdded()) return;
        if (servicios == null) {
            Utils.toastGenerico(fragment.getContext(), fragment.getString(R.string.errorGeneral));
            return;
        }
        // The caller's list is replaced in place, so it holds only this reply, and that same list
        // is what the adapter receives.
        lista.clear();
        lista.addAll(servicios);
        adapter.setData(lista);
    }
}
