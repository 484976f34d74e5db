/*
 * Defines the Room table SubcategoriaDes, where each row is a subcategory with a name and an image
 * that points to its parent row in CategoriaDesEntity through the id_categoriaDes column. The
 * foreign key cascades deletes, so deleting a parent category also deletes its subcategories. Rows
 * are built only through the constructor and are read through the getters.
 */
package com.minotix.dddedo.database.Entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(tableName = "SubcategoriaDes",
        foreignKeys = @ForeignKey(entity = CategoriaDesEntity.class,
                parentColumns = "id_categoriaDes",
                childColumns = "id_categoriaDes",
                onDelete = ForeignKey.CASCADE))
public class SubcategoriaDesEntity {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id_subcategoriaDes", index = true)
    private String id;
    private String nombre;
    private String imagen;
    /**
     * A non-null value here must match an existing id_categoriaDes in the parent table when the
     * row is written, or the foreign key makes the insert fail.
     */
    @ColumnInfo(name = "id_categoriaDes")
    private String categoria;

    public SubcategoriaDesEntity(@NonNull String id, String nombre, String imagen, String categoria) {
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
