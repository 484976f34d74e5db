/*
 * Adapts ProveedorDesDao, taken once from the supplied AppDatabase, to
 * ProveedorDesRepositoryInterface by forwarding each call to a single DAO method. Reads and bulk
 * deletes take no filter here, so getAll returns the whole LiveData list the DAO provides and
 * deleteAll clears through deleteAllProductos.
 */
package com.minotix.dddedo.activities.ecommerce.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabase;
import com.minotix.dddedo.database.DAO.ProveedorDesDao;
import com.minotix.dddedo.database.Entities.ProveedorDesEntity;
import com.minotix.dddedo.interfaces.Ecommerce.ProveedorDesRepositoryInterface;

import java.util.List;

public class ProveedorDesRepositoryImpl implements ProveedorDesRepositoryInterface {

    private ProveedorDesDao proveedorDesDao ;
    private Context context ;

    /**
     * Callers must pass an initialized AppDatabase, since the DAO is looked up right away and
     * reused.
     */
    public ProveedorDesRepositoryImpl(Context context , AppDatabase appDatabase) {
        this.context = context ;
        proveedorDesDao = appDatabase.proveedorDesDao() ;
    }

    @Override
    public void add(ProveedorDesEntity t) {
        proveedorDesDao.addProveedor(t);
    }

    @Override
    public void update(ProveedorDesEntity t) {
        proveedorDesDao.updateProveedor(t);
    }

    @Override
    public void delete(ProveedorDesEntity t) {
        proveedorDesDao.deleteProveedor(t);
    }

    @Override
    public void deleteAll() {
        proveedorDesDao.deleteAllProductos();
    }

    @Override
    public LiveData<List<ProveedorDesEntity>> getAll( ) {
        return proveedorDesDao.getAllProveedores();
    }
}
