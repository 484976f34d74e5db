/*
 * Declares Room access to the CarritoMarket table: adding, updating and deleting single items,
 * clearing the table, looking one item up by sku, and computing totals. Insert and update return a
 * row id and a changed-row count. The three list and count queries return LiveData, which reflects
 * later changes to the table.
 */
package com.minotix.dddedo.database.DAOMarket;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.EntitiesMarket.CarritoMarketEntity;

import java.util.List;

@Dao
public interface CarritoMarketDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addCarrito(CarritoMarketEntity carrito);

    @Update
    int updateCarrito(CarritoMarketEntity carrito);

    @Delete
    void deleteCarrito(CarritoMarketEntity carrito);

    @Query("DELETE FROM CarritoMarket")
    void deleteAllCarrito();

    /**
     * LIMIT 1 reads at most one row even if several rows share the sku.
     */
    @Query("SELECT * FROM CarritoMarket WHERE sku = :sku LIMIT 1")
    CarritoMarketEntity getCarrito(String sku);

    /**
     * Each row's puntos is weighted by its cantidad before summing; for example, rows (10 × 2) and
     * (5 × 3) give 35.
     */
    @Query("SELECT SUM(puntos * cantidad) FROM CarritoMarket ")
    int getValorTotal();

    @Query("SELECT * FROM CarritoMarket")
    LiveData<List<CarritoMarketEntity>> getAllCarritoParameters();

    @Query("SELECT * FROM CarritoMarket ORDER BY nombre")
    LiveData<List<CarritoMarketEntity>> getAllCarrito();

    /**
     * IFNULL turns the NULL that SUM yields on an empty table into 0.
     */
    @Query("SELECT IFNULL(SUM(cantidad), 0) FROM CarritoMarket")
    LiveData<Integer> getCantidadTotal();

}
