package com.minotix.dddedo.activities.ecommerce.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabase;
import com.minotix.dddedo.database.DAO.PromocionesDao;
import com.minotix.dddedo.database.Entities.PromocionesEntity;
import com.minotix.dddedo.interfaces.Ecommerce.PromoPedidProdInterface;

import java.util.List;

/**
 * Implementación de la interfaz de las promociones del producto
 *
 */
public class PromocionesProdRepositoryImpl implements PromoPedidProdInterface {

    /**
     * The DAO is fetched once in the constructor, and every method passes straight through to it
     * with no extra logic.
     */
    private PromocionesDao promocionesDao;
    private Context context;

    /**
     * Constructor de la clase
     * @param context contexto de la aplicación
     * @param appDatabase base de datos de la aplicación
     */
    public PromocionesProdRepositoryImpl(Context context, AppDatabase appDatabase) {
        this.context = context;
        this.promocionesDao = appDatabase.promocionesDao();
    }

    /**
     * Obtiene todas las promociones del producto
     * @return livedata con una lista de promociones del producto
     */
    @Override
    public LiveData<List<PromocionesEntity>> getAll() {
        // Returned as LiveData, so observers receive later inserts, updates and deletes without
        // calling this again.
        return promocionesDao.getAllProductos();
    }

    /**
     * Agrega una promocion del producto
     * @param entity promocion del producto
     */
    @Override
    public void add(PromocionesEntity entity) {
        promocionesDao.addProducto(entity);
    }

    /**
     * Actualiza una promocion del producto
     * @param entity promocion del producto
     */
    @Override
    public void update(PromocionesEntity entity) {
        promocionesDao.updateProducto(entity);
    }

    /**
     * Borra una promocion del producto
     * @param entity promocion del producto
     */
    @Override
    public void delete(PromocionesEntity entity) {
        // Removes only the row matching the given entity. deleteAll below clears every row.
        promocionesDao.deleteProducto(entity);
    }

    /**
     * borra todas las promociones el producto
     */
    @Override
    public void deleteAll() {
        // No filter: every product promotion is removed at once.
        promocionesDao.deleteAllProductos();
    }

}
