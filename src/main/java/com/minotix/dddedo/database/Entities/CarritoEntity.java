/*
 * Room maps each CarritoEntity to one row of the Carrito table, with one column per field, and the
 * class extends no base entity, so every attribute is declared here. Rows are keyed by the pair of
 * id and proveedor rather than by id alone. The class only holds data: no method computes, checks
 * or links one field to another, so values such as valorConDcto, cant and cantidadDisponible stay
 * exactly as the caller sets them. Room fills and reads the private fields through the public
 * constructor and the getter and setter pairs.
 */
package com.minotix.dddedo.database.Entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "Carrito", primaryKeys = {"id", "proveedor"})
public class CarritoEntity {
    // id and proveedor form the composite primary key, so both must be non-null; the same id may
    // appear more than once only with a different proveedor, e.g. ("A","X") and ("A","Y") are two
    // rows, while a second ("A","X") collides with the first.
    @NonNull
    private String id;
    private String nameProd;
    private double valorunit;
    private int cant;
    private String url;
    @NonNull
    private String proveedor;
    private double descuento;
    private int contenido;
    private String unidad;
    private String marca;
    // valorConDcto is stored as given and never recalculated here from valorunit and descuento, so
    // code that changes either of those must also set this field if the values are meant to agree.
    private double valorConDcto;
    private String descripcion;
    private int cantidadDisponible;
    private int ivaProducto;
    private String categoriaNivel1;
    private String categoriaNivel1Imagen;
    private String categoriaNivel2;
    private String categoriaNivel2Imagen;
    private String proveedorImagen;
    private String marcaImagen;
    private boolean estadoPromocion;
    private int typeProduct;
    private int cantidadMinima;
    private int impoconsumo;
    private int zona;

    // Room reaches the private fields through these getter and setter pairs, matching them to
    // fields by name, so renaming one without its field breaks the mapping.
    public String getId() {
        return id;
    }

    // Changing id or proveedor on a loaded object changes which row a later Room update or delete
    // matches, because both match rows on the primary key.
    public void setId(String id) {
        this.id = id;
    }

    public String getNameProd() {
        return nameProd;
    }

    public void setNameProd(String nameProd) {
        this.nameProd = nameProd;
    }

    public double getValorunit() {
        return valorunit;
    }

    public void setValorunit(double valorunit) {
        this.valorunit = valorunit;
    }

    public int getCant() {
        return cant;
    }

    public void setCant(int cant) {
        this.cant = cant;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProveedor() {
        return proveedor;
    }

    public void setProveedor(String proveedor) {
        this.proveedor = proveedor;
    }

    public double getDescuento() {
        return descuento;
    }

    public void setDescuento(double descuento) {
        this.descuento = descuento;
    }

    public int getContenido() {
        return contenido;
    }

    public void setContenido(int contenido) {
        this.contenido = contenido;
    }

    public String getUnidad() {
        return unidad;
    }

    public void setUnidad(String unidad) {
        this.unidad = unidad;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public double getValorConDcto() {
        return valorConDcto;
    }

    public void setValorConDcto(double valorConDcto) {
        this.valorConDcto = valorConDcto;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public int getCantidadDisponible() {
        return cantidadDisponible;
    }

    public void setCantidadDisponible(int cantidadDisponible) {
        this.cantidadDisponible = cantidadDisponible;
    }

    public int getIvaProducto() {
        return ivaProducto;
    }

    public void setIvaProducto(int ivaProducto) {
        this.ivaProducto = ivaProducto;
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

    public String getProveedorImagen() {
        return proveedorImagen;
    }

    public void setProveedorImagen(String proveedorImagen) {
        this.proveedorImagen = proveedorImagen;
    }

    public String getMarcaImagen() {
        return marcaImagen;
    }

    public void setMarcaImagen(String marcaImagen) {
        this.marcaImagen = marcaImagen;
    }

    public boolean isEstadoPromocion() {
        return estadoPromocion;
    }

    public void setEstadoPromocion(boolean estadoPromocion) {
        this.estadoPromocion = estadoPromocion;
    }

    public int getTypeProduct() {
        return typeProduct;
    }

    public void setTypeProduct(int typeProduct) {
        this.typeProduct = typeProduct;
    }

    public int getCantidadMinima() {
        return cantidadMinima;
    }

    public void setCantidadMinima(int cantidadMinima) {
        this.cantidadMinima = cantidadMinima;
    }

    public int getImpoconsumo() {
        return impoconsumo;
    }

    public void setImpoconsumo(int impoconsumo) {
        this.impoconsumo = impoconsumo;
    }

    public int getZona() {
        return zona;
    }

    public void setZona(int zona) {
        this.zona = zona;
    }

    // Each parameter name matches a field name, which Room relies on if it builds rows through
    // this constructor; there is no no-argument constructor, and arguments must follow this exact
    // order.
    public CarritoEntity(String id, String nameProd, double valorunit, int cant, String url, String proveedor, double descuento, int contenido, String unidad, String marca, double valorConDcto, String descripcion, int cantidadDisponible, int ivaProducto, String categoriaNivel1, String categoriaNivel1Imagen, String categoriaNivel2, String categoriaNivel2Imagen, String proveedorImagen, String marcaImagen, Boolean estadoPromocion, int typeProduct, int cantidadMinima, int impoconsumo, int zona) {
        this.id = id;
        this.nameProd = nameProd;
        this.valorunit = valorunit;
        this.cant = cant;
        this.url = url;
        this.proveedor = proveedor;
        this.descuento = descuento;
        this.contenido = contenido;
        this.unidad = unidad;
        this.marca = marca;
        this.valorConDcto = valorConDcto;
        this.descripcion = descripcion;
        this.cantidadDisponible = cantidadDisponible;
        this.ivaProducto = ivaProducto;
        this.categoriaNivel1 = categoriaNivel1;
        this.categoriaNivel1Imagen = categoriaNivel1Imagen;
        this.categoriaNivel2 = categoriaNivel2;
        this.categoriaNivel2Imagen = categoriaNivel2Imagen;
        this.proveedorImagen = proveedorImagen;
        this.marcaImagen = marcaImagen;
        // estadoPromocion arrives as a Boolean and is unboxed into the primitive field, so passing
        // null throws NullPointerException here.
        this.estadoPromocion = estadoPromocion;
        this.typeProduct = typeProduct;
        this.cantidadMinima = cantidadMinima;
        this.impoconsumo = impoconsumo;
        this.zona = zona;
    }
}
