/*
 * Declares Room access to MasPedidoProducts rows: a live list of all rows, single-entity insert,
 * delete and update, and one call that empties the whole table.
 */
package com.minotix.dddedo.database.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.Entities.MasPedidoProductsEntity;

import java.util.List;

@Dao
public interface MasPedidoProductsDao {
    @Query("SELECT * FROM MasPedidoProducts")
    LiveData<List<MasPedidoProductsEntity>> getAllProductos();

    /**
     * REPLACE overwrites a row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProducto(MasPedidoProductsEntity productosEntity);

    @Delete
    void deleteProducto(MasPedidoProductsEntity productosEntity);

    @Update
    void updateProducto(MasPedidoProductsEntity productosEntity);

    @Query("DELETE FROM MasPedidoProducts")
    void deleteAllProductos();

}
