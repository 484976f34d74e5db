/*
 * Loads payment points near the device position and draws them on a clustered map. The constructor
 * turns the coordinates into a {latitud, longitud} JSON body. doInBackground fetches a list of
 * maps from PuntosPago/. onPostExecute adds one DatosMapa per point, re-clusters once and moves
 * the camera through MapEfecty.
 */
package com.minotix.dddedo.Servicios;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.maps.android.clustering.ClusterManager;
import com.minotix.dddedo.interfaces.MapEfecty;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.vo.DatosMapa;

import java.util.HashMap;
import java.util.List;

/**
 * Trae los puntos de pago cercanos a la posicion del dispositivo, los agrega al mapa y lleva la
 * camara a esa posicion.
 */
public class AsynkTaskItemsMapa extends AsyncTask<Void, Void, List<HashMap<String, String>>> {

    private final ClusterManager<DatosMapa> clusterManager;
    private final MapEfecty mapa;
    private final String json;

    /**
     * Argument order matters: longitude comes before latitude, although each lands under its own
     * named JSON key.
     */
    public AsynkTaskItemsMapa(Context context, ClusterManager<DatosMapa> clusterManager, MapEfecty mapa, double longitud, double latitud) {
        this.clusterManager = clusterManager;
        this.mapa = mapa;
        JsonObject posicion = new JsonObject();
        posicion.addProperty("latitud", latitud);
        posicion.addProperty("longitud", longitud);
        this.json = posicion.toString();
    }

    @Override
    protected void onPreExecute() {
        mapa.showProgressDialog();
    }

    @Override
    protected List<HashMap<String, String>> doInBackground(Void... voids) {
        try {
            return TareaServicio.consultarLista(Constans.API_URL_GIROS + "PuntosPago/", json);
        } catch (Exception e) {
            Log.e("ItemsMapa", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<HashMap<String, String>> puntos) {
        mapa.dismissProgressDialog();
        // The progress dialog is already hidden at this point, so a failed fetch or a null cluster
        // manager still frees the screen, with no points added.
        if (puntos == null || clusterManager == null) return;
        for (HashMap<String, String> p : puntos) {
            // Each point must carry numeric "latitud" and "longitud" strings, because
            // Double.parseDouble throws on a missing or non-numeric value.
            clusterManager.addItem(new DatosMapa(Double.parseDouble(p.get("latitud")), Double.parseDouble(p.get("longitud")), p.get("nombre")));
        }
        // Clustering runs once, after every item is added, rather than once per item.
        clusterManager.cluster();
        mapa.changeCamera(clusterManager);
    }
}
