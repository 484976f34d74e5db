/*
 * Same shape as SubcategoriaDesRepositoryInterface, but over SubcategoriaEntity: a
 * category-filtered LiveData list and a delete limited to one category id.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.Entities.SubcategoriaEntity;

import java.util.List;

public interface SubcategoriaRepositoryInterface extends BaseRepositoryInterface<SubcategoriaEntity> {

    LiveData<List<SubcategoriaEntity>> getAll(String catId);
    void deleteAll(String idCat);
}
