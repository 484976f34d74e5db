package com.minotix.dddedo.Servicios;

import android.app.Activity;

import com.minotix.dddedo.interfaces.EnvioPinInterface;
import com.minotix.dddedo.util.Constans;

/**
 * Cambia el PIN con el codigo de seguridad recibido por SMS (JSON de Cambiopin) y vuelve al login.
 */
public class AsyncTaskCambioPinCod extends PeticionPin {

    public AsyncTaskCambioPinCod(Activity activity, String json, EnvioPinInterface interfaz) {
        super(activity, Constans.URL_9444 + "Pin/Cambiar/", json, interfaz);
    }

    @Override
    void correcto(String mensaje) {
        interfaz.volverLogin(mensaje);
    }
}
