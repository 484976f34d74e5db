package com.minotix.dddedo.interfaces.Marketplace;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.Entities.ProductoEntity;
import com.minotix.dddedo.database.EntitiesMarket.PremioMarketEntity;
import com.minotix.dddedo.interfaces.Ecommerce.BaseRepositoryInterface;

import java.util.List;

/**
 * Repository contract for marketplace prizes kept as PremioMarketEntity rows. Prizes can be
 * deleted or listed per subcategory or in full, and observed per product id. getProducto returns a
 * ProductoEntity directly rather than LiveData, so callers receive the value itself.
 */
public interface PremioMarketInterface extends BaseRepositoryInterface<PremioMarketEntity> {

    void deleteAllBySubcategoria(String subcategoria);
    void deleteAll();
    LiveData<List<PremioMarketEntity>> getAll(String subcategoria);
    LiveData<List<PremioMarketEntity>> getAllProds();
    LiveData<List<PremioMarketEntity>> getProd(String id_producto);
    ProductoEntity getProducto(String id_producto);
}
