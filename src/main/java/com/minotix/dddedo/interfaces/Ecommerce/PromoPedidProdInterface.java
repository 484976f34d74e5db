/*
 * Repository over PromocionesEntity that exposes all rows as observable LiveData and offers a bulk
 * delete, plus the inherited writes.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.Entities.PromocionesEntity;

import java.util.List;

public interface PromoPedidProdInterface extends BaseRepositoryInterface<PromocionesEntity> {
    LiveData<List<PromocionesEntity>> getAll();
    void deleteAll();

}
