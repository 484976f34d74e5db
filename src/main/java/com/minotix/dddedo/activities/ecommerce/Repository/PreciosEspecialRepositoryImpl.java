package com.minotix.dddedo.activities.ecommerce.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabase;
import com.minotix.dddedo.database.DAO.PreciosEspecProductsDao;
import com.minotix.dddedo.database.Entities.PreciosEspecProductsEntity;
import com.minotix.dddedo.interfaces.Ecommerce.PreciosEspecProdInterface;

import java.util.List;

/**
 * Implementación de la interfaz para el manejo de los precios especiales de los productos.
 *
 */
public class PreciosEspecialRepositoryImpl implements PreciosEspecProdInterface {

    /**
     * The DAO is fetched once in the constructor, and every method passes straight through to it
     * with no extra logic.
     */
    private PreciosEspecProductsDao preciosEspecProductsDao;
    private Context context;

    /**
     * Constructor de la clase
     * @param context contexto de la aplicación
     * @param appDatabase base de datos de la aplicación
     */
    public PreciosEspecialRepositoryImpl(Context context, AppDatabase appDatabase) {
        this.context = context;
        this.preciosEspecProductsDao = appDatabase.preciosEspecProductsDao();
    }

    /**
     * Obtiene todos lo productos con precios especiales
     * @return livedata con una lista de productos con precios especiales
     */
    @Override
    public LiveData<List<PreciosEspecProductsEntity>> getAll() {
        // Returned as LiveData, so observers receive later inserts, updates and deletes without
        // calling this again.
        return preciosEspecProductsDao.getAllProductos();
    }

    /**
     * Agrega su precio especial
     * @param entity precio especial a agregar
     */
    @Override
    public void add(PreciosEspecProductsEntity entity) {
        preciosEspecProductsDao.addProducto(entity);
    }

    /**
     * Actualiza su precio especial
     * @param entity precio especial a actualizar
     */
    @Override
    public void update(PreciosEspecProductsEntity entity) {
        preciosEspecProductsDao.updateProducto(entity);
    }

    /**
     * Borra su precio especial
     * @param entity precio especial a borrar
     */
    @Override
    public void delete(PreciosEspecProductsEntity entity) {
        // Removes only the row matching the given entity. deleteAll below clears every special
        // price.
        preciosEspecProductsDao.deleteProducto(entity);
    }

    /**
     * Borra todos los precios especiales
     */
    @Override
    public void deleteAll() {
        // No filter: every special-price row is removed at once.
        preciosEspecProductsDao.deleteAllProductos();
    }
}
