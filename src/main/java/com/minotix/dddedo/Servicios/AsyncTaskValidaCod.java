package com.minotix.dddedo.Servicios;

import android.app.Activity;

import com.minotix.dddedo.interfaces.EnvioPinInterface;
import com.minotix.dddedo.util.Constans;

/**
 * Valida el codigo de seguridad recibido por SMS (JSON de Enviopin).
 */
public class AsyncTaskValidaCod extends PeticionPin {

    public AsyncTaskValidaCod(Activity activity, String json, EnvioPinInterface interfaz) {
        super(activity, Constans.URL_9444 + "Pin/ValidarCodigo/", json, interfaz);
    }
}
