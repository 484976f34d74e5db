/*
 * Declares the Room data-access contract for the ProveedorDes table. It offers insert-or-replace,
 * delete and update of single entities, two queries that each empty the whole table, and
 * observable LiveData over every row.
 */
package com.minotix.dddedo.database.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.Entities.ProveedorDesEntity;

import java.util.List;

@Dao
public interface ProveedorDesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProveedor(ProveedorDesEntity proveedorEntities);

    @Delete
    void deleteProveedor(ProveedorDesEntity proveedorEntity);

    @Update
    void updateProveedor(ProveedorDesEntity proveedorEntity);

    @Query("DELETE FROM ProveedorDes")
    void deleteAllProveedores();

    /**
     * Runs the same SQL as deleteAllProveedores; both clear every row.
     */
    @Query("DELETE FROM ProveedorDes")
    void deleteAllProductos();

    @Query("SELECT * FROM ProveedorDes")
    LiveData<List<ProveedorDesEntity>> getAllProveedores();
}
