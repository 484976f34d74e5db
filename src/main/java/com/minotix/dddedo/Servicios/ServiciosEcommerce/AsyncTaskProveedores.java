/*
 * Downloads the aisle tree for the store and writes it to the local repository in three levels.
 * First each aisle, then its suppliers linked by aisle id, then each supplier's categories and
 * subcategories through AsyncTaskGetCatalogoProds.guardarCategoria, keyed by the supplier id. All
 * writes happen on the background thread and nothing is reported back, so callers only see the
 * result by reading the repository.
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.PasilloEntity;
import com.minotix.dddedo.database.Entities.ProveedorEntity;
import com.minotix.dddedo.util.Utils;

/**
 * Trae los pasillos con sus proveedores, y de cada proveedor sus categorias y subcategorias
 * (PasilloRepositoryImpl.getProveedoresFromNetwork).
 */
public class AsyncTaskProveedores extends AsyncTask<Void, Void, Void> {

    /**
     * Used only to reach the repository and to build the user body for the request.
     */
    private final Context context;

    public AsyncTaskProveedores(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            EcommerceRepository repository = Utils.getInstanceRepository(context);
            for (JsonElement e : PeticionTienda.post("Proveedores", PeticionTienda.usuario(context)).getAsJsonArray()) {
                JsonObject pasillo = e.getAsJsonObject();
                String idPasillo = pasillo.get("id").getAsString();
                // Each parent row is stored before its children, and the children carry the
                // parent's id: aisle, then supplier, then category.
                repository.getPasilloRepository().add(new PasilloEntity(idPasillo, pasillo.get("nombre").getAsString(), pasillo.get("imagen").getAsString()));
                for (JsonElement p : pasillo.getAsJsonArray("proveedores")) {
                    JsonObject proveedor = p.getAsJsonObject();
                    String id = proveedor.get("id").getAsString();
                    repository.getProveedorRepository().add(new ProveedorEntity(id, proveedor.get("nombre").getAsString(), proveedor.get("imagen").getAsString(), idPasillo));
                    for (JsonElement c : proveedor.getAsJsonArray("categorias")) {
                        // The supplier id takes the place of the "0" used by the general
                        // catalogue.
                        AsyncTaskGetCatalogoProds.guardarCategoria(repository, c.getAsJsonObject(), id);
                    }
                }
            }
        } catch (Exception e) {
            // An error stops the import part way through. Rows already written stay, and the
            // caller is not told.
            Log.e("AsyncTaskProveedores", e.toString());
        }
        return null;
    }
}
