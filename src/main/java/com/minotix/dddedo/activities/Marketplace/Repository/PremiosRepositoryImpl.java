/*
 * Passes general-reward reads and writes to PremiosMarketDao from the market database. Rewards are
 * read all together, by subcategory or by sku, each time as LiveData returned from the DAO
 * unchanged. Deletes act either on every row or on one subcategory.
 */
package com.minotix.dddedo.activities.Marketplace.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabaseMarket;
import com.minotix.dddedo.database.DAOMarket.PremiosMarketDao;
import com.minotix.dddedo.database.Entities.ProductoEntity;
import com.minotix.dddedo.database.EntitiesMarket.PremioMarketEntity;
import com.minotix.dddedo.interfaces.Marketplace.PremioMarketInterface;

import java.util.List;

public class PremiosRepositoryImpl implements PremioMarketInterface {

    private PremiosMarketDao premiosMarketDao;

    private Context context;

    public PremiosRepositoryImpl(Context context, AppDatabaseMarket appDatabase) {
        this.context = context;
        premiosMarketDao = appDatabase.premiosMarketDao();
    }

    /**
     * Removes only the rewards of one subcategory; deleteAll removes every reward.
     */
    @Override
    public void deleteAllBySubcategoria(String subcategoria) {
        premiosMarketDao.deleteAllPremioBySubcategoria(subcategoria);
    }

    @Override
    public void deleteAll() {
        premiosMarketDao.deleteAllPremios();
    }

    /**
     * Filters by subcategory; getAllProds reads every reward without a filter.
     */
    @Override
    public LiveData<List<PremioMarketEntity>> getAll(String subcategoria) {
        return premiosMarketDao.getAllPremioSub(subcategoria);
    }

    @Override
    public LiveData<List<PremioMarketEntity>> getAllProds() {
        return premiosMarketDao.getAllPremios();
    }

    /**
     * Looks rewards up by sku through getPremiosSku and returns a LiveData list, not a single
     * entity.
     */
    @Override
    public LiveData<List<PremioMarketEntity>> getProd(String id_producto) {
        return premiosMarketDao.getPremiosSku(id_producto);
    }

    @Override
    public ProductoEntity getProducto(String id_producto) {
        return null;
    }

    @Override
    public void add(PremioMarketEntity producto) {
        premiosMarketDao.addPremio(producto);
    }

    @Override
    public void update(PremioMarketEntity producto) {
        premiosMarketDao.updatePremio(producto);
    }

    @Override
    public void delete(PremioMarketEntity producto) {
        premiosMarketDao.deletePremio(producto);
    }
}
