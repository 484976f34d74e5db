/*
 * Declares the Room DAO for the PromocionesProduct table: insert replacing on conflict, delete and
 * update by entity key, removal of every row, and a LiveData list of the rows whose id_skuPadre
 * equals the argument, refreshed when the table changes.
 */
package com.minotix.dddedo.database.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.Entities.PromocionesProductEntity;

import java.util.List;

@Dao
public interface PromocionesProductDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProducto(PromocionesProductEntity productos);

    @Delete
    void deleteProducto(PromocionesProductEntity productos);

    @Update
    void updateProducto(PromocionesProductEntity productos);

    @Query("SELECT * FROM PromocionesProduct WHERE id_skuPadre = :id_skuPadre")
    LiveData<List<PromocionesProductEntity>> getAllProductos(String id_skuPadre);

    @Query("DELETE FROM PromocionesProduct")
    void deleteAllProductos();
}
