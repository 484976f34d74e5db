package com.minotix.dddedo.Servicios;

import android.app.Activity;
import com.minotix.dddedo.interfaces.RecaudoManual;

/**
 * Paga una factura consultada (PagarFactura) y muestra la respuesta.
 */
public class AsynkTaskPagarFactura extends AsynkTaskConsultaFactCod {

    public AsynkTaskPagarFactura(Activity activity, String json, RecaudoManual recaudoManual) {
        super(activity, json, recaudoManual, "PagarFactura/", false);
    }
}
