/*
 * Read-only campaign record whose text comes in four fixed numbered slots rather than a list, so
 * each getter returns one slot as it was received.
 */
package com.minotix.dddedo.vo;

/**
 * Campana de "Participe y gane": imagen, pantalla a la que lleva (activity) y hasta cuatro
 * titulos, subtitulos y detalles.
 */
public class ParticipeyganeVO {
    private String url;
    /**
     * Stays 0 when the source gives no activity value, because int fields keep their default.
     */
    private int activity;
    /**
     * A campaign with fewer than four entries leaves the unused slots null, so callers must check
     * each one before showing it, and there is nowhere to put a fifth.
     */
    private String titulo1, titulo2, titulo3, titulo4;
    private String subtitulo1, subtitulo2, subtitulo3, subtitulo4;
    private String detalle1, detalle2, detalle3, detalle4;

    public String getUrl() {
        return url;
    }

    public int getActivity() {
        return activity;
    }

    public String getTitulo1() {
        return titulo1;
    }

    public String getTitulo2() {
        return titulo2;
    }

    public String getTitulo3() {
        return titulo3;
    }

    public String getTitulo4() {
        return titulo4;
    }

    public String getSubtitulo1() {
        return subtitulo1;
    }

    public String getSubtitulo2() {
        return subtitulo2;
    }

    public String getSubtitulo3() {
        return subtitulo3;
    }

    public String getSubtitulo4() {
        return subtitulo4;
    }

    public String getDetalle1() {
        return detalle1;
    }

    public String getDetalle2() {
        return detalle2;
    }

    public String getDetalle3() {
        return detalle3;
    }

    public String getDetalle4() {
        return detalle4;
    }
}
