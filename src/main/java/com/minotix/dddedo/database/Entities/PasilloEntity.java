/*
 * Room table Pasillo of aisles, each with a text id, name and image. ProveedorEntity declares its
 * foreign key against this table's id_pasillo column.
 */
package com.minotix.dddedo.database.Entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Pasillo")
public class PasilloEntity {

    /**
     * The key is also declared as indexed. It is the parent column for Proveedor's foreign key.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id_pasillo", index = true)
    private String id;
    private String nombre;
    private String imagen;

    public PasilloEntity(@NonNull String id, String nombre, String imagen) {
        this.id = id;
        this.nombre = nombre;
        this.imagen = imagen;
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
}
