/*
 * Declares the Room operations on the SubcategoriaDes table: insert, delete and update of one
 * entity, plus a bulk delete and a live query that both pick rows by id_categoriaDes.
 */
package com.minotix.dddedo.database.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.Entities.SubcategoriaDesEntity;

import java.util.List;

@Dao
public interface SubcategoriaDesDao {

    /**
     * With REPLACE, a row that conflicts on a unique constraint is replaced rather than causing a
     * failure.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addSubcategoria(SubcategoriaDesEntity subcategoria);

    @Delete
    void deleteSubcategoria(SubcategoriaDesEntity subcategoria);

    @Update
    void updateSubcategoria(SubcategoriaDesEntity subcategoria);

    @Query("DELETE FROM SubcategoriaDes WHERE id_categoriaDes = :idCategoriaDes")
    void deleteAllSubcategoria(String idCategoriaDes);

    @Query("SELECT * FROM SubcategoriaDes WHERE id_categoriaDes = :idCategoriaDes")
    LiveData<List<SubcategoriaDesEntity>> getAllSubcategorias(String idCategoriaDes);
}
