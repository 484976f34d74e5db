/*
 * Callbacks for an order list. They cover progress toggles, delivery of PedidosVO items, a
 * response dialog from a String map, and actions to pay, cancel or confirm a single order.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import com.minotix.dddedo.vo.PedidosVO;

import java.util.HashMap;
import java.util.List;

public interface PedidosInterface {
    void showProgressDialog();
    void dismissProgressDialog();
    void loadPedidos(List<PedidosVO> list);
    void pagarPedido(String id, int numCarrito);
    void openDialogRespuesta(HashMap<String,String> result);
    void dialogConfPagoOrDelete(boolean pagar, PedidosVO item);
    void cancelarPedido(String id);
}
