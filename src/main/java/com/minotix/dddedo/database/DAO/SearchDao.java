/*
 * Declares the Room data-access contract for the SearchProducto table with SearchEntity rows. It
 * covers single-entity insert that replaces on key conflict, delete and update, a query that
 * empties the table, and LiveData listing all rows.
 */
package com.minotix.dddedo.database.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.Entities.SearchEntity;

import java.util.List;

@Dao
public interface SearchDao {

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProducto(SearchEntity searchEntity);

    @Delete
    void deleteProducto(SearchEntity searchEntity);

    @Update
    void updateProducto(SearchEntity searchEntity);

    @Query("DELETE FROM SearchProducto")
    void deleteAllProductos();

    @Query("SELECT * FROM SearchProducto")
    LiveData<List<SearchEntity>> getAllProductos();
}
