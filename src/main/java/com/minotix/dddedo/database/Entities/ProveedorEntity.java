/*
 * Room table Proveedor of suppliers, each with a text id, name, image and the aisle it belongs to.
 * A foreign key links id_pasillo to Pasillo, so a supplier whose id_pasillo matches no aisle is
 * rejected while foreign keys are enforced.
 */
package com.minotix.dddedo.database.Entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

/**
 * CASCADE means deleting the Pasillo row with id "3" also deletes every Proveedor row whose
 * id_pasillo is "3". SQLite skips the check when id_pasillo is NULL.
 */
@Entity(tableName = "Proveedor",
        foreignKeys = @ForeignKey(entity = PasilloEntity.class,
                parentColumns = "id_pasillo",
                childColumns = "id_pasillo",
                onDelete = ForeignKey.CASCADE))
public class ProveedorEntity {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id_proveedor", index = true)
    private String id;
    private String nombre;
    private String imagen;
    /**
     * The child side of the foreign key keeps the same column name as the parent, id_pasillo.
     */
    @ColumnInfo(name = "id_pasillo")
    private String pasillo;

    public ProveedorEntity(@NonNull String id, String nombre, String imagen, String pasillo) {
        this.id = id;
        this.nombre = nombre;
        this.imagen = imagen;
        this.pasillo = pasillo;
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

    public String getPasillo() {
        return pasillo;
    }
}
