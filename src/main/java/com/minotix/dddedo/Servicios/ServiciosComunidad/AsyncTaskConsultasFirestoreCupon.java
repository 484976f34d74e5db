package com.minotix.dddedo.Servicios.ServiciosComunidad;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.minotix.dddedo.Servicios.Conexion;
import com.minotix.dddedo.adapter.AdapterConsultasFirestoreCupon;
import com.minotix.dddedo.interfaces.Ecommerce.CategoriasInterface;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.vo.TipoRecompensaCupon;
import com.minotix.dddedo.vo.detalleCupon;

import java.util.ArrayList;

/**
 * Consultas de la comunidad. Modo 1: el cupon ({"cupon"}) que trae un codigo de redencion; llena
 * su detalle y avisa si se puede redimir. Modo 2: las recompensas de la tienda ({"codigo"}),
 * agrupadas por tipo; llena la lista del adaptador y avisa si hay alguna.
 */
public class AsyncTaskConsultasFirestoreCupon extends AsyncTask<Void, Void, Boolean> {

    public static final int MODO_CUPON = 1;
    public static final int MODO_RECOMPENSAS = 2;

    private final Activity activity;
    private final String json;
    private final ArrayList<detalleCupon> cupones;
    private final CategoriasInterface interfaz;
    private final int modo;
    private final ArrayList<TipoRecompensaCupon> recompensas;
    private final AdapterConsultasFirestoreCupon adapter;
    private Object[] leidos;

    public AsyncTaskConsultasFirestoreCupon(Activity activity, String json, ArrayList<detalleCupon> cupones, CategoriasInterface interfaz, int modo,
                                            ArrayList<TipoRecompensaCupon> recompensas, AdapterConsultasFirestoreCupon adapter) {
        this.activity = activity;
        this.json = json;
        this.cupones = cupones;
        this.interfaz = interfaz;
        this.modo = modo;
        this.recompensas = recompensas;
        this.adapter = adapter;
    }

    @Override
    protected void onPreExecute() {
        interfaz.showProgressDialog();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            if (modo == MODO_CUPON) {
                leidos = new Gson().fromJson(Conexion.post(Constans.API_URL_FIRESTORE + "ConsultaCupon", json, null), detalleCupon[].class);
            } else {
                leidos = new Gson().fromJson(Conexion.post(Constans.API_URL_FIRESTORE + "ConsultaRecompensas", json, null), TipoRecompensaCupon[].class);
            }
            return true;
        } catch (Exception e) {
            Log.e("AsyncTaskConsultasFirestoreCupon", e.toString());
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean leido) {
        interfaz.dismissProgressDialog();
        if (activity.isFinishing()) return;
        if (modo == MODO_CUPON) {
            cupones.clear();
            if (leido) for (Object c : leidos) cupones.add((detalleCupon) c);
            interfaz.validarData(!cupones.isEmpty());
        } else {
            recompensas.clear();
            if (leido) for (Object r : leidos) recompensas.add((TipoRecompensaCupon) r);
            adapter.notifyDataSetChanged();
            interfaz.validarData(!recompensas.isEmpty());
        }
    }
}
