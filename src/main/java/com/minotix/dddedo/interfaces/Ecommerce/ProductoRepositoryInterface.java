/*
 * Product repository with LiveData lists that are filtered by category id, unfiltered, or filtered
 * by name. It also has a plain single lookup by sku and deletes for all rows or for one
 * subcategory.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.Entities.ProductoEntity;

import java.util.List;

public interface ProductoRepositoryInterface extends BaseRepositoryInterface<ProductoEntity> {

    LiveData<List<ProductoEntity>> getAll(String catId);
    void deleteAll();

    void deleteAllBySubcategoria(String categoria);

    LiveData<List<ProductoEntity>> getAllProds();

    ProductoEntity getProducto(String sku);

    LiveData<List<ProductoEntity>> getProd(String nombre);
}
