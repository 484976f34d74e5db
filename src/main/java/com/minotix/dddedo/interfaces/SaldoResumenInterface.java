/*
 * Balance-summary callbacks shared by SaldoDet and PagoPedidoInterface. They cover progress
 * toggles, a summary and an address each given as a String map, and a list of dedoBonosVO.
 */
package com.minotix.dddedo.interfaces;

import com.minotix.dddedo.vo.dedoBonosVO;

import java.util.ArrayList;
import java.util.HashMap;

public interface SaldoResumenInterface {
    void showProgressDialog();
    void dismissProgressDialog();
    void muestraResumen(HashMap<String,String> resumen);
    void muestraDedoBono(ArrayList<dedoBonosVO> arrayList);
    void mostrarDireccion(HashMap<String,String> resumen);
}
