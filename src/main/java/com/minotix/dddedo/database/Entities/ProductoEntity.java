/*
 * Room entity for table Producto that adds one column, id_subcategoria, to the fields inherited
 * from BaseProductosEntity and ties it by foreign key to the id_subcategoria column of
 * SubcategoriaEntity. Because onDelete is CASCADE, deleting a subcategory row also deletes every
 * Producto row pointing to it.
 */
package com.minotix.dddedo.database.Entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;

@Entity(tableName = "Producto",
        foreignKeys = @ForeignKey(entity = SubcategoriaEntity.class,
        parentColumns = "id_subcategoria",
        childColumns = "id_subcategoria",
        onDelete = ForeignKey.CASCADE))
public class ProductoEntity extends BaseProductosEntity {

    /**
     * Under SQLite rules a null here satisfies the foreign key; a non-null value must already
     * exist in SubcategoriaEntity's table when foreign keys are enforced.
     */
    @ColumnInfo(name = "id_subcategoria")
    private String subcategoria;

    /**
     * subcategoria sits between descripcion and cantidad, unlike its sibling entities, and is the
     * only argument kept here rather than forwarded.
     */
    public ProductoEntity(String id, String nombre, String imagen, String proveedor, String marca, String unidad, double valorUnitario, double descuento, int contenido, String descripcion, String subcategoria, int cantidad, double valorConDescuento, int cantidadDisponible, int ivaProducto, String categoriaNivel1, String categoriaNivel1Imagen, String categoriaNivel2, String categoriaNivel2Imagen, String proveedorImagen, String marcaImagen, int typeProduct, int cantidadMinima) {
        super(id, nombre, imagen, proveedor,marca, unidad, valorUnitario, descuento, contenido, descripcion, cantidad, valorConDescuento, cantidadDisponible, ivaProducto, categoriaNivel1, categoriaNivel1Imagen, categoriaNivel2, categoriaNivel2Imagen, proveedorImagen, marcaImagen, typeProduct, cantidadMinima);
        this.subcategoria = subcategoria;
    }

    public String getSubcategoria() {
        return subcategoria;
    }
    public void setSubcategoria(String subcategoria) {
        this.subcategoria = subcategoria;
    }
}
