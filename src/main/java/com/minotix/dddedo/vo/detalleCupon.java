package com.minotix.dddedo.vo;

/**
 * Detalle de un cupon de promocion: la imagen del producto que se entrega.
 */
public class detalleCupon {

    private String rutaImagen;

    public String getRutaImagen() {
        return rutaImagen;
    }
}
