/*
 * Same shape as CategoriaDesRepositoryInterface, but over CategoriaEntity: sucursal-filtered and
 * unfiltered LiveData lists, and a delete scoped to one sede.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.Entities.CategoriaEntity;

import java.util.List;

public interface CategoriaRepositoryInterface extends BaseRepositoryInterface<CategoriaEntity> {

    LiveData<List<CategoriaEntity>> getAll(String sucursal);

    LiveData<List<CategoriaEntity>> getAllCat();

    void deleteAll(String sede);
}
