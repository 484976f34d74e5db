/*
 * Declares the Room DAO for the CategoriaMarket table: a replace-on-conflict insert, entity-based
 * delete and update, a delete-all query, and an observable list of every row.
 */
package com.minotix.dddedo.database.DAOMarket;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.EntitiesMarket.CategoriaMarketEntity;

import java.util.List;

@Dao
public interface CategoriaMarketDao {

    /**
     * REPLACE means inserting a category that conflicts on a unique key overwrites the existing
     * row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void addCategoria(CategoriaMarketEntity ent);

    @Delete
    public void deleteCategoria(CategoriaMarketEntity ent);

    @Update
    public void updateCategoria(CategoriaMarketEntity ent);

    @Query("DELETE FROM CategoriaMarket")
    public void deleteAllCategorias();


    @Query("SELECT * FROM CategoriaMarket")
    public LiveData<List<CategoriaMarketEntity>> getAllCategorias();
}
