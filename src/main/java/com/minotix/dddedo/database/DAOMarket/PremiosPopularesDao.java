/*
 * Room data-access interface for the PremiosPopulares table: an observable read of every row,
 * single-entity insert, update and delete, and a bulk delete that empties the table.
 */
package com.minotix.dddedo.database.DAOMarket;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.EntitiesMarket.PremiosPopularesEntity;

import java.util.List;

@Dao
public interface PremiosPopularesDao {
    @Query("SELECT * FROM PremiosPopulares")
    LiveData<List<PremiosPopularesEntity>> getAllProductos();
    /**
     * REPLACE removes a conflicting existing row and inserts the new one rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProducto(PremiosPopularesEntity productosPopularesEntity);
    //METODO UPDATE
    @Update
    void updateProducto(PremiosPopularesEntity productosPopularesEntity);
    //METODO BORRAR
    @Delete
    void deleteProducto(PremiosPopularesEntity productosPopularesEntity);
    //METODO BORRAR TODO
    @Query("DELETE FROM PremiosPopulares")
    public void deleteAllProductos();
}
