/*
 * Same callback shape as BusqTipoServ, but for EmpresaConvenioPSPVO results. It has progress
 * dialog toggles, list-to-adapter delivery, item selection and an empty-result check.
 */
package com.minotix.dddedo.interfaces;

import com.minotix.dddedo.vo.EmpresaConvenioPSPVO;

import java.util.ArrayList;

public interface BusquedaConvenio {

    void showProgressDialog();
    void dismissProgressDialog();
    void inicializaAdapter(ArrayList<EmpresaConvenioPSPVO> listado);
    void realizaIntent(EmpresaConvenioPSPVO objetoResultado);
    void validaNohayDatos();
}
