/*
 * Room DAO for the Premio table, declaring insert, update, delete and queries that Room implements
 * from the annotations. Callers can clear every premio or only those of one subcategory, and can
 * read rows as observable lists or as a single entity by id.
 */
package com.minotix.dddedo.database.DAOMarket;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.EntitiesMarket.PremioMarketEntity;

import java.util.List;

/**
 * addPremio replaces any existing row with the same key, while updatePremio and deletePremio match
 * rows by the entity's primary key.
 */
@Dao
public interface PremiosMarketDao {


    //añadir premio
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addPremio(PremioMarketEntity premio);

    //Actualizar premio
    @Update
    void updatePremio(PremioMarketEntity premio);

    //borrar premio
    @Delete
    void deletePremio(PremioMarketEntity premio);


    //borrar todos los premios
    @Query("DELETE FROM Premio")
    void deleteAllPremios();

    /**
     * Removes only the premios whose id_subcategoriaMarket equals the argument; rows of other
     * subcategories stay.
     */
    @Query("DELETE FROM Premio WHERE id_subcategoriaMarket = :id_subcategoriaMarket")
    void deleteAllPremioBySubcategoria(String id_subcategoriaMarket);

    //obtener todos los premios
    @Query("SELECT * FROM Premio")
    LiveData<List<PremioMarketEntity>> getAllPremios();

    // Método para obtener los premios de una subcategoria
    @Query("SELECT * FROM Premio WHERE id_subcategoriaMarket = :id_subcategoriaMarket ORDER BY nombre DESC")
    LiveData<List<PremioMarketEntity>> getAllPremioSub(String id_subcategoriaMarket);

    //obtener por id
    @Query("SELECT * FROM Premio WHERE id_premio = :sku")
    PremioMarketEntity getPremio(String sku);

    //obtener por id
    @Query("SELECT * FROM Premio WHERE id_premio = :sku")
    LiveData<List<PremioMarketEntity>> getPremiosSku(String sku);




}
