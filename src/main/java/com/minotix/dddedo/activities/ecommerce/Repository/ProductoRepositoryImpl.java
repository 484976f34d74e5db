package com.minotix.dddedo.activities.ecommerce.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabase;
import com.minotix.dddedo.database.DAO.ProductoDao;
import com.minotix.dddedo.database.Entities.ProductoEntity;
import com.minotix.dddedo.interfaces.Ecommerce.ProductoRepositoryInterface;

import java.util.List;

/**
 * Implementación del repositorio de Productos
 * para obtener los productos normales.
 */
public class    ProductoRepositoryImpl implements ProductoRepositoryInterface {

    /**
     * The DAO is fetched once in the constructor, and every method passes straight through to it
     * with no extra logic.
     */
    private ProductoDao productoDao;
    private Context context;

    /**
     * Constructor de la clase
     *
     * @param context  contexto de la aplicación
     * @param database base de datos de la aplicación
     */
    public ProductoRepositoryImpl(Context context, AppDatabase database) {
        this.context = context;
        this.productoDao = database.productoDao();
    }

    /**
     * Obtiene todos los productos de la subcategoria
     *
     * @param codigo codigo de la subcategoria
     * @return livedata con la lista de productos
     */
    @Override
    public LiveData<List<ProductoEntity>> getAll(String codigo) {
        // Filters by subcategoria code. getAllProds below returns every product with no filter.
        return productoDao.getAllProductos(codigo);
    }

    /**
     * Obtiene todos los productos
     *
     * @return livedata con la lista de productos
     */
    @Override
    public LiveData<List<ProductoEntity>> getAllProds() {
        return productoDao.getAllProds();
    }

    /**
     * Obtiene un producto por su codigo
     *
     * @param productos codigo del producto
     * @return livedata con la lista de productos
     */
    @Override
    public LiveData<List<ProductoEntity>> getProd(String productos) {
        // Returns LiveData holding a list even though it is looked up by one code, so observers
        // must handle a list of any size.
        return productoDao.getProd(productos);
    }

    /**
     * Obtiene un producto por su codigo
     *
     * @param codigo codigo del producto
     * @return el producto
     */
    @Override
    public ProductoEntity getProducto(String codigo) {
        // Unlike getProd, this returns the entity directly rather than through LiveData, so the
        // read happens during the call.
        return productoDao.getProducto(codigo);
    }

    /**
     * Agrega un producto
     *
     * @param item producto
     */
    @Override
    public void add(ProductoEntity item) {
        productoDao.addProducto(item);
    }

    /**
     * Actualiza un producto
     *
     * @param item producto
     */
    @Override
    public void update(ProductoEntity item) {
        productoDao.updateProducto(item);
    }

    /**
     * Borra un producto
     *
     * @param item producto
     */
    @Override
    public void delete(ProductoEntity item) {
        productoDao.deleteProducto(item);
    }

    /**
     * Borra todos los productos de la subcategoria
     *
     * @param subcategoria codigo de la subcategoria
     */
    @Override
    public void deleteAllBySubcategoria(String subcategoria) {
        // Removes only the products of the given subcategoria. deleteAll below clears every
        // product.
        productoDao.deleteAllProductosBySubcategoria(subcategoria);
    }

    /**
     * Borra todos los productos
     */
    @Override
    public void deleteAll() {
        // No filter: every product row is removed, whatever its subcategoria.
        productoDao.deleteAllProductos();
    }
}
