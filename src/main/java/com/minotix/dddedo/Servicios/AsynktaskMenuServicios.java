/*
 * Loads the services menu of principal service "2" for the logged-in store. The login number is
 * read once when the task is built. The background step calls the static consultar, which can also
 * be used without a task. On the UI thread, the caller's list is replaced and the adapter is
 * notified, or a generic error toast is shown.
 */
package com.minotix.dddedo.Servicios;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.menuInicial.ServiciosActivity;
import com.minotix.dddedo.adapter.AdapterMenuServicios;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Trae el menu de servicios (servicio principal 2) de la tienda y llena la grilla.
 */
public class AsynktaskMenuServicios extends AsyncTask<Void, Void, ArrayList<SubServiciosPrincipalesVO>> {

    private final ServiciosActivity activity;
    private final List<SubServiciosPrincipalesVO> lista;
    private final AdapterMenuServicios adapter;
    private final String celular;

    public AsynktaskMenuServicios(ServiciosActivity activity, List<SubServiciosPrincipalesVO> lista, AdapterMenuServicios adapter) {
        this.activity = activity;
        this.lista = lista;
        this.adapter = adapter;
        // Read here on the UI thread, so the background step uses this value instead of reading
        // preferences itself.
        this.celular = SharedPreferencesDDDEDO.getNumeroCelularLogin(activity);
    }

    /** Los servicios derivados de un servicio principal habilitados para la tienda. */
    static ArrayList<SubServiciosPrincipalesVO> consultar(String celular, String idServicioPrincipal) throws IOException {
        // Posts the login number and the principal service id. The reply must be a JSON array of
        // sub-services. An empty body yields null, and network errors propagate as IOException.
        JsonObject json = new JsonObject();
        json.addProperty("usuario", celular);
        json.addProperty("idServicioPrincipal", idServicioPrincipal);
        String respuesta = Conexion.post(Constans.API_URL_SERVICIOS + "SubServicios/", json.toString(), Constans.STR_AUTORIZACION_DATAUSER);
        return new Gson().fromJson(respuesta, new TypeToken<ArrayList<SubServiciosPrincipalesVO>>() {}.getType());
    }

    @Override
    protected void onPreExecute() {
        activity.showProgressDialog();
    }

    @Override
    protected ArrayList<SubServiciosPrincipalesVO> doInBackground(Void... voids) {
        try {
            // Any exception, including parsing errors, becomes null.
            return consultar(celular, "2");
        } catch (Exception e) {
            Log.e("AsynktaskMenuServicios", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<SubServiciosPrincipalesVO> servicios) {
        activity.dismissProgressDialog();
        // Null covers both a failed request and an empty reply.
        if (servicios == null) {
            Utils.toastGenerico(activity, activity.getString(R.string.errorGeneral));
            return;
        }
        // Replaced in place because the adapter reads this same list; clearing first avoids
        // duplicates on repeated loads.
        lista.clear();
        lista.addAll(servicios);
        adapter.notifyDataSetChanged();
    }
}
