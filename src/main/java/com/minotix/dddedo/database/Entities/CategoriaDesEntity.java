/*
 * Room table CategoriaDes: one category per text id, holding its name, image and a supplier id
 * stored in column id_proveedorDes. There are no setters, so rows are filled only through the
 * constructor.
 */
package com.minotix.dddedo.database.Entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "CategoriaDes")
public class CategoriaDesEntity {

    /**
     * The Java field id is stored as id_categoriaDes, and a null id is not allowed for the key.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id_categoriaDes")
    private String id;
    private String nombre;
    private String imagen;
    /**
     * This is a plain column with no foreign key, so its value is not checked against any other
     * table.
     */
    @ColumnInfo(name = "id_proveedorDes")
    private String proveedor;

    public CategoriaDesEntity(@NonNull String id, String nombre, String imagen, String proveedor) {
        this.id = id;
        this.nombre = nombre;
        this.imagen = imagen;
        this.proveedor = proveedor;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public String getImagen() {
        return imagen;
    }

    public String getProveedor() {
        return proveedor;
    }
}
