package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;

import com.minotix.dddedo.interfaces.SaldoResumenInterface;
import com.minotix.dddedo.vo.dedoBonosVO;

import java.util.ArrayList;

/**
 * Los mismos bonos de la tienda, pedidos desde el carrito, el pago y las pestanas de pedidos.
 */
public class AsyncTaskDedoBonoPedidos2 extends AsyncTaskDedoBonoPedidos {
    public AsyncTaskDedoBonoPedidos2(Activity activity, ArrayList<dedoBonosVO> bonos, SaldoResumenInterface interfaz) {
        super(activity, bonos, interfaz);
    }
}
