/*
 * Stores the catalogue prizes in the Premio table, each row holding the shared prize columns plus
 * the key of the subcategory it belongs to. The foreign key points at SubcategoriaMarketEntity's
 * id_subcategoriaMarket column with cascade on delete, so removing a subcategory also removes
 * every prize under it.
 */
package com.minotix.dddedo.database.EntitiesMarket;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;

@Entity(tableName = "Premio",
        foreignKeys = @ForeignKey(
                entity = SubcategoriaMarketEntity.class,
                parentColumns = "id_subcategoriaMarket",
                childColumns = "id_subcategoriaMarket",
                onDelete = ForeignKey.CASCADE))
public class PremioMarketEntity extends BasePremiosEntity {

    /**
     * Must name an existing subcategory for an insert to pass the foreign key check; SQLite lets a
     * null value through.
     */
    @ColumnInfo(name = "id_subcategoriaMarket")
    private String subcategoriaMarket;

    public PremioMarketEntity(@NonNull String sku, String nombre, String description, String imagen, int puntos, int cantidadMaxima, String categoriaNivel1, String categoriaNivel1Imagen, String categoriaNivel2, String categoriaNivel2Imagen, String subcategoriaMarket) {
        super(sku, nombre, description, imagen, puntos, cantidadMaxima, categoriaNivel1, categoriaNivel1Imagen, categoriaNivel2, categoriaNivel2Imagen);
        this.subcategoriaMarket = subcategoriaMarket;
    }

    public String getSubcategoriaMarket() {
        return subcategoriaMarket;
    }

    public void setSubcategoriaMarket(String subcategoriaMarket) {
        this.subcategoriaMarket = subcategoriaMarket;
    }
}
