package com.minotix.dddedo.Servicios;

import android.content.Context;

import com.minotix.dddedo.interfaces.InterfaceNequi;
import com.minotix.dddedo.util.Constans;

/**
 * Retiro de una linea Nequi con el token del cliente.
 */
public class AsynkTaskRetiroNequiNew extends TareaNequi {

    public AsynkTaskRetiroNequiNew(Context context, String json, InterfaceNequi pantalla) {
        super(Constans.API_URL_NEQUI + "Retiro/", json, pantalla);
    }
}
