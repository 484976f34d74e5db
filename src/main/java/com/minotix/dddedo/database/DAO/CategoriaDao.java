package com.minotix.dddedo.database.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.Entities.CategoriaEntity;

import java.util.List;

/**
 * Categories are scoped by id_proveedor. addCategoria replaces a row on a key conflict instead of
 * failing.
 */
@Dao
public interface CategoriaDao {

    // Obtener todas las categorias de un proveedor
    @Query("SELECT * FROM Categoria WHERE id_proveedor = :idProveedor")
    LiveData<List<CategoriaEntity>> getAllCategorias(String idProveedor);

    // Agregar una Categoria nueva o reemplazar la existente
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCategoria(CategoriaEntity categoriaEntity);


    @Update
    void updateCategoria(CategoriaEntity categoriaEntity);

    /**
     * Deletes by primary key only. The argument's other fields are ignored.
     */
    @Delete
    void deleteCategoria(CategoriaEntity categoriaEntity);


    // Borrar todas las categorias de un proveedor especifico
    @Query("DELETE FROM Categoria WHERE id_proveedor = :idProveedor")
    void deleteAllCategorias(String idProveedor);

    /**
     * Every category, across all providers.
     */
    @Query("SELECT * FROM Categoria")
    LiveData<List<CategoriaEntity>> getAllCats();

}
