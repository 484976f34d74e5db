/*
 * Checks whether the logged-in store belongs to SuperVeci and opens the home dialog only when it
 * does. The store code is derived from the saved user id at construction. The background call
 * posts {codigo} and reads the boolean superVeci from the reply. Every failure counts as not a
 * member.
 */
package com.minotix.dddedo.Servicios.ServiciosComunidad;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minotix.dddedo.Servicios.Conexion;
import com.minotix.dddedo.interfaces.InterfaceHome;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

/**
 * Consulta si la tienda pertenece al programa SuperVeci; si pertenece, habilita su boton
 * (llamarPrimerDialog).
 */
public class AsyncTaskClientessuperVeci extends AsyncTask<Void, Void, Boolean> {

    private final InterfaceHome interfaceHome;
    private final String codigo;

    public AsyncTaskClientessuperVeci(Activity activity, InterfaceHome interfaceHome) {
        this.interfaceHome = interfaceHome;
        HashMap<String, String> datos = SharedPreferencesDDDEDO.getDatosUsuario(activity);
        // With no saved user data, an empty code is sent. Otherwise the numeric user id goes
        // through Utils.generarCod.
        this.codigo = datos == null ? "" : Utils.generarCod(Integer.parseInt(datos.get(Constans.MAP_IDUSUARIO)));
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            JsonObject json = new JsonObject();
            json.addProperty("codigo", codigo);
            String respuesta = Conexion.post(Constans.URL_9443 + "ClientesSuperVeci/", json.toString(), Constans.STR_AUTORIZACION_DATAUSER);
            // A missing superVeci field, a reply that is not an object, or a network error all end
            // in the catch and give false.
            return JsonParser.parseString(respuesta).getAsJsonObject().get("superVeci").getAsBoolean();
        } catch (Exception e) {
            Log.e("AsyncTaskClientessuperVeci", e.toString());
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean superVeci) {
        // Nothing happens on false; there is no progress dialog or message in either case.
        if (superVeci) interfaceHome.llamarPrimerDialog();
    }
}
