package com.minotix.dddedo.interfaces.Marketplace;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.EntitiesMarket.CategoriaMarketEntity;
import com.minotix.dddedo.interfaces.Ecommerce.BaseRepositoryInterface;

import java.util.List;

/**
 * Repository contract for marketplace categories. Beyond the base repository, it can clear the
 * table and expose every row as observable LiveData.
 */
public interface CategoriaMarketInterface extends BaseRepositoryInterface<CategoriaMarketEntity> {

    void deleteAll();
    LiveData<List<CategoriaMarketEntity>> getAll();
}
