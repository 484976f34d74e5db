package com.minotix.dddedo.activities.ecommerce.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabase;
import com.minotix.dddedo.database.DAO.CategoriaDao;
import com.minotix.dddedo.database.Entities.CategoriaEntity;
import com.minotix.dddedo.interfaces.Ecommerce.CategoriaRepositoryInterface;

import java.util.List;

/**
 * Implementación del repositorio de Categorias
 * para obtener las categorias normales.
 */
public class CategoriaRepositoryImpl implements CategoriaRepositoryInterface {

    /**
     * The DAO is fetched once in the constructor, and every method passes straight through to it
     * with no extra logic.
     */
    private CategoriaDao categoriaDao;
    private Context context;

    /**
     * Constructor de la clase
     * @param context contexto de la aplicación
     * @param database base de datos de la aplicación
     */
    public CategoriaRepositoryImpl(Context context, AppDatabase database) {
        this.context = context;
        this.categoriaDao = database.categoriaDao();
    }

    /**
     * Agrega una categoria
     * @param item categoria
     */
    @Override
    public void add(CategoriaEntity item) {
        categoriaDao.addCategoria(item);
    }

    /**
     * Actualiza una categoria
     * @param item categoria
     */
    @Override
    public void update(CategoriaEntity item) {
        categoriaDao.updateCategoria(item);
    }

    /**
     * Borra una categoria
     * @param item categoria
     */
    @Override
    public void delete(CategoriaEntity item) {
        categoriaDao.deleteCategoria(item);
    }

    /**
     * Borra todas las categorias de un proveedor
     * @param proveedor proveedor
     */
    @Override
    public void deleteAll(String proveedor) {
        // Scoped to one proveedor; categories of other proveedores are not touched.
        categoriaDao.deleteAllCategorias(proveedor);
    }

    /**
     * Obtiene todas las categorias de un proveedor
     * @param proveedor proveedor
     * @return livedata con las categorias
     */
    @Override
    public LiveData<List<CategoriaEntity>> getAll(String proveedor) {
        // Filtered by proveedor. Use getAllCat to get the categories of every proveedor.
        return categoriaDao.getAllCategorias(proveedor);
    }

    /**
     * Obtiene todas las categorias
     * @return livedata con las categorias
     */
    @Override
    public LiveData<List<CategoriaEntity>> getAllCat() {
        // No proveedor filter: returns every category in the table.
        return categoriaDao.getAllCats();
    }

}
