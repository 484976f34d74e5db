/*
 * Downloads the news and promotion banners with a GET and, on success, replaces the contents of
 * the shared banner list and tells its adapter to redraw.
 */
package com.minotix.dddedo.Servicios.ServiciosComunidad;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.minotix.dddedo.Servicios.Conexion;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterBanner;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.vo.NovedadesPromos;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Trae los banners de novedades y promociones y llena la tira de banners.
 */
public class AsynkTaskNovPromos extends AsyncTask<Void, Void, NovedadesPromos[]> {

    /**
     * Caller-owned list bound to adapterBanner. It is modified here only in onPostExecute, on the
     * UI thread.
     */
    private final ArrayList<NovedadesPromos> banners;
    private final AdapterBanner adapterBanner;

    public AsynkTaskNovPromos(Activity activity, ArrayList<NovedadesPromos> banners, AdapterBanner adapterBanner) {
        this.banners = banners;
        this.adapterBanner = adapterBanner;
    }

    @Override
    protected NovedadesPromos[] doInBackground(Void... voids) {
        try {
            // The reply must be a JSON array that maps onto NovedadesPromos. Any request or parse
            // failure yields null.
            return new Gson().fromJson(Conexion.get(Constans.URL_9443 + "NovedadesPromos/", Constans.STR_AUTH_BANNER), NovedadesPromos[].class);
        } catch (Exception e) {
            Log.e("AsynkTaskNovPromos", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(NovedadesPromos[] novedades) {
        // On failure the list keeps its previous banners instead of being emptied.
        if (novedades == null) return;
        banners.clear();
        banners.addAll(Arrays.asList(novedades));
        adapterBanner.notifyDataSetChanged();
    }
}
