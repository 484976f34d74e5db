package com.minotix.dddedo.vo;

/**
 * Cupon de la comunidad que se puede redimir: la imagen del producto en promocion.
 */
public class detalleCupon {
    private String rutaImagen;

    public String getRutaImagen() {
        return rutaImagen;
    }
}
