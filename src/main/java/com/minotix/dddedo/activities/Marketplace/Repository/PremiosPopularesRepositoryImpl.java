/*
 * Passes popular-reward reads and writes to PremiosPopularesDao from the market database. getAll
 * returns the DAO's LiveData unchanged, so the list is observed rather than read once. deleteAll
 * clears all rows through deleteAllProductos, and add, update and delete each forward one entity.
 */
package com.minotix.dddedo.activities.Marketplace.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabaseMarket;
import com.minotix.dddedo.database.DAOMarket.PremiosPopularesDao;
import com.minotix.dddedo.database.EntitiesMarket.PremiosPopularesEntity;
import com.minotix.dddedo.interfaces.Marketplace.PremiosPopularesInterface;

import java.util.List;

public class PremiosPopularesRepositoryImpl implements PremiosPopularesInterface {

    private PremiosPopularesDao premiosPopularesDao;

    private Context context;

    /**
     * The DAO comes from the database passed in, the one MarketplaceRepository shares across its
     * repositories.
     */
    public PremiosPopularesRepositoryImpl(Context context, AppDatabaseMarket appDatabase) {
        this.context = context;
        premiosPopularesDao = appDatabase.premiosPopularesDao();
    }

    @Override
    public void deleteAll() {
        premiosPopularesDao.deleteAllProductos();
    }

    @Override
    public LiveData<List<PremiosPopularesEntity>> getAll() {
        return premiosPopularesDao.getAllProductos();
    }

    @Override
    public void add(PremiosPopularesEntity producto) {
        premiosPopularesDao.addProducto(producto);
    }

    @Override
    public void update(PremiosPopularesEntity producto) {
        premiosPopularesDao.updateProducto(producto);
    }

    @Override
    public void delete(PremiosPopularesEntity producto) {
        premiosPopularesDao.deleteProducto(producto);
    }
}
