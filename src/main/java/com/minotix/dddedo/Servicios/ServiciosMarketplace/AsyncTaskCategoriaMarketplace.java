/*
 * Downloads the prize categories and their subcategories from the "categorias" market service and
 * stores them in the marketplace database. Each category row is added before its subcategory rows,
 * and each subcategory row carries its category's id as the last argument. Nothing is returned; an
 * exception is logged and ends the task, keeping the rows already added.
 */
package com.minotix.dddedo.Servicios.ServiciosMarketplace;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.minotix.dddedo.activities.Marketplace.Repository.MarketplaceRepository;
import com.minotix.dddedo.database.EntitiesMarket.CategoriaMarketEntity;
import com.minotix.dddedo.database.EntitiesMarket.SubcategoriaMarketEntity;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;

/**
 * Trae las categorias de premios con sus subcategorias y las guarda (la categoria antes que las
 * subcategorias que la referencian).
 */
public class AsyncTaskCategoriaMarketplace extends AsyncTask<Void, Void, Void> {

    private final Activity activity;

    public AsyncTaskCategoriaMarketplace(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            JsonElement respuesta = PeticionMarket.post("categorias", PeticionMarket.usuario(activity), Constans.STR_AUTH);
            MarketplaceRepository repository = Utils.getInstanceMarketRepository(activity);
            // The reply must be an object whose CATEGORIASMARKET field is an array. If it is
            // missing or not an array, the loop throws and nothing is stored.
            for (JsonElement e : respuesta.getAsJsonObject().getAsJsonArray(Constans.CATEGORIASMARKET)) {
                JsonObject c = e.getAsJsonObject();
                // The id is read once and reused as the parent reference of every subcategory of
                // this category.
                String id = c.get("id").getAsString();
                repository.getCategoriaMarketRepository().add(new CategoriaMarketEntity(id, c.get(Constans.CATEGORIAMARKET).getAsString(), c.get(Constans.IMAGEMARKET).getAsString()));
                // A category without a "subcategories" array throws here after its own row was
                // saved, and no later category is stored.
                for (JsonElement s : c.getAsJsonArray("subcategories")) {
                    JsonObject o = s.getAsJsonObject();
                    repository.getSubcategoriaMarketRepository().add(new SubcategoriaMarketEntity(o.get("id").getAsString(),
                            o.get(Constans.CATEGORIAMARKET).getAsString(), o.get(Constans.IMAGEMARKET).getAsString(), id));
                }
            }
        } catch (Exception e) {
            Log.e("AsyncTaskCategoriaMarketplace", e.toString());
        }
        return null;
    }
}
