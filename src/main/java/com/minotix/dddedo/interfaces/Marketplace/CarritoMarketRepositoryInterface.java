/*
 * Declares the marketplace cart repository over CarritoMarketEntity rows. On top of the base
 * repository, it adds or removes a product, clears the cart, looks up one item by product, and
 * exposes all rows as LiveData. It also reads the total value and the observable total quantity.
 */
package com.minotix.dddedo.interfaces.Marketplace;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.EntitiesMarket.CarritoMarketEntity;
import com.minotix.dddedo.interfaces.Ecommerce.BaseRepositoryInterface;

import java.util.List;

public interface CarritoMarketRepositoryInterface extends BaseRepositoryInterface<CarritoMarketEntity> {

    void addRemoveProducto(CarritoMarketEntity producto, boolean add);
    void deleteAll();
    CarritoMarketEntity getCarrito(String producto);
    LiveData<List<CarritoMarketEntity>> getAll();
    LiveData<List<CarritoMarketEntity>> getAllParameters();
    int getValorTotal();
    LiveData<Integer> getCantidadTotal();
}
