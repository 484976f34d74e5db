/*
 * Loads one page of the most redeemed prizes from "premios/populares", saves each as a
 * PremiosPopularesEntity and reports whether the page had items. The progress dialog opens in
 * onPreExecute and closes in onPostExecute. doInBackground returns the page, or null on any
 * exception. convertTrue receives true only for a non-empty page.
 */
package com.minotix.dddedo.Servicios.ServiciosMarketplace;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.activities.Marketplace.Repository.MarketplaceRepository;
import com.minotix.dddedo.database.EntitiesMarket.PremiosPopularesEntity;
import com.minotix.dddedo.interfaces.Marketplace.MarketplaceInterface;
import com.minotix.dddedo.pojo.CanjearPremios.ItemsMarket;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;

import java.util.List;

/**
 * Trae una pagina de los premios mas canjeados y la guarda en la tabla PremiosPopulares.
 */
public class AsyncTaskPremiosPopuMarketplace extends AsyncTask<Void, Void, List<ItemsMarket>> {

    private final Activity activity;
    private final int pagina;
    private final MarketplaceInterface interfaz;

    public AsyncTaskPremiosPopuMarketplace(Activity activity, int pagina, MarketplaceInterface interfaz) {
        this.activity = activity;
        this.pagina = pagina;
        this.interfaz = interfaz;
    }

    @Override
    protected void onPreExecute() {
        interfaz.showProgressDialog();
    }

    @Override
    protected List<ItemsMarket> doInBackground(Void... voids) {
        try {
            // The page number travels in the request body. Every prize on the page is inserted
            // before the list is returned.
            List<ItemsMarket> premios = PeticionMarket.premios(PeticionMarket.post("premios/populares", PeticionMarket.pagina(activity, pagina), Constans.STR_AUTH));
            MarketplaceRepository repository = Utils.getInstanceMarketRepository(activity);
            for (ItemsMarket p : premios) {
                // Fields are copied one to one from ItemsMarket; unlike the per-subcategory prize
                // rows, no subcategory id is stored.
                repository.getPremiosPopularesRepository().add(new PremiosPopularesEntity(p.getSku(), p.getItem(), p.getDescription(), p.getImage(),
                        p.getPoints(), p.getAvailableQuantity(), p.getItemCategoryLevel1(), p.getItemImageCategoryLevel1(),
                        p.getItemCategoryLevel2(), p.getItemImageCategoryLevel2()));
            }
            return premios;
        } catch (Exception e) {
            // An exception after some inserts keeps those rows but returns null, so the screen is
            // told there was no data.
            Log.e("AsyncTaskPremiosPopu", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<ItemsMarket> premios) {
        interfaz.dismissProgressDialog();
        // Solo una pagina con premios permite pedir la siguiente.
        interfaz.convertTrue(premios != null && !premios.isEmpty());
    }
}
