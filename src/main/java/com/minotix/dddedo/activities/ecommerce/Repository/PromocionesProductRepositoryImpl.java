/*
 * Wraps the promotion-product DAO taken from the given AppDatabase behind
 * PromocionesProductInterface. Each method passes its argument unchanged to one DAO call and
 * returns that call's result, adding no caching, checks or threading. Reads come back as LiveData,
 * so callers observe whatever list the DAO emits instead of getting a list at call time.
 */
package com.minotix.dddedo.activities.ecommerce.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabase;
import com.minotix.dddedo.database.DAO.PromocionesProductDao;
import com.minotix.dddedo.database.Entities.PromocionesProductEntity;
import com.minotix.dddedo.interfaces.Ecommerce.PromocionesProductInterface;

import java.util.List;

public class PromocionesProductRepositoryImpl implements PromocionesProductInterface {
    private PromocionesProductDao promocionesProductDao ;
    private Context context ;
    /**
     * The DAO is fetched once here, so every method below works against the same AppDatabase
     * passed in.
     */
    public PromocionesProductRepositoryImpl(Context context , AppDatabase appDatabase) {
        this.context = context ;
        promocionesProductDao = appDatabase.promocionesProductDao() ;
    }

    @Override
    public void deleteAll() {
            this.promocionesProductDao.deleteAllProductos() ;
    }

    @Override
    public   LiveData<List<PromocionesProductEntity>>   getAll(String tipo) {
        return promocionesProductDao.getAllProductos(tipo);
    }



    @Override
    public void add(PromocionesProductEntity promocionesProductEntity) {
        promocionesProductDao.addProducto(promocionesProductEntity);
    }

    @Override
    public void update(PromocionesProductEntity promocionesProductEntity) {
        promocionesProductDao.updateProducto(promocionesProductEntity);
    }

    @Override
    public void delete(PromocionesProductEntity promocionesProductEntity) {
        promocionesProductDao.deleteProducto(promocionesProductEntity);
    }
}
