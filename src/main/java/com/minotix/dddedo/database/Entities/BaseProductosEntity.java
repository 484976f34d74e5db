/*
 * Holds the columns that a product row carries, with the text primary key id_producto. Fields are
 * private and have only getters, so values can only be set through the constructor, whose 22
 * parameters fill all 22 fields.
 */
package com.minotix.dddedo.database.Entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

/**
 * Columns shared by every product table (Producto, SearchProducto, MasPedidoProducts,
 * PromocionesProducts, PromocionesHoy, PromocionesProduct, PromocionesAdicionales,
 * PreciosEspecProducts). Fields and constructor parameters follow the column order of the
 * generated DAO code, which builds the rows positionally.
 */
public class BaseProductosEntity {

    /**
     * The Java field sku is stored in column id_producto. Two rows with the same sku clash on the
     * primary key, and the insert's conflict strategy decides the outcome.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id_producto")
    private String sku;
    private String nombre;
    private String imagen;
    private String descripcion;
    private String proveedor;
    private String marca;
    /**
     * Price, discount and discounted price are stored as separate values; nothing in this class
     * derives valorConDcto from valor and descuento.
     */
    private double valor;
    private double descuento;
    private int cantidad;
    private String unidad;
    private int cantidadDisponible;
    private int ivaProducto;
    private String categoriaNivel1;
    private String categoriaNivel1Imagen;
    private String categoriaNivel2;
    private String categoriaNivel2Imagen;
    private String proveedorImagen;
    private String marcaImagen;
    private int contenido;
    /**
     * This ColumnInfo names the column with the field's own name, so the column stays
     * valorConDcto.
     */
    @ColumnInfo(name = "valorConDcto")
    private double valorConDcto;
    private int impoconsumo;
    private int zona;

    /**
     * In this parameter list contenido and valorConDcto come right after unidad, ahead of
     * cantidadDisponible, which differs from the field order. Swapping neighbouring arguments of
     * the same type, such as cantidad and contenido, still compiles but stores wrong values.
     */
    public BaseProductosEntity(@NonNull String sku, String nombre, String imagen, String descripcion, String proveedor, String marca, double valor, double descuento, int cantidad, String unidad, int contenido, double valorConDcto, int cantidadDisponible, int ivaProducto, String categoriaNivel1, String categoriaNivel1Imagen, String categoriaNivel2, String categoriaNivel2Imagen, String proveedorImagen, String marcaImagen, int impoconsumo, int zona) {
        this.sku = sku;
        this.nombre = nombre;
        this.imagen = imagen;
        this.descripcion = descripcion;
        this.proveedor = proveedor;
        this.marca = marca;
        this.valor = valor;
        this.descuento = descuento;
        this.cantidad = cantidad;
        this.unidad = unidad;
        this.contenido = contenido;
        this.valorConDcto = valorConDcto;
        this.cantidadDisponible = cantidadDisponible;
        this.ivaProducto = ivaProducto;
        this.categoriaNivel1 = categoriaNivel1;
        this.categoriaNivel1Imagen = categoriaNivel1Imagen;
        this.categoriaNivel2 = categoriaNivel2;
        this.categoriaNivel2Imagen = categoriaNivel2Imagen;
        this.proveedorImagen = proveedorImagen;
        this.marcaImagen = marcaImagen;
        this.impoconsumo = impoconsumo;
        this.zona = zona;
    }

    @NonNull
    public String getSku() {
        return sku;
    }

    public String getNombre() {
        return nombre;
    }

    public String getImagen() {
        return imagen;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getProveedor() {
        return proveedor;
    }

    public String getMarca() {
        return marca;
    }

    public double getValor() {
        return valor;
    }

    public double getDescuento() {
        return descuento;
    }

    public int getCantidad() {
        return cantidad;
    }

    public String getUnidad() {
        return unidad;
    }

    public int getCantidadDisponible() {
        return cantidadDisponible;
    }

    public int getIvaProducto() {
        return ivaProducto;
    }

    public String getCategoriaNivel1() {
        return categoriaNivel1;
    }

    public String getCategoriaNivel1Imagen() {
        return categoriaNivel1Imagen;
    }

    public String getCategoriaNivel2() {
        return categoriaNivel2;
    }

    public String getCategoriaNivel2Imagen() {
        return categoriaNivel2Imagen;
    }

    public String getProveedorImagen() {
        return proveedorImagen;
    }

    public String getMarcaImagen() {
        return marcaImagen;
    }

    public int getContenido() {
        return contenido;
    }

    public double getValorConDcto() {
        return valorConDcto;
    }

    public int getImpoconsumo() {
        return impoconsumo;
    }

    public int getZona() {
        return zona;
    }
}
