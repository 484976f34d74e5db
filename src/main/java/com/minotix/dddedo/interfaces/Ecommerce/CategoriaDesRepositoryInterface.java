/*
 * Repository over CategoriaDesEntity. getAll filters by a sucursal string, getAllCat takes no
 * filter, and deleteAll is scoped to one sede.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.Entities.CategoriaDesEntity;

import java.util.List;

public interface CategoriaDesRepositoryInterface extends BaseRepositoryInterface<CategoriaDesEntity> {

    LiveData<List<CategoriaDesEntity>> getAll(String sucursal);

    LiveData<List<CategoriaDesEntity>> getAllCat();

    void deleteAll(String sede);
}
