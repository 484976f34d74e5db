/*
 * Extends the balance-summary callbacks of SaldoResumenInterface with order-payment steps: two
 * response dialogs, an insert step and observer setup.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import com.minotix.dddedo.interfaces.SaldoResumenInterface;
import com.minotix.dddedo.vo.RtaPedidoSolicitar;

import java.util.ArrayList;
import java.util.HashMap;

public interface PagoPedidoInterface extends SaldoResumenInterface {

    void openDialogRespuesta(HashMap<String,String> datos);

    /**
     * Takes a PagoPedidoInterface argument, so the caller passes a callback target alongside the
     * RtaPedidoSolicitar list.
     */
    void openDialogRespuestaServicio(ArrayList<RtaPedidoSolicitar> respuesta, PagoPedidoInterface pagoPedidoInterface);

    void insertPedido();

    void setObserver();
}
