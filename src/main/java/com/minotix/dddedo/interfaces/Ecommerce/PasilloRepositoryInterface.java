/*
 * Repository over PasilloEntity with an observable list and a bulk delete.
 * getProveedoresFromNetwork returns nothing, so its results are not handed back to the caller
 * directly.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.Entities.PasilloEntity;

import java.util.List;

public interface PasilloRepositoryInterface extends BaseRepositoryInterface<PasilloEntity> {

    LiveData<List<PasilloEntity>> getAll();
    void getProveedoresFromNetwork();
    void deleteAll();

}
