/*
 * Room entity for table PreciosEspecProducts with no fields of its own; every column is inherited
 * from BaseProductosEntity, giving those columns a table separate from the other product entities.
 */
package com.minotix.dddedo.database.Entities;

import androidx.room.Entity;

@Entity(tableName = "PreciosEspecProducts")
public class PreciosEspecProductsEntity extends BaseProductosEntity {

    public PreciosEspecProductsEntity(String id, String nombre, String imagen, String proveedor, String marca, String unidad, double valorUnitario, double descuento, int contenido, String descripcion, int cantidad, double valorConDescuento, int cantidadDisponible, int ivaProducto, String categoriaNivel1, String categoriaNivel1Imagen, String categoriaNivel2, String categoriaNivel2Imagen, String proveedorImagen, String marcaImagen, int typeProduct, int cantidadMinima) {
        // Forwards all twenty-two arguments in the same order; since neighbouring parameters often
        // share a type, the order is the only guard.
        super(id, nombre, imagen, proveedor, marca, unidad, valorUnitario, descuento, contenido, descripcion, cantidad, valorConDescuento, cantidadDisponible, ivaProducto, categoriaNivel1, categoriaNivel1Imagen, categoriaNivel2, categoriaNivel2Imagen, proveedorImagen, marcaImagen, typeProduct, cantidadMinima);
    }
}
