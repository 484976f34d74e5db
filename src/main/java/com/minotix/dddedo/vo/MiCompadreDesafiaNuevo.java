package com.minotix.dddedo.vo;

import java.util.List;

/**
 * Empresa con retos de fotos: nombre, logo (URL) y sus tareas.
 */
public class MiCompadreDesafiaNuevo {

    String nombre;
    String logo;
    List<TareasClienteAliadoVO> listTareas;

    public String getNombre() {
        return nombre;
    }

    public String getLogo() {
        return logo;
    }

    public List<TareasClienteAliadoVO> getListTareas() {
        return listTareas;
    }
}
