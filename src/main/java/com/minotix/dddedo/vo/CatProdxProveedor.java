/*
 * Holds a category title, an image URL and a provider name for one entry, with plain getters and
 * setters and no validation.
 */
package com.minotix.dddedo.vo;

public class CatProdxProveedor {

    private String tituloCategoria;
    private String url_imagen;
    private String nombreProveedor;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public CatProdxProveedor(){

    }

    /**
     * Only the title and image URL are set here, so getNombreProveedor returns null until
     * setNombreProveedor is called.
     */
    public CatProdxProveedor(String tituloCategoria, String url_imagen) {
        this.tituloCategoria = tituloCategoria;
        this.url_imagen = url_imagen;
    }

    public String getTituloCategoria() {
        return tituloCategoria;
    }

    public void setTituloCategoria(String tituloCategoria) {
        this.tituloCategoria = tituloCategoria;
    }

    public String getUrl_imagen() {
        return url_imagen;
    }

    public void setUrl_imagen(String url_imagen) {
        this.url_imagen = url_imagen;
    }
    public void setNombreProveedor(String nombreProveedor) {
        this.nombreProveedor = nombreProveedor;
    }

    public String getNombreProveedor() {
        return nombreProveedor;
    }


}
