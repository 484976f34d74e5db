/*
 * Declares the Room queries for the `Carrito` table: live lists of cart rows split by
 * `typeProduct` 31 or by `proveedor` 'No aplica', one-off lookups, totals and writes. The
 * `LiveData` methods re-emit when the table changes, while the plain return methods answer once.
 * The totals multiply a price column by `cant`; for example, rows (valorConDcto 1000, cant 3) and
 * (500, 2) give 4000.
 */
package com.minotix.dddedo.database.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.Entities.CarritoEntity;

import java.util.List;

/**
 * Each method's SQL or annotation decides its behaviour; queries with a `:name` take that
 * parameter.
 */
@Dao
public interface CarritoDao {

    // Obtener los productos del carrito
    @Query("SELECT * FROM Carrito WHERE typeProduct != 31 ORDER BY nameProd")
    LiveData<List<CarritoEntity>> getAllCarrito();

    /**
     * Returns every row with no filter or order, including those with `typeProduct` 31.
     */
    @Query("SELECT * FROM Carrito")
    LiveData<List<CarritoEntity>> getAllCarritoParameters();

    /**
     * A row whose `proveedor` is NULL matches neither this query nor `getAllCarritoSinT3`, since
     * comparisons with NULL are never true.
     */
    @Query("SELECT * FROM Carrito WHERE proveedor == 'No aplica' ORDER BY nameProd")
    LiveData<List<CarritoEntity>> getAllCarritoPromo();

    @Query("SELECT * FROM Carrito WHERE proveedor != 'No aplica' ORDER BY nameProd")
    LiveData<List<CarritoEntity>> getAllCarritoSinT3();

    /**
     * Selects exactly the rows that `getAllCarrito` leaves out by type.
     */
    @Query("SELECT * FROM Carrito WHERE typeProduct == 31 ORDER BY nameProd")
    LiveData<List<CarritoEntity>> getAllCarritoPromoT3();

    /**
     * With no `%` or `_` in `sku`, LIKE acts as an equality test that ignores ASCII case; those
     * characters would act as wildcards.
     */
    @Query("SELECT * FROM Carrito WHERE id LIKE :sku AND typeProduct = :typeProduct LIMIT 1")
    CarritoEntity getCarritoT3(String sku, int typeProduct);

    // Obtener los productos del carrito de un proveedor
    @Query("SELECT * FROM Carrito WHERE proveedor = :nombre_proveedor ORDER BY nameProd")
    LiveData<List<CarritoEntity>> getAllCarritoByProv(String nombre_proveedor);

    // Obtener la cantidad total de productos del carrito
    @Query("SELECT IFNULL(SUM(cant), 0) FROM Carrito WHERE typeProduct != 31")
    LiveData<Integer> getCantidadTotal();

    // Obtener el valor total del carrito
    @Query("SELECT SUM(valorConDcto * cant) FROM Carrito ")
    int getValorTotal();

    /**
     * As in the other sums, SUM gives NULL when no row matches, unlike `getCantidadTotal`, which
     * wraps its sum in IFNULL.
     */
    @Query("SELECT SUM(valorConDcto * cant) FROM Carrito WHERE typeProduct != 31")
    int getValorTotalsinT3();

    /**
     * Uses the undiscounted `valorunit`, so the gap from `getValorTotal` is the total discount.
     */
    @Query("SELECT SUM(valorunit * cant) FROM Carrito")
    int getValorTotalsinDcto();

    @Query("SELECT SUM(valorunit * cant) FROM Carrito WHERE typeProduct != 31")
    int getValorTotalsinDctoSinT3();

    // Obtener el valor total de un proveedor
    @Query("SELECT SUM(valorConDcto * cant) FROM Carrito WHERE proveedor = :nombre_proveedor")
    int getValorTotalbyProv(String nombre_proveedor);

    // Obtener el valor total de un promo
    @Query("SELECT SUM(valorConDcto * cant) FROM Carrito WHERE typeProduct = :typeProduct AND id LIKE :sku_padre")
    int getValorTotalbyPromo(int typeProduct, String sku_padre);

    // Agregar un producto nuevo
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addCarrito(CarritoEntity carrito);

    /**
     * Matches the row by primary key; the returned count is 0 when no such row exists.
     */
    @Update
    int updateCarrito(CarritoEntity carrito);

    @Delete
    void deleteCarrito(CarritoEntity carrito);

    // Borrar los productos de un proveedor
    @Query("DELETE FROM Carrito WHERE proveedor = :nombre_proveedor")
    void deleteAllCarritobyProv(String nombre_proveedor);

    /**
     * Uses the same LIKE matching on `id` as `getCarritoT3`, so it removes every row of that type
     * whose id matches `sku_padre`.
     */
    @Query("DELETE FROM Carrito WHERE typeProduct = :typeProduct AND id LIKE :sku_padre")
    void deletePromo(int typeProduct, String sku_padre);

    // Borrar todos los productos del carrito
    @Query("DELETE FROM Carrito")
    void deleteAllCarrito();

    /**
     * Lists each provider name once, leaving out the 'No aplica' rows.
     */
    @Query("SELECT DISTINCT proveedor FROM Carrito WHERE proveedor != 'No aplica'")
    LiveData<List<String>> getAllProveedores();

    /**
     * Both `id` and `proveedor` must match exactly; it returns null when no row matches.
     */
    @Query("SELECT * FROM Carrito WHERE id = :sku AND proveedor = :proveedor LIMIT 1")
    CarritoEntity getCarrito(String sku, String proveedor);
}
