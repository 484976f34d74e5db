/*
 * Fetches which features are enabled for the store, as a map from feature name to Boolean, and
 * saves it in shared preferences. No progress dialog or message is shown. On failure the exception
 * is logged and nothing is written.
 */
package com.minotix.dddedo.Servicios;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;

import java.util.HashMap;

/**
 * Trae las funcionalidades habilitadas para la tienda (recargas, paquetes, Nequi, ...) y las guarda.
 */
public class AsynkTaskFuncRoles extends AsyncTask<Void, Void, HashMap<String, Boolean>> {

    private final Context context;
    private final String json;

    public AsynkTaskFuncRoles(Context context, String json) {
        this.context = context;
        this.json = json;
    }

    @Override
    protected HashMap<String, Boolean> doInBackground(Void... voids) {
        try {
            String respuesta = Conexion.post(Constans.URL_9443 + "FuncionalidadesRoles/", json, Constans.STR_AUTORIZACION_DATAUSER);
            // Gson reads each value as a Boolean, so JSON true and false map directly.
            return new Gson().fromJson(respuesta, new TypeToken<HashMap<String, Boolean>>() {}.getType());
        } catch (Exception e) {
            Log.e("AsynkTaskFuncRoles", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Boolean> roles) {
        // On a null map setRoles is not called, so roles stored earlier stay in place.
        if (roles != null) SharedPreferencesDDDEDO.setRoles(context, roles);
    }
}
