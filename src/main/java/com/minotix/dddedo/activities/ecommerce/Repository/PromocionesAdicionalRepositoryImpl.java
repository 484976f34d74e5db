package com.minotix.dddedo.activities.ecommerce.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabase;
import com.minotix.dddedo.database.DAO.PromocionesAdicionalesDao;
import com.minotix.dddedo.database.Entities.PromocionesAdicionalEntity;
import com.minotix.dddedo.interfaces.Ecommerce.PromocionesAdicionalesInterface;

import java.util.List;

/**
 * Implementación de la interfaz para el manejo de las promociones adicionales.
 *
 */
public class PromocionesAdicionalRepositoryImpl implements PromocionesAdicionalesInterface {

    /**
     * The DAO is fetched once in the constructor, and every method passes straight through to it
     * with no extra logic.
     */
    private PromocionesAdicionalesDao promocionesAdicionalesDao;
    private Context context;

    /**
     * Constructor de la clase
     * @param context contexto de la aplicación
     * @param appDatabase base de datos de la aplicación
     */
    public PromocionesAdicionalRepositoryImpl(Context context, AppDatabase appDatabase) {
        this.context = context;
        this.promocionesAdicionalesDao = appDatabase.promocionesAdicionalesDao();
    }

    /**
     * Borra todas las promociones adicionales
     */
    @Override
    public void deleteAll() {
        // No product filter: every additional promotion is removed, even though getAll reads them
        // one product at a time.
        promocionesAdicionalesDao.deleteAllProductos();
    }

    /**
     * Obtiene todas las promociones adicionales de un producto
     * @param item codigo del producto
     * @return livedata con una lista de promociones adicionales
     */
    @Override
    public LiveData<List<PromocionesAdicionalEntity>> getAll(String item) {
        // Filtered by the product code passed in. Each product must be observed separately.
        return promocionesAdicionalesDao.getAllProductos(item);
    }

    /**
     * Agrega una promocion adicional
     * @param entity promocion adicional
     */
    @Override
    public void add(PromocionesAdicionalEntity entity) {
        promocionesAdicionalesDao.addProducto(entity);
    }

    /**
     * Actualiza una promocion adicional
     * @param entity promocion adicional
     */
    @Override
    public void update(PromocionesAdicionalEntity entity) {
        promocionesAdicionalesDao.updateProducto(entity);
    }

    /**
     * Borra una promocion adicional
     * @param entity promocion adicional
     */
    @Override
    public void delete(PromocionesAdicionalEntity entity) {
        // Removes only the row matching the given entity. deleteAll clears every product's rows.
        promocionesAdicionalesDao.deleteProducto(entity);
    }

}
