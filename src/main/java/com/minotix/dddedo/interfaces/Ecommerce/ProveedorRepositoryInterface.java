/*
 * Repository over ProveedorEntity with a list filtered by sucursal and two deleteAll overloads,
 * one scoped to a sede and one with no argument.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.Entities.ProveedorEntity;

import java.util.List;

public interface ProveedorRepositoryInterface extends BaseRepositoryInterface<ProveedorEntity> {

    LiveData<List<ProveedorEntity>> getAll(String sucursal);

    void deleteAll(String sede);

    void deleteAll();
}
