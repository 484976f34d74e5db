/*
 * Repository over PreciosEspecProductsEntity with an unfiltered LiveData list and a bulk delete,
 * on top of the inherited single-element writes.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.Entities.PreciosEspecProductsEntity;

import java.util.List;

public interface PreciosEspecProdInterface extends BaseRepositoryInterface<PreciosEspecProductsEntity> {
    LiveData<List<PreciosEspecProductsEntity>> getAll();
    void deleteAll();

}
