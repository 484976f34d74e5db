/*
 * Declares Room access to the PreciosEspecProducts table: single-entity upsert, delete and update,
 * a delete of all rows, and a LiveData list of every row that updates when the table changes.
 */
package com.minotix.dddedo.database.DAO;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.Entities.PreciosEspecProductsEntity;

import java.util.List;

@Dao
public interface PreciosEspecProductsDao {

    /**
     * On a primary-key conflict the stored row is replaced instead of the insert failing.
     */
    @Insert(onConflict = REPLACE)
    void addProducto(PreciosEspecProductsEntity entity);

    @Query("SELECT * FROM PreciosEspecProducts")
    LiveData<List<PreciosEspecProductsEntity>> getAllProductos();

    @Delete
    void deleteProducto(PreciosEspecProductsEntity entity);

    @Update
    void updateProducto(PreciosEspecProductsEntity entity);

    @Query("DELETE FROM PreciosEspecProducts")
    void deleteAllProductos();

}
