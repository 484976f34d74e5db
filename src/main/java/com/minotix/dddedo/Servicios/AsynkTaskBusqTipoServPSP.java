/*
 * Requests the service categories in the background. When Respuesta.exitosa accepts the reply, it
 * appends the parsed categories to the caller's list and hands that same list to
 * inicializaAdapter. A failure shows a toast and leaves the list untouched. The list is appended
 * to, not cleared, so running the task twice on the same list adds the categories twice.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.BusqTipoServ;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.TipoServiciosPSPVO;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Consulta los tipos de servicio (categorias) de los convenios de recaudo y los agrega a la
 * lista que la pantalla ya muestra.
 */
public class AsynkTaskBusqTipoServPSP extends AsyncTask<Void, Void, HashMap<String, Object>> {

    private final ArrayList<TipoServiciosPSPVO> tipos;
    private final Activity activity;
    private final BusqTipoServ busqTipoServ;

    public AsynkTaskBusqTipoServPSP(ArrayList<TipoServiciosPSPVO> tipos, Activity activity, BusqTipoServ busqTipoServ) {
        this.tipos = tipos;
        this.activity = activity;
        this.busqTipoServ = busqTipoServ;
    }

    @Override
    protected void onPreExecute() {
        busqTipoServ.showProgressDialog();
    }

    @Override
    protected HashMap<String, Object> doInBackground(Void... voids) {
        try {
            // The categories call takes no filter, so the body is the literal empty object "{}".
            return Respuesta.mapa(Conexion.post(Constans.API_URL_SERVICIOS + "Categorias/", "{}", null));
        } catch (Exception e) {
            Log.e("AsynkTaskBusqTipoServPSP", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        busqTipoServ.dismissProgressDialog();
        if (!Respuesta.exitosa(respuesta)) {
            Utils.toastGenerico(activity, respuesta == null ? activity.getString(R.string.errorGeneral) : Respuesta.mensaje(respuesta));
            return;
        }
        Gson gson = new Gson();
        // respuesta.get("datos") is a plain Object, so it is written back to JSON and reparsed
        // with a TypeToken to get typed TipoServiciosPSPVO items.
        tipos.addAll(gson.<ArrayList<TipoServiciosPSPVO>>fromJson(gson.toJson(respuesta.get("datos")), new TypeToken<ArrayList<TipoServiciosPSPVO>>() {}.getType()));
        busqTipoServ.inicializaAdapter(tipos);
    }
}
