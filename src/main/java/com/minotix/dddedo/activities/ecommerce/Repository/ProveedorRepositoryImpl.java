/*
 * Forwards ProveedorRepositoryInterface calls to ProveedorDao, obtained once from the given
 * AppDatabase, adding no logic of its own. Supplier lists are read and bulk-deleted per tipo
 * string, and the parameterless deleteAll goes to a different DAO method, so the two overloads are
 * not interchangeable.
 */
package com.minotix.dddedo.activities.ecommerce.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabase;
import com.minotix.dddedo.database.DAO.ProveedorDao;
import com.minotix.dddedo.database.Entities.ProveedorEntity;
import com.minotix.dddedo.interfaces.Ecommerce.ProveedorRepositoryInterface;

import java.util.List;

public class ProveedorRepositoryImpl implements ProveedorRepositoryInterface {

    private Context context ;
    private ProveedorDao proveedorDao ;

    public ProveedorRepositoryImpl(Context context , AppDatabase appDatabase) {

        this.context = context ;
        proveedorDao = appDatabase.proveedorDao() ;
    }
    @Override
    public void add(ProveedorEntity t) {
        proveedorDao.addProveedor(t);
    }

    @Override
    public void update(ProveedorEntity t) {
        proveedorDao.updateProveedor(t);
    }

    @Override
    public void delete(ProveedorEntity t) {
        proveedorDao.deleteProveedor(t);
    }

    /**
     * Goes through deleteAllProveedores with the tipo filter, while the overload below calls
     * deleteAllProductos with no filter.
     */
    @Override
    public void deleteAll(String tipo) {
        proveedorDao.deleteAllProveedores(tipo);
    }

    @Override
    public void deleteAll() {
        proveedorDao.deleteAllProductos();
    }

    @Override
    public LiveData<List<ProveedorEntity>> getAll(String tipo) {
        return proveedorDao.getAllProveedores(tipo);
    }
}
