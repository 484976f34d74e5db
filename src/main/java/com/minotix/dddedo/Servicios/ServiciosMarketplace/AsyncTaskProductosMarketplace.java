/*
 * Loads one page of prizes for a subcategory from the "premios" market service and saves each as a
 * PremioMarketEntity tagged with that subcategory id. It then tells the ProductosInterface whether
 * the page had items. The body is the paged store request plus "subcategory". The dialog is shown
 * before the request and dismissed after it, and convertTrue gets false on failure or on an empty
 * page.
 */
package com.minotix.dddedo.Servicios.ServiciosMarketplace;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonObject;
import com.minotix.dddedo.activities.Marketplace.Repository.MarketplaceRepository;
import com.minotix.dddedo.database.EntitiesMarket.PremioMarketEntity;
import com.minotix.dddedo.interfaces.Ecommerce.ProductosInterface;
import com.minotix.dddedo.pojo.CanjearPremios.ItemsMarket;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;

import java.util.List;

/**
 * Trae una pagina de los premios de una subcategoria y la guarda en la tabla Premio con esa
 * subcategoria.
 */
public class AsyncTaskProductosMarketplace extends AsyncTask<Void, Void, List<ItemsMarket>> {

    private final Activity activity;
    private final String idSubcategoria;
    private final int pagina;
    private final ProductosInterface interfaz;

    /**
     * nombreCategoria and nombreSubcategoria are accepted but not kept; only idSubcategoria
     * filters the request and tags the rows.
     */
    public AsyncTaskProductosMarketplace(Activity activity, String nombreCategoria, String nombreSubcategoria, String idSubcategoria, int pagina, ProductosInterface interfaz) {
        this.activity = activity;
        this.idSubcategoria = idSubcategoria;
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
            JsonObject cuerpo = PeticionMarket.pagina(activity, pagina);
            // The same id goes to the server and into every stored row, so rows read back by this
            // id match what was requested.
            cuerpo.addProperty("subcategory", idSubcategoria);
            List<ItemsMarket> premios = PeticionMarket.premios(PeticionMarket.post("premios", cuerpo, Constans.STR_AUTH));
            MarketplaceRepository repository = Utils.getInstanceMarketRepository(activity);
            for (ItemsMarket p : premios) {
                repository.getPremiosRepository().add(new PremioMarketEntity(p.getSku(), p.getItem(), p.getDescription(), p.getImage(),
                        p.getPoints(), p.getAvailableQuantity(), p.getItemCategoryLevel1(), p.getItemImageCategoryLevel1(),
                        p.getItemCategoryLevel2(), p.getItemImageCategoryLevel2(), idSubcategoria));
            }
            // If an insert throws midway, the earlier rows stay stored, but the task returns null
            // and the interface gets false.
            return premios;
        } catch (Exception e) {
            Log.e("AsyncTaskProductosMarketplace", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<ItemsMarket> premios) {
        interfaz.dismissProgressDialog();
        // For example, a page of 20 prizes gives convertTrue(true), while an empty page or a
        // failed request gives convertTrue(false).
        interfaz.convertTrue(premios != null && !premios.isEmpty());
    }
}
