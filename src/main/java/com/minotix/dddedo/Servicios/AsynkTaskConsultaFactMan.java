package com.minotix.dddedo.Servicios;

import android.app.Activity;
import com.minotix.dddedo.interfaces.RecaudoManual;

/**
 * Consulta una factura por convenio y numero (ConsultaRef). Con la factura encontrada abre la confirmacion del pago.
 */
public class AsynkTaskConsultaFactMan extends AsynkTaskConsultaFactCod {

    public AsynkTaskConsultaFactMan(Activity activity, String json, RecaudoManual recaudoManual) {
        super(activity, json, recaudoManual, "ConsultarFactura/", true);
    }
}
