package com.minotix.dddedo.activities.ecommerce.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabase;
import com.minotix.dddedo.database.DAO.CategoriaDesDao;
import com.minotix.dddedo.database.Entities.CategoriaDesEntity;
import com.minotix.dddedo.interfaces.Ecommerce.CategoriaDesRepositoryInterface;

import java.util.List;

/**
 * Implementación del repositorio de Categorias de Descuento
 * para obtener las categorias con descuento.
 */
public class CategoriaDesRepositoryImpl implements CategoriaDesRepositoryInterface {

    /**
     * The DAO is fetched once in the constructor, and every method passes straight through to it
     * with no extra logic.
     */
    private CategoriaDesDao categoriaDesDao;
    private Context context;

    /**
     * Constructor de la clase
     * @param context contexto de la aplicación
     * @param database base de datos de la aplicación
     */
    public CategoriaDesRepositoryImpl(Context context, AppDatabase database) {
        this.context = context;
        this.categoriaDesDao = database.categoriaDesDao();
    }

    /**
     * Agrega una categoria de descuento
     * @param item categoria de descuento
     */
    @Override
    public void add(CategoriaDesEntity item) {
        categoriaDesDao.addCategoria(item);
    }

    /**
     * Actualiza una categoria de descuento
     * @param item categoria de descuento
     */
    @Override
    public void update(CategoriaDesEntity item) {
        categoriaDesDao.updateCategoria(item);
    }

    /**
     * Borra una categoria de descuento
     * @param item categoria de descuento
     */
    @Override
    public void delete(CategoriaDesEntity item) {
        categoriaDesDao.deleteCategoria(item);
    }

    /**
     * Borra todas las categorias de descuento de un proveedor
     * @param proveedor proveedor
     */
    @Override
    public void deleteAll(String proveedor) {
        // Only rows for the given proveedor are removed; categories of other proveedores stay.
        categoriaDesDao.deleteAllCategorias(proveedor);
    }

    /**
     * Obtiene las categorias de descuento de un proveedor
     * @param proveedor proveedor
     * @return livedata con las categorias de descuento
     */
    @Override
    public LiveData<List<CategoriaDesEntity>> getAll(String proveedor) {
        // Filtered by proveedor, unlike getAllCat below, which returns every discount category.
        return categoriaDesDao.getAllCategorias(proveedor);
    }

    /**
     * Obtiene todas las categorias de descuento
     * @return livedata con las categorias de descuento
     */
    @Override
    public LiveData<List<CategoriaDesEntity>> getAllCat() {
        // No proveedor filter: returns the categories of all proveedores together.
        return categoriaDesDao.getAllCats();
    }
}
