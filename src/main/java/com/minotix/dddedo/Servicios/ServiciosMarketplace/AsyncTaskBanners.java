/*
 * Fetches the marketplace banners from the "banners" market service, using the banner
 * authorization constant, and swaps them into the list the slider reads. doInBackground returns
 * the parsed list, or null on any exception. onPostExecute does nothing on null or while the
 * activity is finishing. Otherwise it refills the shared list and calls setupViews so the screen
 * rebuilds from it.
 */
package com.minotix.dddedo.Servicios.ServiciosMarketplace;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.adapter.AdapterMarketPlace.AdapterBannerMarket;
import com.minotix.dddedo.interfaces.Marketplace.MarketplaceInterface;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.vo.bannerMarketVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Trae los banners del market, llena la lista que muestra el slider y le pide a la pantalla que lo
 * arme.
 */
public class AsyncTaskBanners extends AsyncTask<Void, Void, List<bannerMarketVO>> {

    private final Activity activity;
    private final ArrayList<bannerMarketVO> banners;
    private final MarketplaceInterface interfaz;

    /**
     * The adapter argument is not kept; the screen is refreshed through setupViews instead of an
     * adapter notify call.
     */
    public AsyncTaskBanners(Activity activity, AdapterBannerMarket adapter, ArrayList<bannerMarketVO> banners, MarketplaceInterface interfaz) {
        this.activity = activity;
        this.banners = banners;
        this.interfaz = interfaz;
    }

    @Override
    protected List<bannerMarketVO> doInBackground(Void... voids) {
        try {
            return PeticionMarket.GSON.fromJson(PeticionMarket.post("banners", PeticionMarket.usuario(activity), Constans.STR_AUTH_BANNER),
                    new TypeToken<List<bannerMarketVO>>() {}.getType());
        } catch (Exception e) {
            Log.e("AsyncTaskBanners", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<bannerMarketVO> respuesta) {
        if (respuesta == null || activity.isFinishing()) return;
        // Clearing before addAll stops repeated loads from duplicating banners; after a failure
        // the previous banners stay untouched.
        banners.clear();
        banners.addAll(respuesta);
        interfaz.setupViews(activity);
    }
}
