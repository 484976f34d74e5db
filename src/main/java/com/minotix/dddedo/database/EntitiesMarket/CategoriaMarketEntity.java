/*
 * Defines the Room table CategoriaMarket for top-level marketplace categories, each with a name
 * and an image. SubcategoriaMarketEntity rows reference its id.
 */
package com.minotix.dddedo.database.EntitiesMarket;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "CategoriaMarket")
public class CategoriaMarketEntity {

    /**
     * Primary key column id_categoriaMarket. It is the column that subcategory rows point to.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id_categoriaMarket")
    private String id;
    private String nombre;
    private String imagen;

    public CategoriaMarketEntity(@NonNull String id, String nombre, String imagen) {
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
