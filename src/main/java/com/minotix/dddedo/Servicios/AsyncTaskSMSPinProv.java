package com.minotix.dddedo.Servicios;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.minotix.dddedo.interfaces.EnvioPinInterface;
import com.minotix.dddedo.util.Constans;

/**
 * Pide que se envie por SMS un codigo de seguridad al celular de la tienda (PIN olvidado).
 */
public class AsyncTaskSMSPinProv extends PeticionPin {

    public AsyncTaskSMSPinProv(Activity activity, String usuario, EnvioPinInterface interfaz) {
        super(activity, Constans.URL_9444 + "Pin/EnviarCodigo/", cuerpo(usuario), interfaz);
    }

    private static String cuerpo(String usuario) {
        JsonObject json = new JsonObject();
        json.addProperty("user", usuario);
        return json.toString();
    }
}
