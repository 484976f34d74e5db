/*
 * Repository over PromocionesProductEntity. Its LiveData list is filtered by a sku string, while
 * deleteAll takes no filter.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.Entities.PromocionesProductEntity;

import java.util.List;

public interface PromocionesProductInterface extends BaseRepositoryInterface<PromocionesProductEntity> {

    LiveData<List<PromocionesProductEntity>> getAll(String Sku);

    void deleteAll();

}
