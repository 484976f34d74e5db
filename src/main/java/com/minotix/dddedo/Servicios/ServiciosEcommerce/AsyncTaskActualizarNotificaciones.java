/*
 * Posts a JSON body to the Notificaciones/Actualizar service in the background and discards the
 * reply. Errors are only logged, so the caller gets no success or failure signal.
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

/**
 * Envia la respuesta de la tienda a una notificacion de entrega (UpdateNotificacionVO).
 */
public class AsyncTaskActualizarNotificaciones extends AsyncTask<Void, Void, Void> {

    private final String json;

    public AsyncTaskActualizarNotificaciones(Activity activity, String json) {
        this.json = json;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // The returned element is not read.
            PeticionTienda.post("Notificaciones/Actualizar", json);
        } catch (Exception e) {
            Log.e("AsyncTaskActualizarNotif", e.toString());
        }
        return null;
    }
}
