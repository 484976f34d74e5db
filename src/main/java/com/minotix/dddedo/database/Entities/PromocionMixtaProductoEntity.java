/*
 * Extends BaseProductosEntity with two int counts, id_unidadesRequeridas and unidadesAdicionales,
 * but carries no @Entity annotation, so it is not a Room table itself. Both counts are plain
 * stored values: the constructor copies them and the setters overwrite them, with no check against
 * each other or against cantidad.
 */
package com.minotix.dddedo.database.Entities;

public class PromocionMixtaProductoEntity extends BaseProductosEntity {
    private int id_unidadesRequeridas;
    private int unidadesAdicionales;

    /**
     * The two extra ints come after marcaImagen and before typeProduct and cantidadMinima; all
     * four are ints, so misplaced arguments still compile, and only the two extras stay in this
     * class.
     */
    public PromocionMixtaProductoEntity(String id, String nombre, String imagen, String proveedor, String marca, String unidad, double valorUnitario, double descuento, int contenido, String descripcion, int cantidad, double valorConDescuento, int cantidadDisponible, int ivaProducto, String categoriaNivel1, String categoriaNivel1Imagen, String categoriaNivel2, String categoriaNivel2Imagen, String proveedorImagen, String marcaImagen, int id_unidadesRequeridas, int unidadesAdicionales, int typeProduct, int cantidadMinima) {
        super(id, nombre, imagen, proveedor, marca, unidad, valorUnitario, descuento, contenido, descripcion, cantidad, valorConDescuento, cantidadDisponible, ivaProducto, categoriaNivel1, categoriaNivel1Imagen, categoriaNivel2, categoriaNivel2Imagen, proveedorImagen, marcaImagen, typeProduct, cantidadMinima);
        this.id_unidadesRequeridas = id_unidadesRequeridas;
        this.unidadesAdicionales = unidadesAdicionales;
    }

    public int getId_unidadesRequeridas() {
        return id_unidadesRequeridas;
    }

    public void setId_unidadesRequeridas(int id_unidadesRequeridas) {
        this.id_unidadesRequeridas = id_unidadesRequeridas;
    }

    public int getUnidadesAdicionales() {
        return unidadesAdicionales;
    }

    public void setUnidadesAdicionales(int unidadesAdicionales) {
        this.unidadesAdicionales = unidadesAdicionales;
    }
}
