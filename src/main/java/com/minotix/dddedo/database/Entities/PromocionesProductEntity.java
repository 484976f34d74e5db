/*
 * Room entity for table PromocionesProduct that extends the BaseProductosEntity fields with
 * minimum, maximum and mandatory unit counts, an extra cantidadAdicional count and a parent SKU in
 * column id_skuPadre. Its constructor takes the same arguments in the same order as
 * PromocionesAdicionalEntity, but it keeps no cantidadTotal. Its SKU field lacks @NonNull, so Room
 * allows that column to be null.
 */
package com.minotix.dddedo.database.Entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "PromocionesProduct")
public class PromocionesProductEntity extends BaseProductosEntity {

    /**
     * The constructor never sets cantidadAdicional, so each new object holds the int default 0
     * until setCantidadAdicional is called.
     */
    int cantidadAdicional;
    int unidadesMinimas;
    int unidadesMaximas;
    int unidadesObligatorias;
    @ColumnInfo(name = "id_skuPadre")
    String productosPadreSku;


    /**
     * The three unidades ints sit side by side before productosPadreSku, so a call with them
     * reordered compiles without any error.
     */
    public PromocionesProductEntity(@NonNull String id, String nombre, String imagen, String proveedor, String marca, String unidad, double valorUnitario, double descuento, int contenido, String descripcion, int cantidad, double valorConDescuento, int cantidadDisponible, int ivaProducto, String categoriaNivel1, String categoriaNivel1Imagen, String categoriaNivel2, String categoriaNivel2Imagen, String proveedorImagen, String marcaImagen, int unidadesMinimas, int unidadesMaximas, int unidadesObligatorias, String productosPadreSku, int typeProduct, int cantidadMinima) {
        // cantidad goes to the superclass while the unit counts and SKU are kept only here;
        // nothing ties the counts to cantidad or to each other.
        super(id, nombre, imagen, proveedor, marca, unidad, valorUnitario, descuento, contenido, descripcion, cantidad, valorConDescuento, cantidadDisponible, ivaProducto, categoriaNivel1, categoriaNivel1Imagen, categoriaNivel2, categoriaNivel2Imagen, proveedorImagen, marcaImagen, typeProduct, cantidadMinima);
        this.unidadesMinimas = unidadesMinimas;
        this.unidadesMaximas = unidadesMaximas;
        this.unidadesObligatorias = unidadesObligatorias;
        this.productosPadreSku = productosPadreSku;
    }

    public int getUnidadesMinimas() {
        return unidadesMinimas;
    }

    public void setUnidadesMinimas(int unidadesMinimas) {
        this.unidadesMinimas = unidadesMinimas;
    }

    public int getUnidadesMaximas() {
        return unidadesMaximas;
    }

    public void setUnidadesMaximas(int unidadesMaximas) {
        this.unidadesMaximas = unidadesMaximas;
    }

    public int getUnidadesObligatorias() {
        return unidadesObligatorias;
    }

    public void setUnidadesObligatorias(int unidadesObligatorias) {
        this.unidadesObligatorias = unidadesObligatorias;
    }

    public String getProductosPadreSku() {
        return productosPadreSku;
    }

    public void setProductosPadreSku(String productosPadreSku) {
        this.productosPadreSku = productosPadreSku;
    }

    public int getCantidadAdicional() {
        return cantidadAdicional;
    }

    public void setCantidadAdicional(int cantidadAdicional) {
        this.cantidadAdicional = cantidadAdicional;
    }
}
