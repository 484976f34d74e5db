/*
 * Repository over ProveedorDesEntity with an unfiltered LiveData list and a bulk delete, plus the
 * inherited add, update and delete.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.Entities.ProveedorDesEntity;

import java.util.List;

public interface ProveedorDesRepositoryInterface extends BaseRepositoryInterface<ProveedorDesEntity> {

    LiveData<List<ProveedorDesEntity>> getAll();

    void deleteAll();
}
