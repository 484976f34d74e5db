/*
 * Repository over SubcategoriaDesEntity with a LiveData list filtered by a category id, and a
 * deleteAll scoped to one category id rather than to every row.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.Entities.SubcategoriaDesEntity;

import java.util.List;

public interface SubcategoriaDesRepositoryInterface extends BaseRepositoryInterface<SubcategoriaDesEntity> {

    LiveData<List<SubcategoriaDesEntity>> getAll(String catId);
    void deleteAll(String idCat);
}
