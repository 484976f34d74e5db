/*
 * Declares the Room operations on the Pasillo table: upsert, delete and update of one entity, a
 * full-table delete, and an observable list of all rows.
 */
package com.minotix.dddedo.database.DAO;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.Entities.PasilloEntity;

import java.util.List;

@Dao
public interface PasilloDao {

    /**
     * REPLACE: inserting an existing id_pasillo replaces that row instead of failing.
     */
    @Insert(onConflict = REPLACE)
    void addPasillo(PasilloEntity pasilloEntity);

    @Query("SELECT * FROM Pasillo")
    LiveData<List<PasilloEntity>> getAllPasillos();

    @Delete
    void deletePasillo(PasilloEntity pasilloEntity);

    @Update
    void updatePasillo(PasilloEntity pasilloEntity);

    @Query("DELETE FROM Pasillo")
    void deleteAllProveedores();
}
