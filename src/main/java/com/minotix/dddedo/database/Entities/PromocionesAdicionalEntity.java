/*
 * Room entity for table PromocionesAdicionales that adds to the BaseProductosEntity fields a
 * non-null parent SKU in column id_skuPadre, minimum, maximum and mandatory unit counts, and a
 * running cantidadTotal. The constructor copies the counts and SKU from its arguments but starts
 * cantidadTotal at zero; setCantidadTotal changes it afterwards. Nothing here checks the counts
 * against each other, so a minimum above the maximum is stored as given. The fields are
 * package-private, so other classes in this package can also write them directly.
 */
package com.minotix.dddedo.database.Entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "PromocionesAdicionales")
public class PromocionesAdicionalEntity extends BaseProductosEntity {

    @NonNull
    @ColumnInfo(name = "id_skuPadre")
    String idSku;
    int unidadesMinimas;
    int unidadesMaximas;
    int unidadesObligatorias;
    int cantidadTotal;

    /**
     * The argument productosPadreSKU lands in idSku, not in a field of the same name; the three
     * unit ints come just before it, in the order minimum, maximum, mandatory.
     */
    public PromocionesAdicionalEntity(@NonNull String id, String nombre, String imagen, String proveedor, String marca, String unidad, double valorUnitario, double descuento, int contenido, String descripcion, int cantidad, double valorConDescuento, int cantidadDisponible, int ivaProducto, String categoriaNivel1, String categoriaNivel1Imagen, String categoriaNivel2, String categoriaNivel2Imagen, String proveedorImagen, String marcaImagen, int unidadesMinimas, int unidadesMaximas, int unidadesObligatorias, String productosPadreSKU, int typeProduct, int cantidadMinima) {
        super(id, nombre, imagen, proveedor, marca, unidad, valorUnitario, descuento, contenido, descripcion, cantidad, valorConDescuento, cantidadDisponible, ivaProducto, categoriaNivel1, categoriaNivel1Imagen, categoriaNivel2, categoriaNivel2Imagen, proveedorImagen, marcaImagen, typeProduct, cantidadMinima);
        this.idSku = productosPadreSKU;
        this.unidadesMinimas = unidadesMinimas;
        this.unidadesMaximas = unidadesMaximas;
        this.unidadesObligatorias = unidadesObligatorias;
        // cantidadTotal is not taken from cantidad or any argument; each new object begins at 0.
        this.cantidadTotal = 0;
    }

    public String getIdSku() {
        return idSku;
    }

    public void setIdSku(String idSku) {
        this.idSku = idSku;
    }

    public int getCantidadTotal() {
        return cantidadTotal;
    }

    public void setCantidadTotal(int cantidadTotal) {
        this.cantidadTotal = cantidadTotal;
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
}
