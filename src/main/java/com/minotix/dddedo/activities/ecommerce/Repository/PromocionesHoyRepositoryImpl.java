package com.minotix.dddedo.activities.ecommerce.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabase;
import com.minotix.dddedo.database.DAO.PromocionesHoyDao;
import com.minotix.dddedo.database.Entities.PromocionesHoyEntity;
import com.minotix.dddedo.interfaces.Ecommerce.PromocionesHoyInterface;

import java.util.List;

/**
 * Implementación de la interfaz de las promociones del día del producto
 */

public class PromocionesHoyRepositoryImpl implements PromocionesHoyInterface {

    /**
     * This field has no private modifier, so other classes in this package can reach the DAO
     * directly.
     */
    PromocionesHoyDao promocionesHoyDao;
    private Context context;

    /**
     * Constructor de la clase
     * @param context contexto de la aplicación
     * @param appDatabase base de datos de la aplicación
     */
    public PromocionesHoyRepositoryImpl(Context context, AppDatabase appDatabase) {
        this.context = context;
        this.promocionesHoyDao = appDatabase.promocionesHoyDao();
    }

    /**
     * Obtiene todas las promociones del día del producto
     * @return livedata con una lista de promociones del día del producto
     */
    @Override
    public LiveData<List<PromocionesHoyEntity>> getAll() {
        // Returned as LiveData, so observers receive later inserts, updates and deletes without
        // calling this again.
        return promocionesHoyDao.getAllProductos();
    }

    /**
     * Agrega una promocion del día del producto
     * @param entity promocion del día del producto
     */
    @Override
    public void add(PromocionesHoyEntity entity) {
        promocionesHoyDao.addProducto(entity);
    }

    /**
     * Actualiza una promocion del día del producto
     * @param entity promocion del día del producto
     */
    @Override
    public void update(PromocionesHoyEntity entity) {
        promocionesHoyDao.updateProducto(entity);
    }

    /**
     * Borra una promocion del día del producto
     * @param entity promocion del día del producto
     */
    @Override
    public void delete(PromocionesHoyEntity entity) {
        // Removes only the row matching the given entity. deleteAll below clears every row.
        promocionesHoyDao.deleteProducto(entity);
    }

    /**
     * Borra todas las promociones del día del producto
     */
    @Override
    public void deleteAll() {
        // No filter: every promotion of the day is removed at once.
        promocionesHoyDao.deleteAllProductos();
    }
}
