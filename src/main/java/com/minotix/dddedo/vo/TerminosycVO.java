/*
 * Holds a document id, a document URL and a state flag, set together through the only constructor.
 */
package com.minotix.dddedo.vo;

public class TerminosycVO {
    private int id_doc;
    private String url_doc;
    /**
     * The flag is a boxed Boolean, so it can be null; unboxing a null from getEstado in a
     * condition throws a NullPointerException.
     */
    private Boolean estado;

    public TerminosycVO (int id_doc, String url_doc, Boolean estado){
        this.id_doc = id_doc;
        this.url_doc = url_doc;
        this.estado = estado;
    }

    public int getId_doc() {
        return id_doc;
    }

    public void setId_doc(int id_doc) {
        this.id_doc = id_doc;
    }

    public String getUrl_doc() {
        return url_doc;
    }

    public void setUrl_doc(String url_doc) {
        this.url_doc = url_doc;
    }

    public Boolean getEstado() {
        return estado;
    }

    public void setEstado(Boolean estado) {
        this.estado = estado;
    }
}
