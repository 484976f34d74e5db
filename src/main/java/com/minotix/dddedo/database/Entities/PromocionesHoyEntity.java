/*
 * Room entity for table PromocionesHoy holding the BaseProductosEntity fields plus a
 * package-private int typePromo. Its fields and constructor match PromocionesEntity; only the
 * table name differs.
 */
package com.minotix.dddedo.database.Entities;

import androidx.room.Entity;

@Entity(tableName = "PromocionesHoy")
public class PromocionesHoyEntity extends BaseProductosEntity {
    int typePromo;

    /**
     * The last three arguments are typePromo, typeProduct and cantidadMinima, all ints; typePromo
     * is stored here and the other two are passed up, so swapping them still compiles.
     */
    public PromocionesHoyEntity(String id, String nombre, String imagen, String proveedor, String marca, String unidad, double valorUnitario, double descuento, int contenido, String descripcion, int cantidad, double valorConDescuento, int cantidadDisponible, int ivaProducto, String categoriaNivel1, String categoriaNivel1Imagen, String categoriaNivel2, String categoriaNivel2Imagen, String proveedorImagen, String marcaImagen, int typePromo, int typeProduct, int cantidadMinima) {
        super(id, nombre, imagen, proveedor, marca, unidad, valorUnitario, descuento, contenido, descripcion, cantidad, valorConDescuento, cantidadDisponible, ivaProducto, categoriaNivel1, categoriaNivel1Imagen, categoriaNivel2, categoriaNivel2Imagen, proveedorImagen, marcaImagen, typeProduct, cantidadMinima);
        this.typePromo = typePromo;
    }

    public int getTypePromo() {
        return typePromo;
    }

    public void setTypePromo(int typePromo) {
        this.typePromo = typePromo;
    }
}
