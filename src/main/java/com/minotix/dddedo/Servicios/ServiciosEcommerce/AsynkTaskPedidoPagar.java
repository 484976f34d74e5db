package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;

import com.minotix.dddedo.interfaces.Ecommerce.PedidosInterface;

/**
 * Paga un pedido en curso (PagarPedido) y muestra la respuesta del servicio.
 */
public class AsynkTaskPedidoPagar extends AsynkTaskPedidoCancelar {

    public AsynkTaskPedidoPagar(Activity activity, String json, PedidosInterface interfaz) {
        super(activity, json, interfaz, "Pagar");
    }
}
