/*
 * Repository over MasPedidoProductsEntity with an observable LiveData list of all rows and a bulk
 * delete, alongside the inherited add, update and delete.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.Entities.MasPedidoProductsEntity;

import java.util.List;

public interface MasPedidosProdInterface extends BaseRepositoryInterface<MasPedidoProductsEntity> {
    LiveData<List<MasPedidoProductsEntity>> getAll();
    void deleteAll();

}
