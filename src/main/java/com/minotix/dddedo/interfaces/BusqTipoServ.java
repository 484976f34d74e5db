/*
 * Callbacks for a TipoServiciosPSPVO search. They cover showing and dismissing a progress dialog,
 * passing the result list to an adapter, selecting an item and an empty-result hook.
 */
package com.minotix.dddedo.interfaces;

import com.minotix.dddedo.vo.TipoServiciosPSPVO;

import java.util.ArrayList;

public interface BusqTipoServ {
    void showProgressDialog();
    void dismissProgressDialog();
    void inicializaAdapter(ArrayList<TipoServiciosPSPVO> listado);
    void realizaIntent(TipoServiciosPSPVO objetoResultado);
    void validaNohayDatos();

}
