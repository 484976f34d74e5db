/*
 * Repository over PromocionesAdicionalEntity whose LiveData list is filtered by a promotion id
 * passed as a String, with an unscoped bulk delete.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.Entities.PromocionesAdicionalEntity;

import java.util.List;

public interface PromocionesAdicionalesInterface extends BaseRepositoryInterface<PromocionesAdicionalEntity> {

    LiveData<List<PromocionesAdicionalEntity>> getAll(String promoId);
    void deleteAll();

}
