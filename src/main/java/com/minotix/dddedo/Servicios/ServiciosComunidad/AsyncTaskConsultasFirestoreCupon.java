package com.minotix.dddedo.Servicios.ServiciosComunidad;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.Conexion;
import com.minotix.dddedo.Servicios.Respuesta;
import com.minotix.dddedo.interfaces.Ecommerce.CategoriasInterface;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.detalleCupon;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Consulta el detalle de un cupon de promocion (CuponComunidad) y lo agrega a la lista dada;
 * validarData recibe si el cupon tiene detalle. Los callers usan el modo 1 (cupon) y pasan null en
 * los dos ultimos parametros.
 */
public class AsyncTaskConsultasFirestoreCupon extends AsyncTask<Void, Void, HashMap<String, Object>> {

    private final Activity activity;
    private final String json;
    private final ArrayList<detalleCupon> cupones;
    private final CategoriasInterface categoriasInterface;

    public AsyncTaskConsultasFirestoreCupon(Activity activity, String json, ArrayList<detalleCupon> cupones, CategoriasInterface categoriasInterface, int modo, Object lista, Object adapter) {
        this.activity = activity;
        this.json = json;
        this.cupones = cupones;
        this.categoriasInterface = categoriasInterface;
    }

    @Override
    protected void onPreExecute() {
        categoriasInterface.showProgressDialog();
    }

    @Override
    protected HashMap<String, Object> doInBackground(Void... voids) {
        try {
            return Respuesta.mapa(Conexion.post(Constans.API_URL_FIRESTORE + "ConsultaCupon", json, null));
        } catch (Exception e) {
            Log.e("AsyncTaskConsultasFirestoreCupon", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        categoriasInterface.dismissProgressDialog();
        if (respuesta == null) {
            Utils.toastGenerico(activity, activity.getString(R.string.errorGeneral));
            return;
        }
        if (Respuesta.exitosa(respuesta)) {
            Gson gson = new Gson();
            cupones.addAll(gson.<ArrayList<detalleCupon>>fromJson(gson.toJson(respuesta.get("datos")), new TypeToken<ArrayList<detalleCupon>>() {}.getType()));
        } else {
            Utils.toastGenerico(activity, Respuesta.mensaje(respuesta));
        }
        categoriasInterface.validarData(!cupones.isEmpty());
    }
}
