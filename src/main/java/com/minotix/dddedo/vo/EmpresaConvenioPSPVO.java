package com.minotix.dddedo.vo;

/**
 * Empresa con convenio de recaudo: id (emisor), descripcion y codigo EAN13 (facturador).
 */
public class EmpresaConvenioPSPVO {

    private String id;
    private String descripcion;
    private String ean13;

    public String getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getEan13() {
        return ean13;
    }
}
