package com.minotix.dddedo.Servicios;

import android.content.Context;

import com.minotix.dddedo.interfaces.RecNequi;
import com.minotix.dddedo.util.Constans;

/**
 * Retiro de un monedero Powwi con la clave (OTP) del cliente.
 */
public class AsynkTaskPowwiRetiro extends TareaNequi {

    public AsynkTaskPowwiRetiro(Context context, String json, RecNequi pantalla) {
        super(Constans.API_URL_SERVICIOS + "Powwi/Retiro/", json, pantalla);
    }
}
