/*
 * Declares the Room operations on PromocionesHoy rows: an insert that replaces on conflict,
 * deleting or updating a single entity, clearing the table, and a LiveData list of every row that
 * refreshes whenever the table changes.
 */
package com.minotix.dddedo.database.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.Entities.PromocionesHoyEntity;

import java.util.List;

@Dao
public interface PromocionesHoyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProducto(PromocionesHoyEntity saveProduct);

    @Delete
    void deleteProducto(PromocionesHoyEntity deleteProduct);

    @Update
    void updateProducto(PromocionesHoyEntity updateProduct);

    @Query("DELETE FROM PromocionesHoy")
    void deleteAllProductos();

    @Query("SELECT * FROM PromocionesHoy")
    LiveData<List<PromocionesHoyEntity>> getAllProductos();

}
