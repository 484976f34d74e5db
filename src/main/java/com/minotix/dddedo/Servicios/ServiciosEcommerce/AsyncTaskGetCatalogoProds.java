/*
 * Downloads the general catalogue as a JSON array of categories and stores each one, with its
 * subcategories, in the local repository under supplier id "0". The request and all database
 * writes run in doInBackground. The static guardarCategoria helper is shared with
 * AsyncTaskProveedores, which stores supplier catalogues the same way. When an interface is given,
 * it shows progress before the request and afterwards learns whether at least one category was
 * stored.
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.CategoriaEntity;
import com.minotix.dddedo.database.Entities.SubcategoriaEntity;
import com.minotix.dddedo.interfaces.Ecommerce.CategoriasInterface;
import com.minotix.dddedo.util.Utils;

/**
 * Trae el catalogo general: las categorias (con el id_proveedor "0") y sus subcategorias.
 */
public class AsyncTaskGetCatalogoProds extends AsyncTask<Void, Void, Boolean> {

    private final Activity activity;
    /** Nula para una pantalla que no muestra el progreso (CatalogoProdActivity). */
    private final CategoriasInterface interfaz;

    public AsyncTaskGetCatalogoProds(Activity activity, CategoriasInterface interfaz) {
        this.activity = activity;
        this.interfaz = interfaz;
    }

    @Override
    protected void onPreExecute() {
        if (interfaz != null) interfaz.showProgressDialog();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            EcommerceRepository repository = Utils.getInstanceRepository(activity);
            // Stays false for an empty array, so an empty catalogue is reported the same way as a
            // failure.
            boolean hayDatos = false;
            // Categories written before an exception stay stored, yet the task still returns
            // false.
            for (JsonElement e : PeticionTienda.post("Catalogo", PeticionTienda.usuario(activity)).getAsJsonArray()) {
                guardarCategoria(repository, e.getAsJsonObject(), "0");
                hayDatos = true;
            }
            return hayDatos;
        } catch (Exception e) {
            Log.e("AsyncTaskGetCatalogoProds", e.toString());
            return false;
        }
    }

    /** Guarda una categoria y luego sus subcategorias (que la referencian). */
    static void guardarCategoria(EcommerceRepository repository, JsonObject c, String proveedor) {
        // The category id is read first so each subcategory can carry it as its parent. A missing
        // id, nombre, imagen or subcategorias field throws and stops the whole import.
        String id = c.get("id").getAsString();
        repository.getCategoriaRepository().add(new CategoriaEntity(id, c.get("nombre").getAsString(), c.get("imagen").getAsString(), proveedor));
        for (JsonElement s : c.getAsJsonArray("subcategorias")) {
            JsonObject o = s.getAsJsonObject();
            repository.getSubcategoriaRepository().add(new SubcategoriaEntity(o.get("id").getAsString(), o.get("nombre").getAsString(), o.get("imagen").getAsString(), id));
        }
    }

    @Override
    protected void onPostExecute(Boolean hayDatos) {
        // Without an interface, the stored rows are the only result.
        if (interfaz == null) return;
        interfaz.dismissProgressDialog();
        interfaz.validarData(hayDatos);
    }
}
