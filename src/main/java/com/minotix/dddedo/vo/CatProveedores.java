/*
 * Groups a list of SingleItemProveedor entries under a category title and an image URL. The list
 * is shared with the caller, not copied. Changes made through the constructor argument, the
 * getter's result or the setter's argument all show up in this object.
 */
package com.minotix.dddedo.vo;

import java.util.ArrayList;

public class CatProveedores {

    private String tituloCategoria;
    private String url_imagen;
    private ArrayList<SingleItemProveedor> allItemsInSection;

    /**
     * Leaves all three fields null, so getAllItemsInSection returns null rather than an empty list
     * until a list is set.
     */
    public CatProveedores(){

    }

    /**
     * Stores the given list reference directly, so later changes the caller makes to that list are
     * seen here.
     */
    public CatProveedores(String tituloCategoria, String url_imagen, ArrayList<SingleItemProveedor> allItemsInSection) {
        this.tituloCategoria = tituloCategoria;
        this.url_imagen = url_imagen;
        this.allItemsInSection = allItemsInSection;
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

    /**
     * Returns the stored list itself, so adding or removing items through it changes this section.
     */
    public ArrayList<SingleItemProveedor> getAllItemsInSection() {
        return allItemsInSection;
    }

    public void setAllItemsInSection(ArrayList<SingleItemProveedor> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }
}
