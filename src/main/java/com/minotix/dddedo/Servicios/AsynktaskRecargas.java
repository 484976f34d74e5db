/*
 * Loads the submenu of main service "1" for the logged-in line off the UI thread. The progress
 * dialog opens in onPreExecute. The list comes from the shared AsynktaskMenuServicios.consultar.
 * onPostExecute then either warns with the general error or passes the list to inicializeAdapter.
 */
package com.minotix.dddedo.Servicios;

import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.menuInicial.RecargasActivity;
import com.minotix.dddedo.adapter.AdapterMenuOpNew;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;

import java.util.ArrayList;

/**
 * Trae el menu de recargas y apuestas (servicio principal 1) y lo entrega a la pantalla, que arma
 * sus secciones.
 */
public class AsynktaskRecargas extends AsyncTask<Void, Void, ArrayList<SubServiciosPrincipalesVO>> {

    private final RecargasActivity activity;
    private final String celular;

    public AsynktaskRecargas(RecargasActivity activity, AdapterMenuOpNew adapter) {
        this.activity = activity;
        // The phone number is read once, at construction on the calling thread, and not again when
        // the task runs.
        this.celular = SharedPreferencesDDDEDO.getNumeroCelularLogin(activity);
    }

    @Override
    protected void onPreExecute() {
        activity.showProgressDialog();
    }

    @Override
    protected ArrayList<SubServiciosPrincipalesVO> doInBackground(Void... voids) {
        try {
            // A null returned by consultar reaches onPostExecute the same way as a caught failure.
            return AsynktaskMenuServicios.consultar(celular, "1");
        } catch (Exception e) {
            Log.e("AsynktaskRecargas", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<SubServiciosPrincipalesVO> lista) {
        activity.dismissProgressDialog();
        // A null list, whether from an exception or from the query, ends in a toast and leaves the
        // screen's sections untouched.
        if (lista == null) {
            Utils.toastGenerico(activity, activity.getString(R.string.errorGeneral));
            return;
        }
        activity.inicializeAdapter(lista);
    }
}
