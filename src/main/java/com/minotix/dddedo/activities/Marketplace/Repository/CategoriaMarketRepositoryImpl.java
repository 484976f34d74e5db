/*
 * Passes category reads and writes straight to CategoriaMarketDao from the market database. getAll
 * returns the DAO's LiveData unchanged, so callers observe the list rather than read it once.
 * deleteAll clears every category, and add, update and delete each forward one entity to the DAO.
 */
package com.minotix.dddedo.activities.Marketplace.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabaseMarket;
import com.minotix.dddedo.database.DAOMarket.CategoriaMarketDao;
import com.minotix.dddedo.database.EntitiesMarket.CategoriaMarketEntity;
import com.minotix.dddedo.interfaces.Marketplace.CategoriaMarketInterface;

import java.util.List;

public class CategoriaMarketRepositoryImpl implements CategoriaMarketInterface {

    private CategoriaMarketDao categoriaMarketDao;
    private Context context;

    /**
     * Takes its DAO from the database passed in, so it shares that database with the other
     * repositories built by MarketplaceRepository.
     */
    public CategoriaMarketRepositoryImpl(Context context, AppDatabaseMarket appDatabase) {
        this.context = context;
        categoriaMarketDao = appDatabase.categoriaMarketDao();
    }

    @Override
    public void deleteAll() {
        categoriaMarketDao.deleteAllCategorias();
    }

    @Override
    public LiveData<List<CategoriaMarketEntity>> getAll() {
        return categoriaMarketDao.getAllCategorias();
    }

    @Override
    public void add(CategoriaMarketEntity categoria) {
        categoriaMarketDao.addCategoria(categoria);
    }

    @Override
    public void update(CategoriaMarketEntity categoria) {
        categoriaMarketDao.updateCategoria(categoria);
    }

    @Override
    public void delete(CategoriaMarketEntity categoria) {
        categoriaMarketDao.deleteCategoria(categoria);
    }
}
