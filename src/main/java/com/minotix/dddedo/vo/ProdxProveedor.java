/*
 * Holds a product title, an image URL, a provider name and a category name for one product.
 */
package com.minotix.dddedo.vo;

public class ProdxProveedor {

    private String tituloProducto;
    private String url_imagen;
    private String nombreProveedor;
    private String nombreCategoria;

    /**
     * Leaves all four fields null until the setters are called.
     */
    public ProdxProveedor(){

    }

    /**
     * Sets the title, image URL and category, but leaves the provider name null until
     * setNombreProveedor is called. The third argument is the category, not the provider, so
     * passing a provider name here would compile and store it in the wrong field.
     */
    public ProdxProveedor(String tituloProducto, String url_imagen, String nombreCategoria) {
        this.tituloProducto = tituloProducto;
        this.url_imagen = url_imagen;
        this.nombreCategoria = nombreCategoria;
    }

    public String getTituloProducto() {
        return tituloProducto;
    }

    public void setTituloProducto(String tituloProducto) {
        this.tituloProducto = tituloProducto;
    }

    public String getUrl_imagen() {
        return url_imagen;
    }

    public void setUrl_imagen(String url_imagen) {
        this.url_imagen = url_imagen;
    }

    public void setNombreCategoria(String nombreCategoria) {
        this.nombreCategoria = nombreCategoria;
    }

    public String getNombreCategoria() {
        return nombreCategoria;
    }

    public String getNombreProveedor() {
        return nombreProveedor;
    }

    public void setNombreProveedor(String nombreProveedor) {
        this.nombreProveedor = nombreProveedor;
    }
}
