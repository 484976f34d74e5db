/*
 * Starts the shared promotions download and storage with tipo fixed at 4.
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;

/**
 * Trae las promociones de tipo 4.
 */
public class AsynkTaskPromocionesT4 extends AsynkTaskPromociones {
    public AsynkTaskPromocionesT4(Activity activity) {
        super(activity, 4);
    }
}
