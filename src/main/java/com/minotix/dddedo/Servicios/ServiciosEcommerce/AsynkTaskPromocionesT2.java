/*
 * Starts the shared promotions download and storage with tipo fixed at 2.
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;

/**
 * Trae las promociones de tipo 2.
 */
public class AsynkTaskPromocionesT2 extends AsynkTaskPromociones {
    public AsynkTaskPromocionesT2(Activity activity) {
        super(activity, 2);
    }
}
