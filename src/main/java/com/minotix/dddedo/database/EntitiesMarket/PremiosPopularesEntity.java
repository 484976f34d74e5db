/*
 * Keeps a separate PremiosPopulares table with only the shared prize columns keyed by id_premio;
 * with no subcategory link, its rows are unaffected when subcategories are deleted.
 */
package com.minotix.dddedo.database.EntitiesMarket;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "PremiosPopulares")
public class PremiosPopularesEntity extends BasePremiosEntity {
    public PremiosPopularesEntity(@NonNull String sku, String nombre, String description, String imagen, int puntos, int cantidadMaxima, String categoriaNivel1, String categoriaNivel1Imagen, String categoriaNivel2, String categoriaNivel2Imagen) {
        super(sku, nombre, description, imagen, puntos, cantidadMaxima, categoriaNivel1, categoriaNivel1Imagen, categoriaNivel2, categoriaNivel2Imagen);
    }
}
