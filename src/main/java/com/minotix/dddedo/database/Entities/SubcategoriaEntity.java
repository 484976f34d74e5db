/*
 * Defines the Room table Subcategoria, where each row is a subcategory with a name and an image.
 * Each row is tied to a parent CategoriaEntity row through id_categoria. Because the foreign key
 * uses CASCADE, deleting a category removes all rows here that reference it.
 */
package com.minotix.dddedo.database.Entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(tableName = "Subcategoria",
        foreignKeys = @ForeignKey(entity = CategoriaEntity.class,
                parentColumns = "id_categoria",
                childColumns = "id_categoria",
                onDelete = ForeignKey.CASCADE))
public class SubcategoriaEntity {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id_subcategoria", index = true)
    private String id;
    private String nombre;
    private String imagen;
    /**
     * A non-null value must exist as id_categoria in the parent table at insert time, or the
     * foreign key makes the write fail.
     */
    @ColumnInfo(name = "id_categoria")
    private String categoria;

    public SubcategoriaEntity(@NonNull String id, String nombre, String imagen, String categoria) {
        this.id = id;
        this.nombre = nombre;
        this.imagen = imagen;
        this.categoria = categoria;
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

    public String getCategoria() {
        return categoria;
    }
}
