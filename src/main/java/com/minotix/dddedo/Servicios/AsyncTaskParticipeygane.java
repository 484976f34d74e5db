/*
 * Loads the campaign list in the background and, on the main thread, replaces the contents of a
 * list the caller shares with its RecyclerView adapter. The list is changed only in onPostExecute,
 * so it is never modified off the main thread. After that the adapter is refreshed, and
 * validarData reports whether the list ended up empty.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.interfaces.Ecommerce.CategoriasInterface;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.vo.ParticipeyganeVO;

import java.util.ArrayList;

/**
 * Trae las campanas de "Participe y gane" de la tienda ({"codigo"}), llena la lista y avisa si
 * quedo vacia. El adaptador es el de la lista (AdapterParticipeygane).
 */
public class AsyncTaskParticipeygane extends AsyncTask<Void, Void, ArrayList<ParticipeyganeVO>> {

    private final Activity activity;
    private final CategoriasInterface interfaz;
    /**
     * The caller owns this list and binds it to the adapter, and this task clears and refills it
     * in place instead of replacing it.
     */
    private final ArrayList<ParticipeyganeVO> campanas;
    private final RecyclerView.Adapter<?> adapter;
    private final String json;

    public AsyncTaskParticipeygane(Activity activity, CategoriasInterface interfaz, ArrayList<ParticipeyganeVO> campanas, RecyclerView.Adapter<?> adapter, String json) {
        this.activity = activity;
        this.interfaz = interfaz;
        this.campanas = campanas;
        this.adapter = adapter;
        this.json = json;
    }

    @Override
    protected void onPreExecute() {
        interfaz.showProgressDialog();
    }

    @Override
    protected ArrayList<ParticipeyganeVO> doInBackground(Void... voids) {
        try {
            String respuesta = Conexion.post(Constans.URL_9443 + "Participeygane/", json, Constans.STR_AUTORIZACION_DATAUSER);
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds ParticipeyganeVO objects rather than maps.
            return new Gson().fromJson(respuesta, new TypeToken<ArrayList<ParticipeyganeVO>>() {}.getType());
        } catch (Exception e) {
            Log.e("AsyncTaskParticipeygane", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<ParticipeyganeVO> lista) {
        interfaz.dismissProgressDialog();
        // If the activity is closing, the list and adapter are left untouched, but the progress
        // dialog has already been dismissed above.
        if (activity.isFinishing()) return;
        campanas.clear();
        // A failed request leaves the list empty, so validarData(true) is reported both for an
        // error and for a truly empty reply.
        if (lista != null) campanas.addAll(lista);
        adapter.notifyDataSetChanged();
        interfaz.validarData(campanas.isEmpty());
    }
}
