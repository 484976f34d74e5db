package com.minotix.dddedo.interfaces.Marketplace;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.EntitiesMarket.PremiosPopularesEntity;
import com.minotix.dddedo.interfaces.Ecommerce.BaseRepositoryInterface;

import java.util.List;

/**
 * Repository contract for popular prizes. Beyond the base repository, it can empty the table and
 * expose all rows as observable LiveData.
 */
public interface PremiosPopularesInterface extends BaseRepositoryInterface<PremiosPopularesEntity> {

    void deleteAll();
    LiveData<List<PremiosPopularesEntity>> getAll();
}
