package com.minotix.dddedo.Servicios;

import android.app.Activity;

import com.minotix.dddedo.interfaces.DdeDescuento;

/**
 * Redime el cupon validado antes; entrega mensaje, codigo ("200" redimido) y categoria a
 * retornoRedimeCupon.
 */
public class AsynktaskRedimeCupon extends AsynktaskValidaCupon {

    public AsynktaskRedimeCupon(Activity activity, String celular, String codigoCupon, DdeDescuento ddeDescuento) {
        super(activity, celular, codigoCupon, ddeDescuento, "Cupones/Redimir/");
    }

    @Override
    protected void entregar(String mensaje, String codigo, int categoria) {
        ddeDescuento.retornoRedimeCupon(mensaje, codigo, categoria);
    }
}
