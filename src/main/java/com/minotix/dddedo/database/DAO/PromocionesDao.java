/*
 * Declares the operations on the PromocionesProducts table: a LiveData read of every row, an
 * insert that replaces on conflict, single-entity delete and update, and a query that empties the
 * table.
 */
package com.minotix.dddedo.database.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.Entities.PromocionesEntity;

import java.util.List;

@Dao
public interface PromocionesDao {

    @Query("SELECT * FROM PromocionesProducts")
    LiveData<List<PromocionesEntity>>  getAllProductos();


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProducto(PromocionesEntity producto);

    @Delete
    void deleteProducto(PromocionesEntity producto);

    @Update
    void updateProducto(PromocionesEntity producto);

    @Query("DELETE FROM PromocionesProducts")
    void deleteAllProductos();
}
