/*
 * Adds delivery of a list of SaldoDetalleVO items to the SaldoResumenInterface callbacks, which
 * PagoPedidoInterface also extends.
 */
package com.minotix.dddedo.interfaces;

import com.minotix.dddedo.vo.SaldoDetalleVO;

import java.util.ArrayList;

public interface SaldoDet extends SaldoResumenInterface {

    void inicializaAdapter(ArrayList<SaldoDetalleVO> ults_saldos);
}
