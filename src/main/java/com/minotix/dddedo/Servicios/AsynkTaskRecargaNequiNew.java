/*
 * Sends a Nequi recharge to the Recarga/ endpoint of the Nequi API; request and result handling
 * come from TareaNequi.
 */
package com.minotix.dddedo.Servicios;

import android.content.Context;

import com.minotix.dddedo.interfaces.RecNequi;
import com.minotix.dddedo.util.Constans;

/**
 * Recarga (consignacion) a una linea Nequi.
 */
public class AsynkTaskRecargaNequiNew extends TareaNequi {

    public AsynkTaskRecargaNequiNew(Context context, String json, RecNequi pantalla) {
        super(Constans.API_URL_NEQUI + "Recarga/", json, pantalla);
    }
}
