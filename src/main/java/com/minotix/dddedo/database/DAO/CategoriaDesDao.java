package com.minotix.dddedo.database.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.Entities.CategoriaDesEntity;

import java.util.List;

/**
 * Same shape as CategoriaDao, for CategoriaDes rows scoped by id_proveedorDes.
 */
@Dao
public interface CategoriaDesDao {

    // Obtener todas las categorias de un proveedor
    @Query("SELECT * FROM CategoriaDes WHERE id_proveedorDes = :idProveedorDes")
    LiveData<List<CategoriaDesEntity>> getAllCategorias(String idProveedorDes);

    /**
     * Every row, across all providers.
     */
    @Query("SELECT * FROM CategoriaDes")
    LiveData<List<CategoriaDesEntity>> getAllCats();

    // Agregar una Categoria nueva o reemplazar la existente
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCategoria(CategoriaDesEntity categoriaDesEntity);

    /**
     * Room finds the row by primary key. Nothing is returned, so a missing row goes unnoticed.
     */
    @Update
    void updateCategoria(CategoriaDesEntity categoriaDesEntity);

    @Delete
    void deleteCategoria(CategoriaDesEntity categoriaDesEntity);

    // Borrar todas las categorias de un proveedor especifico
    @Query("DELETE FROM CategoriaDes WHERE id_proveedorDes = :idProveedorDes")
    void deleteAllCategorias(String idProveedorDes);



}
