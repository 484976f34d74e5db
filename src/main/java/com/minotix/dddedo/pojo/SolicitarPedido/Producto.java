/*
 * Describes one product entry as a flat Gson mapping covering identity, price, tax, quantity,
 * packaging, zone, two category levels, supplier, brand and image texts. Every getter and setter
 * is a plain pass-through with no checks. Fields therefore differ only by their Java types:
 * primitives read as 0 when their key is missing, while wrappers and Strings read as null.
 */
package com.minotix.dddedo.pojo.SolicitarPedido;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Producto {

    /**
     * The JSON key "sku" lands in nombre, so getNombre returns the SKU text. A JSON key literally
     * named "nombre" matches no field, and Gson skips it by default.
     */
    @SerializedName("sku")
    @Expose
    private String nombre;
    /**
     * valor is a primitive double, so a missing "valor" reads as 0.0 and cannot be told apart from
     * a real zero. The wrapper fields cantidad, iva, descuento, contenido and cantidadDisponible
     * stay null instead.
     */
    @SerializedName("valor")
    @Expose
    private double valor;
    @SerializedName("cantidad")
    @Expose
    private Integer cantidad;
    @SerializedName("iva")
    @Expose
    private Double iva;
    /**
     * impoconsumo and zona are ints. A fractional JSON value such as 8.5 in either one makes Gson
     * fail the parse rather than truncate it to 8.
     */
    @SerializedName("impoconsumo")
    @Expose
    private int impoconsumo;
    @SerializedName("descuento")
    @Expose
    private Double descuento;
    @SerializedName("contenido")
    @Expose
    private Integer contenido;
    @SerializedName("unidadMedida")
    @Expose
    private String unidadMedida;
    @SerializedName("cantidadDisponible")
    @Expose
    private Integer cantidadDisponible;
    /**
     * "producto" is a separate key from "sku". Both strings are stored independently, and nothing
     * here ties one to the other.
     */
    @SerializedName("producto")
    @Expose
    private String producto;
    @SerializedName("descripcion")
    @Expose
    private String descripcion;
    @SerializedName("zona")
    @Expose
    private int zona;
    @SerializedName("categoriaNivel1")
    @Expose
    private String categoriaNivel1;
    /**
     * The *Imagen fields hold only text beside their matching name fields. No loading, lookup or
     * validation of that text happens in this class.
     */
    @SerializedName("categoriaNivel1Imagen")
    @Expose
    private String categoriaNivel1Imagen;
    @SerializedName("categoriaNivel2")
    @Expose
    private String categoriaNivel2;
    @SerializedName("categoriaNivel2Imagen")
    @Expose
    private String categoriaNivel2Imagen;
    @SerializedName("proveedor")
    @Expose
    private String proveedor;
    @SerializedName("proveedorImagen")
    @Expose
    private String proveedorImagen;
    @SerializedName("marca")
    @Expose
    private String marca;
    @SerializedName("marcaImagen")
    @Expose
    private String marcaImagen;
    @SerializedName("imagen")
    @Expose
    private String imagen;


    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public Integer getCantidad() {
        return cantidad;
    }

    public void setCantidad(Integer cantidad) {
        this.cantidad = cantidad;
    }

    public String getProducto() {
        return producto;
    }

    public void setProducto(String producto) {
        this.producto = producto;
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

    /**
     * getIva returns a Double and gives null when "iva" was absent from the JSON.
     */
    public Double getIva() {
        return iva;
    }

    /**
     * setIva takes a primitive double that is boxed on assignment, so a caller cannot put null
     * back through it. setDescuento takes a Double and can.
     */
    public void setIva(double iva) {
        this.iva = iva;
    }

    public Double getDescuento() {
        return descuento;
    }

    public void setDescuento(Double descuento) {
        this.descuento = descuento;
    }

    public Integer getContenido() {
        return contenido;
    }

    public void setContenido(Integer contenido) {
        this.contenido = contenido;
    }

    public String getUnidadMedida() {
        return unidadMedida;
    }

    public void setUnidadMedida(String unidadMedida) {
        this.unidadMedida = unidadMedida;
    }

    public Integer getCantidadDisponible() {
        return cantidadDisponible;
    }

    public void setCantidadDisponible(Integer cantidadDisponible) {
        this.cantidadDisponible = cantidadDisponible;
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

    public String getProveedor() {
        return proveedor;
    }

    public void setProveedor(String proveedor) {
        this.proveedor = proveedor;
    }

    public String getProveedorImagen() {
        return proveedorImagen;
    }

    public void setProveedorImagen(String proveedorImagen) {
        this.proveedorImagen = proveedorImagen;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getMarcaImagen() {
        return marcaImagen;
    }

    public void setMarcaImagen(String marcaImagen) {
        this.marcaImagen = marcaImagen;
    }

    /**
     * Returns 0 when "impoconsumo" was missing, the same value as an explicit zero.
     */
    public int getImpoconsumo() {
        return impoconsumo;
    }

    public void setImpoconsumo(int impoconsumo) {
        this.impoconsumo = impoconsumo;
    }

    /**
     * zona works like impoconsumo: an absent key and a sent 0 both read as 0.
     */
    public int getZona() {
        return zona;
    }

    public void setZona(int zona) {
        this.zona = zona;
    }
}
