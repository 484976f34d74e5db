/*
 * Stores the cart as a Room table with one row per product code, holding the prize's display
 * columns plus the quantity chosen. The key column is sku itself, not id_premio, and the
 * description column is named descripcion, so cart queries cannot reuse column names written for
 * the prize tables. Rows carry their own copies of points, images and categories, so later changes
 * to a prize do not reach items already in the cart unless the row is rewritten.
 */
package com.minotix.dddedo.database.EntitiesMarket;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "CarritoMarket", primaryKeys = {"sku"})
public class CarritoMarketEntity {
  // The primary key is declared on the entity as sku, so a product can appear only once. Adding
  // more of it has to raise cantidad rather than insert a second row.
  @NonNull
  private String sku;
  private String nombre;
  private String descripcion;
  private String imagen;
  private int puntos;
  private int cantidadMaxima;
  private String categoriaNivel1;
  private String categoriaNivel1Imagen;
  private String categoriaNivel2;
  private String categoriaNivel2Imagen;
  // Quantity in the cart; nothing in this class keeps it within cantidadMaxima or above zero.
  private int cantidad;

  public CarritoMarketEntity(@NonNull String sku, String nombre, String descripcion, String imagen, int puntos, int cantidadMaxima, String categoriaNivel1, String categoriaNivel1Imagen, String categoriaNivel2, String categoriaNivel2Imagen, int cantidad) {
    this.sku = sku;
    this.nombre = nombre;
    this.descripcion = descripcion;
    this.imagen = imagen;
    this.puntos = puntos;
    this.cantidadMaxima = cantidadMaxima;
    this.categoriaNivel1 = categoriaNivel1;
    this.categoriaNivel1Imagen = categoriaNivel1Imagen;
    this.categoriaNivel2 = categoriaNivel2;
    this.categoriaNivel2Imagen = categoriaNivel2Imagen;
    this.cantidad = cantidad;
  }
  @NonNull
  public String getSku() {
    return sku;
  }

  // Changing the key of a stored row makes Room treat it as a different cart item on the next
  // insert or update.
  public void setSku(@NonNull String sku) {
    this.sku = sku;
  }

  public String getNombre() {
    return nombre;
  }

  public void setNombre(String nombre) {
    this.nombre = nombre;
  }

  public String getDescripcion() {
    return descripcion;
  }

  public void setDescripcion(String descripcion) {
    this.descripcion = descripcion;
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

  public int getCantidad() {
    return cantidad;
  }

  public void setCantidad(int cantidad) {
    this.cantidad = cantidad;
  }
}
