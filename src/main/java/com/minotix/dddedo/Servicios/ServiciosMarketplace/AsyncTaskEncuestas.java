/*
 * Asks the surveys endpoint under API_URL_FIRESTORE for the logged-in store's surveys and shows
 * them in a RecyclerView. doInBackground posts the store phone as lineaAliado with a "Basic "
 * authorization header and parses the reply into encuestasVO items, or returns null on any
 * exception. onPostExecute stops if the activity is finishing and shows a toast on null. Otherwise
 * it replaces the shared list's contents and notifies the adapter.
 */
package com.minotix.dddedo.Servicios.ServiciosMarketplace;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.Servicios.Conexion;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.encuestasVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Trae las encuestas que la tienda aun no ha respondido, llena la lista y avisa al adaptador.
 */
public class AsyncTaskEncuestas extends AsyncTask<Void, Void, List<encuestasVO>> {

    private final Activity activity;
    private final ArrayList<encuestasVO> encuestas;
    private final RecyclerView.Adapter<?> adapter;

    public AsyncTaskEncuestas(Activity activity, ArrayList<encuestasVO> encuestas, RecyclerView.Adapter<?> adapter) {
        this.activity = activity;
        this.encuestas = encuestas;
        this.adapter = adapter;
    }

    @Override
    protected List<encuestasVO> doInBackground(Void... voids) {
        // The body is built outside the try, so only the network call and the parse fall back to
        // null.
        JsonObject cuerpo = new JsonObject();
        cuerpo.addProperty("lineaAliado", SharedPreferencesDDDEDO.getNumeroCelularLogin(activity));
        try {
            String json = Conexion.post(Constans.API_URL_FIRESTORE + "Encuestas", cuerpo.toString(), "Basic " + Constans.STR_AUTORIZATION);
            return new Gson().fromJson(json, new TypeToken<List<encuestasVO>>() {}.getType());
        } catch (Exception e) {
            Log.e("AsyncTaskEncuestas", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<encuestasVO> lista) {
        if (activity.isFinishing()) return;
        if (lista == null) {
            Utils.toastGenerico(activity, "No fue posible consultar las encuestas, intente de nuevo");
            return;
        }
        // Clear then addAll changes the caller's list in place, so the adapter shows the new items
        // only if it holds this same list.
        encuestas.clear();
        encuestas.addAll(lista);
        adapter.notifyDataSetChanged();
    }
}
