/*
 * Posts the acceptance of the terms document to the terms service in the background, using its own
 * progress dialog rather than the caller's. On success, gotoHome moves the caller on. A rejected
 * reply or a failed request leaves the screen as it is and shows a toast with the reason.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.InterfaceTyC;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

/**
 * Registra que la tienda acepto el documento de terminos y condiciones y sigue al inicio.
 */
public class AsyncTaskTyCSave extends AsyncTask<Void, Void, HashMap<String, Object>> {

    private final Activity activity;
    private final String json;
    private final InterfaceTyC interfaz;
    private final ProgressDialog progressDialog;

    public AsyncTaskTyCSave(Activity activity, String json, InterfaceTyC interfaz) {
        this.activity = activity;
        this.json = json;
        this.interfaz = interfaz;
        // Because it is created here from the activity passed in, the dialog belongs to that
        // activity; it is shown in onPreExecute and dismissed in onPostExecute.
        progressDialog = new ProgressDialog(activity);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setMessage(activity.getString(R.string.msgProgressDialog));
        // Not cancelable, so the user cannot close it with back while the acceptance is being
        // sent.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected HashMap<String, Object> doInBackground(Void... voids) {
        try {
            // The authorization header is the shared constant prefixed with the Basic scheme.
            return Respuesta.mapa(Conexion.post(Constans.URL_9451 + "TerminosCondiciones/Aceptar/", json, "Basic " + Constans.STR_AUTORIZATION));
        } catch (Exception e) {
            Log.e("AsyncTaskTyCSave", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        // Dismissed on every outcome before branching, so neither gotoHome nor the toast runs
        // behind the dialog.
        progressDialog.dismiss();
        if (Respuesta.exitosa(respuesta)) interfaz.gotoHome();
        else Utils.toastGenerico(activity, respuesta == null ? activity.getString(R.string.errorGeneral) : Respuesta.mensaje(respuesta));
    }
}
