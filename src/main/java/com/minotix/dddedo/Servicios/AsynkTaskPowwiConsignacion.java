/*
 * Sends a Powwi consignment to the Powwi/Consignacion/ endpoint; request and result handling come
 * from TareaNequi.
 */
package com.minotix.dddedo.Servicios;

import android.content.Context;

import com.minotix.dddedo.interfaces.RecNequi;
import com.minotix.dddedo.util.Constans;

/**
 * Consignacion a un monedero Powwi.
 */
public class AsynkTaskPowwiConsignacion extends TareaNequi {

    public AsynkTaskPowwiConsignacion(Context context, String json, RecNequi pantalla) {
        super(Constans.API_URL_SERVICIOS + "Powwi/Consignacion/", json, pantalla);
    }
}
