/*
 * Declares the data operations on the SubcategoriaMarket table: single-entity insert that replaces
 * on conflict, delete and update, plus a bulk delete and an observable list, both filtered by
 * id_categoriaMarket.
 */
package com.minotix.dddedo.database.DAOMarket;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.EntitiesMarket.SubcategoriaMarketEntity;

import java.util.List;

@Dao
public interface SubcategoriaMarketDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addSubcategoriaMarket(SubcategoriaMarketEntity subcategoriaEntity);

    @Delete
    void deleteSubcategoriaMarket(SubcategoriaMarketEntity subcategoriaEntity);

    @Update
    void updateSubcategoriaMarket(SubcategoriaMarketEntity subcategoriaEntity);

    /**
     * A null idCategoria becomes `= NULL`, which matches no row, so nothing is deleted.
     */
    @Query("DELETE FROM SubcategoriaMarket WHERE id_categoriaMarket = :idCategoria")
    void deleteAllSubcategoriaMarket(String idCategoria);

    /**
     * The list is refreshed whenever the SubcategoriaMarket table changes, and only rows of the
     * given category are included.
     */
    @Query("SELECT * FROM SubcategoriaMarket WHERE id_categoriaMarket = :idCategoria")
    LiveData<List<SubcategoriaMarketEntity>> getAllSubcategoriasMarket(String idCategoria);

}
