package com.minotix.dddedo.interfaces.Marketplace;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.EntitiesMarket.SubcategoriaMarketEntity;
import com.minotix.dddedo.interfaces.Ecommerce.BaseRepositoryInterface;

import java.util.List;

/**
 * Repository contract for marketplace subcategories. Both extra methods take a string key, so
 * deletion and the observed LiveData list are each limited to that one value.
 */
public interface SubcategoriaMarketInterface extends BaseRepositoryInterface<SubcategoriaMarketEntity> {

    void deleteAll(String subcategoria);
    LiveData<List<SubcategoriaMarketEntity>> getAll(String subcategoria);
}
