/*
 * Passes subcategory reads and writes to SubcategoriaMarketDao from the market database. Unlike
 * the other repositories here, both getAll and deleteAll take a subcategoria string and pass it to
 * the DAO, so they act on the selection that string gives rather than on the whole table.
 */
package com.minotix.dddedo.activities.Marketplace.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabaseMarket;
import com.minotix.dddedo.database.DAOMarket.SubcategoriaMarketDao;
import com.minotix.dddedo.database.EntitiesMarket.SubcategoriaMarketEntity;
import com.minotix.dddedo.interfaces.Marketplace.SubcategoriaMarketInterface;

import java.util.List;

public class SubcategoriaMarketRepositoryImpl implements SubcategoriaMarketInterface {

    private SubcategoriaMarketDao subcategoriaMarketDao;

    private Context context;

    public SubcategoriaMarketRepositoryImpl(Context context, AppDatabaseMarket appDatabase) {
        this.context = context;
        subcategoriaMarketDao = appDatabase.subcategoriaMarketDao();
    }

    @Override
    public void deleteAll(String subcategoria) {
        subcategoriaMarketDao.deleteAllSubcategoriaMarket(subcategoria);
    }

    /**
     * Returns the DAO's LiveData unchanged, so callers observe the filtered list rather than read
     * it once.
     */
    @Override
    public LiveData<List<SubcategoriaMarketEntity>> getAll(String subcategoria) {
        return subcategoriaMarketDao.getAllSubcategoriasMarket(subcategoria);
    }

    /**
     * add, update and delete each forward one entity to the DAO.
     */
    @Override
    public void add(SubcategoriaMarketEntity subcategoria) {
        subcategoriaMarketDao.addSubcategoriaMarket(subcategoria);
    }

    @Override
    public void update(SubcategoriaMarketEntity subcategoria) {
        subcategoriaMarketDao.updateSubcategoriaMarket(subcategoria);
    }

    @Override
    public void delete(SubcategoriaMarketEntity subcategoria) {
        subcategoriaMarketDao.deleteSubcategoriaMarket(subcategoria);
    }
}
