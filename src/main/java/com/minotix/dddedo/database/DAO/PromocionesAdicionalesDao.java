package com.minotix.dddedo.database.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.Entities.PromocionesAdicionalEntity;

import java.util.List;

//DAO: Data access object
//Encargado de acceder a los datos de la db

//interface abstracta para los diferentes queries que necesitamos crear

@Dao
public interface PromocionesAdicionalesDao {

    //Obtener todos los productos de un sku padre
    @Query("SELECT * FROM PromocionesAdicionales WHERE id_skuPadre = :id_skuPadre")
    LiveData<List<PromocionesAdicionalEntity>> getAllProductos(String id_skuPadre);

    //Agregar un producto
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProducto(PromocionesAdicionalEntity prodEntity);

    //Eliminar un producto
    @Delete
    void deleteProducto(PromocionesAdicionalEntity prodEntity);

    //Actualizar un producto
    @Update
    void updateProducto(PromocionesAdicionalEntity prodEntity);

    //Eliminar Todos los productos
    @Query("DELETE FROM PromocionesAdicionales")
    void deleteAllProductos();


}
