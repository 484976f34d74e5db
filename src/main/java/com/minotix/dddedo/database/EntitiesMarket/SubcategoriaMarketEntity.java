/*
 * Defines the Room table SubcategoriaMarket, where each row is a marketplace subcategory with a
 * name and an image. Each row is linked to a CategoriaMarketEntity row through id_categoriaMarket.
 * The foreign key cascades deletes, so removing a market category also removes its subcategories.
 */
package com.minotix.dddedo.database.EntitiesMarket;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(tableName = "SubcategoriaMarket",
        foreignKeys = @ForeignKey(entity = CategoriaMarketEntity.class,
                parentColumns = "id_categoriaMarket",
                childColumns = "id_categoriaMarket",
                onDelete = ForeignKey.CASCADE))
public class SubcategoriaMarketEntity {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id_subcategoriaMarket", index = true)
    private String id;
    private String nombre;
    private String imagen;
    /**
     * A non-null value must match an existing id_categoriaMarket in CategoriaMarket when written,
     * or the insert fails under the foreign key.
     */
    @ColumnInfo(name = "id_categoriaMarket")
    private String categoria;

    public SubcategoriaMarketEntity(@NonNull String id, String nombre, String imagen, String categoria) {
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
