/*
 * Fetches the logged-in user's data from DataUser/, saves it to shared preferences and tells the
 * login view that sign-in is complete. doInBackground posts with the DataUser authorization value
 * and parses the body as a string-to-string map. The progress dialog wraps the call. A failure at
 * any step ends with the generic error toast, and nothing is saved.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.LoginView;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

/**
 * Trae los datos del usuario (identificacion, nombres, correo, codigo), los guarda y termina el
 * ingreso.
 */
public class AsynkTaskDataUser extends AsyncTask<Void, Void, HashMap<String, String>> {

    private final Activity activity;
    private final String json;
    private final LoginView view;

    public AsynkTaskDataUser(Activity activity, String json, LoginView view) {
        this.activity = activity;
        this.json = json;
        this.view = view;
    }

    @Override
    protected void onPreExecute() {
        view.showProgressDialog();
    }

    @Override
    protected HashMap<String, String> doInBackground(Void... voids) {
        try {
            String respuesta = Conexion.post(Constans.URL_9443 + "DataUser/", json, Constans.STR_AUTORIZACION_DATAUSER);
            return new Gson().fromJson(respuesta, new TypeToken<HashMap<String, String>>() {}.getType());
        } catch (Exception e) {
            Log.e("AsynkTaskDataUser", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, String> datos) {
        view.dismissProgressDialog();
        // The reply counts as valid only if it parsed and carries a MAP_IDUSUARIO value. Otherwise
        // nothing is stored and ingresoCorrecto is not called.
        if (datos == null || datos.get(Constans.MAP_IDUSUARIO) == null) {
            Utils.toastGenerico(activity, activity.getString(R.string.errorGeneral));
            return;
        }
        // Stored before ingresoCorrecto runs, so anything it starts can already read the user
        // data.
        SharedPreferencesDDDEDO.setDatosUsuario(activity, datos);
        view.ingresoCorrecto();
    }
}
