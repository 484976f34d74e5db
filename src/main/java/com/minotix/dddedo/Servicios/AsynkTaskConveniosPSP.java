/*
 * Loads companies with a collection agreement from Convenios/ and appends them to a list owned by
 * the caller. It then hands that same list to the screen's adapter. The request body is fixed at
 * construction: the public constructor sends an empty JSON object, and the package-private one
 * lets a subclass send a filter. onPostExecute hides the progress dialog before showing an error
 * or updating the list.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.BusquedaConvenio;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.EmpresaConvenioPSPVO;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Consulta todas las empresas con convenio de recaudo y las agrega a la lista que la pantalla ya
 * muestra.
 */
public class AsynkTaskConveniosPSP extends AsyncTask<Void, Void, HashMap<String, Object>> {

    /**
     * Shared with the screen. This task only appends to it and never clears it.
     */
    private final ArrayList<EmpresaConvenioPSPVO> convenios;
    private final String cuerpo;
    private final Activity activity;
    private final BusquedaConvenio busquedaConvenio;

    public AsynkTaskConveniosPSP(ArrayList<EmpresaConvenioPSPVO> convenios, Activity activity, BusquedaConvenio busquedaConvenio) {
        this(convenios, "{}", activity, busquedaConvenio);
    }

    /**
     * AsynkTaskConveniosxCatPSP uses this constructor to send {"id_categoria": ...} instead of
     * "{}".
     */
    AsynkTaskConveniosPSP(ArrayList<EmpresaConvenioPSPVO> convenios, String cuerpo, Activity activity, BusquedaConvenio busquedaConvenio) {
        this.convenios = convenios;
        this.cuerpo = cuerpo;
        this.activity = activity;
        this.busquedaConvenio = busquedaConvenio;
    }

    @Override
    protected void onPreExecute() {
        busquedaConvenio.showProgressDialog();
    }

    @Override
    protected HashMap<String, Object> doInBackground(Void... voids) {
        try {
            return Respuesta.mapa(Conexion.post(Constans.API_URL_SERVICIOS + "Convenios/", cuerpo, null));
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        busquedaConvenio.dismissProgressDialog();
        if (!Respuesta.exitosa(respuesta)) {
            // Null means the request threw; otherwise the service message explains the failure. In
            // both cases the list and the adapter are left untouched.
            Utils.toastGenerico(activity, respuesta == null ? activity.getString(R.string.errorGeneral) : Respuesta.mensaje(respuesta));
            return;
        }
        Gson gson = new Gson();
        // New entries go after any already in the list. "datos" is re-serialized and parsed with a
        // TypeToken to get typed EmpresaConvenioPSPVO elements.
        convenios.addAll(gson.<ArrayList<EmpresaConvenioPSPVO>>fromJson(gson.toJson(respuesta.get("datos")), new TypeToken<ArrayList<EmpresaConvenioPSPVO>>() {}.getType()));
        busquedaConvenio.inicializaAdapter(convenios);
    }
}
