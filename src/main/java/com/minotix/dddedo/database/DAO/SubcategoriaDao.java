/*
 * Declares the Room operations on Subcategoria rows: a live query and a bulk delete, both filtered
 * by id_categoria, plus insert-or-replace, delete and update of a single entity.
 */
package com.minotix.dddedo.database.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.Entities.SubcategoriaEntity;

import java.util.List;

@Dao
public interface SubcategoriaDao {
    /**
     * Returns the subcategories of a single category; a null idCategoria matches no rows and gives
     * an empty list.
     */
    @Query("SELECT * FROM Subcategoria WHERE id_categoria = :idCategoria")
    LiveData<List<SubcategoriaEntity>> getAllSubcategorias(String idCategoria);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addSubcategoria(SubcategoriaEntity subcategoria);

    @Delete
    void deleteSubcategoria(SubcategoriaEntity subcategoria);

    @Update
    void updateSubcategoria(SubcategoriaEntity subcategoria);

    @Query("DELETE FROM Subcategoria WHERE id_categoria = :idCategoria")
    void deleteAllSubcategoria(String idCategoria);
}
