package com.minotix.dddedo.Servicios.ServiciosMarketplace;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.minotix.dddedo.Servicios.Conexion;
import com.minotix.dddedo.adapter.AdapterEncuestas;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.vo.encuestasVO;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Trae las encuestas SuperVeci abiertas para la tienda y llena la lista.
 */
public class AsyncTaskEncuestas extends AsyncTask<Void, Void, encuestasVO[]> {

    private final Activity activity;
    private final ArrayList<encuestasVO> encuestas;
    private final AdapterEncuestas adapter;

    public AsyncTaskEncuestas(Activity activity, ArrayList<encuestasVO> encuestas, AdapterEncuestas adapter) {
        this.activity = activity;
        this.encuestas = encuestas;
        this.adapter = adapter;
    }

    @Override
    protected encuestasVO[] doInBackground(Void... voids) {
        try {
            return new Gson().fromJson(Conexion.post(Constans.URL_SUPERLIKERS_APRENDE, AsyncTaskPointsEncuestas.cuerpo(activity), null), encuestasVO[].class);
        } catch (Exception e) {
            Log.e("AsyncTaskEncuestas", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(encuestasVO[] lista) {
        if (lista == null || activity.isFinishing()) return;
        encuestas.clear();
        encuestas.addAll(Arrays.asList(lista));
        adapter.notifyDataSetChanged();
    }

}
