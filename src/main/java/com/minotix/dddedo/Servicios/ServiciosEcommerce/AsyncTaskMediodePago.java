package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;

import com.minotix.dddedo.interfaces.Ecommerce.interfaceMetodoPago;

/**
 * Trae los medios de pago con que la tienda puede pagar un pedido (los mismos del registro).
 */
public class AsyncTaskMediodePago extends AsyncTaskMediodePagoTemp {
    public AsyncTaskMediodePago(Activity activity, interfaceMetodoPago interfaz) {
        super(activity, interfaz);
    }
}
