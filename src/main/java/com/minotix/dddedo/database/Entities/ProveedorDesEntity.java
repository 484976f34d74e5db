/*
 * Room entity for table ProveedorDes holding a name and two image strings per row, keyed by a
 * non-null string id stored in column id_proveedorDes. Unlike the product entities it extends no
 * base class.
 */
package com.minotix.dddedo.database.Entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ProveedorDes")
public class ProveedorDesEntity {
    /**
     * The Java field is id but the column is id_proveedorDes, so SQL queries must use the column
     * name; index = true also asks Room for an index on it.
     */
    @PrimaryKey
    @ColumnInfo(name = "id_proveedorDes", index = true)
    @NonNull
    private String id;
    private String nombre;
    private String imagenProveedor;
    private String imagenTitulo;

    public ProveedorDesEntity(@NonNull String id, String nombre, String imagenProveedor, String imagenTitulo) {
        this.id = id;
        this.nombre = nombre;
        this.imagenProveedor = imagenProveedor;
        this.imagenTitulo = imagenTitulo;
    }

    public String getId() {
        return id;
    }

    /**
     * Setting a new id changes which row a later Room update or delete targets, because both match
     * rows on this key.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getImagenProveedor() {
        return imagenProveedor;
    }

    public void setImagenProveedor(String imagenProveedor) {
        this.imagenProveedor = imagenProveedor;
    }

    public String getImagenTitulo() {
        return imagenTitulo;
    }

    public void setImagenTitulo(String imagenTitulo) {
        this.imagenTitulo = imagenTitulo;
    }
}
