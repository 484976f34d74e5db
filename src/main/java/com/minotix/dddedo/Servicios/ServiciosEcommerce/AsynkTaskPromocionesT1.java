/*
 * Starts the shared promotions download and storage with tipo fixed at 1.
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;

/**
 * Trae las promociones de tipo 1.
 */
public class AsynkTaskPromocionesT1 extends AsynkTaskPromociones {
    public AsynkTaskPromocionesT1(Activity activity) {
        super(activity, 1);
    }
}
