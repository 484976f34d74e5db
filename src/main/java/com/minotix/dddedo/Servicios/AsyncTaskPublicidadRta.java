package com.minotix.dddedo.Servicios;

import android.app.Activity;

import com.minotix.dddedo.util.Constans;

/**
 * Registra la respuesta de la tienda a una publicidad (PublicidadRta: codigo, id_imagen, respuesta).
 */
public class AsyncTaskPublicidadRta extends EnvioSinRespuesta {

    public AsyncTaskPublicidadRta(Activity activity, String json) {
        super(Constans.URL_9443 + "Publicidad/Respuesta/", json);
    }
}
