/*
 * Room entity for table MasPedidoProducts that declares no fields of its own, so its columns come
 * from BaseProductosEntity; the constructor exists only to forward its twenty-two arguments.
 */
package com.minotix.dddedo.database.Entities;

import androidx.room.Entity;

@Entity(tableName = "MasPedidoProducts")
public class MasPedidoProductsEntity extends BaseProductosEntity {

    public MasPedidoProductsEntity(String id, String nombre, String imagen, String proveedor, String marca, String unidad, double valorUnitario, double descuento, int contenido, String descripcion, int cantidad, double valorConDescuento, int cantidadDisponible, int ivaProducto, String categoriaNivel1, String categoriaNivel1Imagen, String categoriaNivel2, String categoriaNivel2Imagen, String proveedorImagen, String marcaImagen, int typeProduct, int cantidadMinima) {
        // Arguments go to the superclass positionally and unchanged; many share String, int or
        // double types, so a swapped pair still compiles.
        super(id, nombre, imagen, proveedor, marca, unidad, valorUnitario, descuento, contenido, descripcion, cantidad, valorConDescuento, cantidadDisponible, ivaProducto, categoriaNivel1, categoriaNivel1Imagen, categoriaNivel2, categoriaNivel2Imagen, proveedorImagen, marcaImagen, typeProduct, cantidadMinima);
    }
}
