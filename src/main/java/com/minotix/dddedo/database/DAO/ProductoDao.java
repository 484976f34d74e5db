package com.minotix.dddedo.database.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.minotix.dddedo.database.Entities.ProductoEntity;

import java.util.List;

@Dao
public interface ProductoDao {

    /**
     * Observable lookup: it emits a list that is empty when no row has this id, and it emits again
     * whenever Producto changes.
     */
    @Query("SELECT * FROM Producto WHERE id_producto = :sku")
    LiveData<List<ProductoEntity>> getProd(String sku);

    /**
     * Same query without LiveData: it blocks the calling thread and yields null when no row
     * matches.
     */
    @Query("SELECT * FROM Producto WHERE id_producto = :sku")
    ProductoEntity getProducto(String sku);

    //Obtener todos los productos
    @Query("SELECT * FROM Producto")
    LiveData<List<ProductoEntity>> getAllProds();

    //Obtener todos los productos por subcategoria
    @Query("SELECT * FROM Producto WHERE id_subcategoria = :idSubcategoria ORDER BY nombre DESC")
    LiveData<List<ProductoEntity>> getAllProductos(String idSubcategoria);

    //Agregar un producto
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProducto(ProductoEntity prodEntity);

    //Eliminar un producto
    @Delete
    void deleteProducto(ProductoEntity prodEntity);

    //Actualizar un producto
    @Update
    void updateProducto(ProductoEntity prodEntity);

    //Eliminar Todos los productos
    @Query("DELETE FROM Producto")
    void deleteAllProductos();

    //Eliminar Todos los productos por subcategoria
    @Query("DELETE FROM Producto WHERE id_subcategoria = :idSubcategoria")
    void deleteAllProductosBySubcategoria(String idSubcategoria);

}
