/*
 * Repository over PromocionesHoyEntity with an observable list of all rows and a bulk delete,
 * besides the inherited add, update and delete.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.Entities.PromocionesHoyEntity;

import java.util.List;

public interface PromocionesHoyInterface extends BaseRepositoryInterface<PromocionesHoyEntity> {

    LiveData<List<PromocionesHoyEntity>> getAll();
    void deleteAll();

}
