/*
 * Defines the columns shared by the prize tables: a string key, display text, an image reference,
 * a point cost, a maximum quantity and two category levels, each with its own image. The class
 * carries no @Entity annotation, so it has no table of its own. Room reads these inherited fields
 * as columns of each annotated subclass. It builds rows through the single all-arguments
 * constructor, whose parameter names match the field names.
 */
package com.minotix.dddedo.database.EntitiesMarket;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

public class BasePremiosEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id_premio", index = true)
    private String sku;
    private String nombre;
    private String description;
    private String imagen;
    /**
     * Point cost, stored exactly as given; nothing here rejects zero or negative values.
     */
    private int puntos;
    private int cantidadMaxima;
    /**
     * Both category levels and their images are copied into every prize row, so renaming a
     * category means rewriting each of its prizes.
     */
    private String categoriaNivel1;
    private String categoriaNivel1Imagen;
    private String categoriaNivel2;
    private String categoriaNivel2Imagen;

    public BasePremiosEntity(@NonNull String sku, String nombre, String description, String imagen, int puntos, int cantidadMaxima, String categoriaNivel1, String categoriaNivel1Imagen, String categoriaNivel2, String categoriaNivel2Imagen) {
        this.sku = sku;
        this.nombre = nombre;
        this.description = description;
        this.imagen = imagen;
        this.puntos = puntos;
        this.cantidadMaxima = cantidadMaxima;
        this.categoriaNivel1 = categoriaNivel1;
        this.categoriaNivel1Imagen = categoriaNivel1Imagen;
        this.categoriaNivel2 = categoriaNivel2;
        this.categoriaNivel2Imagen = categoriaNivel2Imagen;
    }

    @NonNull
    public String getSku() {
        return sku;
    }

    /**
     * Changing the key of an instance that is already stored makes Room treat it as a different
     * row on the next insert or update.
     */
    public void setSku(@NonNull String sku) {
        this.sku = sku;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public int getPuntos() {
        return puntos;
    }

    public void setPuntos(int puntos) {
        this.puntos = puntos;
    }

    public int getCantidadMaxima() {
        return cantidadMaxima;
    }

    public void setCantidadMaxima(int cantidadMaxima) {
        this.cantidadMaxima = cantidadMaxima;
    }

    public String getCategoriaNivel1() {
        return categoriaNivel1;
    }

    public void setCategoriaNivel1(String categoriaNivel1) {
        this.categoriaNivel1 = categoriaNivel1;
    }

    public String getCategoriaNivel1Imagen() {
        return categoriaNivel1Imagen;
    }

    public void setCategoriaNivel1Imagen(String categoriaNivel1Imagen) {
        this.categoriaNivel1Imagen = categoriaNivel1Imagen;
    }

    public String getCategoriaNivel2() {
        return categoriaNivel2;
    }

    public void setCategoriaNivel2(String categoriaNivel2) {
        this.categoriaNivel2 = categoriaNivel2;
    }

    public String getCategoriaNivel2Imagen() {
        return categoriaNivel2Imagen;
    }

    public void setCategoriaNivel2Imagen(String categoriaNivel2Imagen) {
        this.categoriaNivel2Imagen = categoriaNivel2Imagen;
    }
}
