/*
 * Builds the login request from the credentials, user, PIN and device id, posts it to the general
 * API in the background, and acts on the reply on the main thread. A reply that Respuesta.exitosa
 * rejects, or a failed request, only shows a toast. On success the token is stored and the session
 * is flagged as started first. Then either the PIN-change screen opens in mandatory mode, or the
 * view runs login, obtieneRoles and obtieneDatos in that order.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonObject;
import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ActivityCambioPin;
import com.minotix.dddedo.interfaces.LoginView;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

/**
 * Inicia sesion con el celular y el PIN cifrados: guarda el token que entrega el servicio y sigue
 * con la cuenta, los roles y los datos del usuario; con un PIN generado pide cambiarlo primero.
 */
public class AsynkLogin extends AsyncTask<Void, Void, HashMap<String, Object>> {

    private final Activity activity;
    private final String credenciales, usuario, pin, imei;
    private final Typeface font;
    private final LoginView view;

    public AsynkLogin(Activity activity, String credenciales, String usuario, String pin, Typeface font, String imei, LoginView view) {
        this.activity = activity;
        this.credenciales = credenciales;
        this.usuario = usuario;
        this.pin = pin;
        this.font = font;
        this.imei = imei;
        this.view = view;
    }

    @Override
    protected void onPreExecute() {
        view.showProgressDialog();
    }

    @Override
    protected HashMap<String, Object> doInBackground(Void... voids) {
        // The body has three parts: Credenciales as given, Consulta with user, PIN and device id,
        // and Tipo with fixed values, giving
        // {"Credenciales":…,"Consulta":{"Usuario":…,"Pin":…,"Imei":…},"Tipo":{"TipoTx":"0","ServicioTx":"1"}}.
        JsonObject consulta = new JsonObject();
        consulta.addProperty("Usuario", usuario);
        consulta.addProperty("Pin", pin);
        consulta.addProperty("Imei", imei);
        JsonObject tipo = new JsonObject();
        tipo.addProperty("TipoTx", "0");
        tipo.addProperty("ServicioTx", "1");
        JsonObject json = new JsonObject();
        json.addProperty("Credenciales", credenciales);
        json.add("Consulta", consulta);
        json.add("Tipo", tipo);
        try {
            return Respuesta.mapa(Conexion.post(Constans.API_URL, json.toString(), null));
        } catch (Exception e) {
            Log.e("AsynkLogin", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        view.dismissProgressDialog();
        if (!Respuesta.exitosa(respuesta)) {
            Utils.toastGenerico(activity, respuesta == null ? activity.getString(R.string.errorGeneral) : Respuesta.mensaje(respuesta));
            return;
        }
        // The token and session flag are saved before the PIN check, so they are stored even when
        // the user is sent to change a generated PIN.
        SharedPreferencesDDDEDO.setToken(activity, Respuesta.texto(respuesta, "TOKEN"));
        SharedPreferencesDDDEDO.setInicioSesion(activity, true);
        // Only a Boolean true counts here; a string "true" or a missing key falls through to the
        // normal login path.
        if (Boolean.TRUE.equals(respuesta.get("PIN_GENERADO"))) {
            Intent intent = new Intent(activity, ActivityCambioPin.class);
            // ActivityCambioPin receives Obligatorio=true, and on this path login, obtieneRoles
            // and obtieneDatos are not called.
            intent.putExtra("Obligatorio", true);
            activity.startActivity(intent);
            return;
        }
        view.login(usuario, pin);
        view.obtieneRoles();
        view.obtieneDatos();
    }
}
