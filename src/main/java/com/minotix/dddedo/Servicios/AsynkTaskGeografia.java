package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.InterfaceHome;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;

/**
 * Consulta el municipio de la linea del usuario; con el muestra el menu y luego habilita el boton
 * flotante de pedidos.
 */
public class AsynkTaskGeografia extends AsyncTask<Void, Void, String> {

    private final Activity activity;
    private final String linea;
    private final InterfaceHome interfaceHome;

    public AsynkTaskGeografia(Activity activity, String linea, InterfaceHome interfaceHome) {
        this.activity = activity;
        this.linea = linea;
        this.interfaceHome = interfaceHome;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            JsonObject json = new JsonObject();
            json.addProperty("linea", linea);
            String respuesta = Conexion.post(Constans.URL_9443 + "Geografia/", json.toString(), Constans.STR_AUTORIZACION_DATAUSER);
            return JsonParser.parseString(respuesta).getAsJsonObject().get("municipio").getAsString();
        } catch (Exception e) {
            Log.e("AsynkTaskGeografia", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(String municipio) {
        // La pestana de inicio que pidio el menu ya no esta en pantalla.
        if (interfaceHome instanceof Fragment && !((Fragment) interfaceHome).isAdded()) return;
        if (municipio == null) {
            Utils.toastGenerico(activity, activity.getString(R.string.errorGeneral));
            return;
        }
        // showMenu fija estadoMenu, que intentFloatingButton lee.
        interfaceHome.showMenu(municipio.toUpperCase());
        interfaceHome.intentFloatingButton(activity);
    }
}
