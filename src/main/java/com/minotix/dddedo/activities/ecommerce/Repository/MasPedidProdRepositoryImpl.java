package com.minotix.dddedo.activities.ecommerce.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabase;
import com.minotix.dddedo.database.DAO.MasPedidoProductsDao;
import com.minotix.dddedo.database.Entities.MasPedidoProductsEntity;
import com.minotix.dddedo.interfaces.Ecommerce.MasPedidosProdInterface;

import java.util.List;

/**
 * Implementación de la interfaz para el manejo de los productos mas pedidos.
 */
public class MasPedidProdRepositoryImpl implements MasPedidosProdInterface {

    /**
     * The DAO is fetched once in the constructor, and every method passes straight through to it
     * with no extra logic.
     */
    private MasPedidoProductsDao masPedidoProductsDao;
    private Context context;

    /**
     * Constructor de la clase
     * @param context contexto de la aplicación
     * @param appDatabase base de datos de la aplicación
     */
    public MasPedidProdRepositoryImpl(Context context, AppDatabase appDatabase) {
        this.context = context;
        this.masPedidoProductsDao = appDatabase.masPedidoProductsDao();
    }

    /**
     * Obtiene todos los productos mas pedidos.
     * @return livedata con una lista de productos mas pedidos.
     */
    @Override
    public LiveData<List<MasPedidoProductsEntity>> getAll() {
        // Returned as LiveData, so observers receive later inserts, updates and deletes without
        // calling this again.
        return masPedidoProductsDao.getAllProductos();
    }

    /**
     * Agrega un producto mas pedido
     * @param entity producto mas pedido
     */
    @Override
    public void add(MasPedidoProductsEntity entity) {
        masPedidoProductsDao.addProducto(entity);
    }

    /**
     * Actualiza un producto mas pedido
     * @param entity producto mas pedido
     */
    @Override
    public void update(MasPedidoProductsEntity entity) {
        masPedidoProductsDao.updateProducto(entity);
    }

    /**
     * Borra un producto mas pedido
     * @param entity producto mas pedido
     */
    @Override
    public void delete(MasPedidoProductsEntity entity) {
        // Removes only the row matching the given entity. deleteAll below clears every row.
        masPedidoProductsDao.deleteProducto(entity);
    }

    /**
     * Borra todos los productos mas pedidos
     */
    @Override
    public void deleteAll() {
        // No filter: every most-ordered product is removed at once.
        masPedidoProductsDao.deleteAllProductos();
    }
}
