package com.minotix.dddedo.database.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.Entities.ProveedorEntity;

import java.util.List;

/**
 * This class is used to access the proveedor table.
 */
@Dao
public interface ProveedorDao {

    /**
     * Retrieve all the proveedor of the given pasillo.
     *
     * @param idPasillo The id of the pasillo.
     * @return The proveedor of the given pasillo.
     */
    @Query("SELECT * FROM Proveedor WHERE id_pasillo = :idPasillo")
    LiveData<List<ProveedorEntity>> getAllProveedores(String idPasillo);

    /**
     * Delete a proveedor of the database.
     *
     * @param proveedorEntity The proveedor to delete.
     */
    @Delete
    void deleteProveedor(ProveedorEntity proveedorEntity);

    /**
     * Delete all proveedores from a pasillo.
     *
     * @param idPasillo The pasillo from where the proveedores must be deleted.
     */
    @Query("DELETE FROM Proveedor WHERE id_pasillo = :idPasillo")
    void deleteAllProveedores(String idPasillo);

    /**
     * Insert a proveedor in the database.
     *
     * @param proveedorEntity The proveedor to add.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProveedor(ProveedorEntity proveedorEntity);

    /**
     * Delete all proveedores from the database.
     **/
    @Query("DELETE FROM Proveedor")
    void deleteAllProductos();

    /**
     * Update a proveedor already in the database.
     *
     * @param proveedorEntity A proveedor with new info.
     */
    @Update
    void updateProveedor(ProveedorEntity proveedorEntity);
}
