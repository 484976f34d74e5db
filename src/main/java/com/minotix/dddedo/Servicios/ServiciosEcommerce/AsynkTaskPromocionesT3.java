/*
 * Starts the shared promotions download and storage with tipo fixed at 3.
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;

/**
 * Trae las promociones de tipo 3.
 */
public class AsynkTaskPromocionesT3 extends AsynkTaskPromociones {
    public AsynkTaskPromocionesT3(Activity activity) {
        super(activity, 3);
    }
}
