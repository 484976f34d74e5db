/*
 * Repository over SearchEntity that offers all rows as observable LiveData and a bulk delete, plus
 * the inherited writes.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.Entities.SearchEntity;

import java.util.List;

public interface SearchRepositoryInterface extends BaseRepositoryInterface<SearchEntity> {

    LiveData<List<SearchEntity>> getAll();
    void deleteAll();

}
