/*
 * Posts a new delivery address body in the background and tells retornoPedido whether the service
 * answered with code "0".
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.interfaces.InterfaceDireccion;
import com.minotix.dddedo.util.Constans;

/**
 * Cambia la direccion de entrega de la tienda (DireccionPedidosVO).
 */
public class AsyncTaskDireccionPedidosActualizar extends AsyncTask<Void, Void, Boolean> {

    private final String json;
    private final InterfaceDireccion interfaz;

    public AsyncTaskDireccionPedidosActualizar(Activity activity, String json, InterfaceDireccion interfaz) {
        this.json = json;
        this.interfaz = interfaz;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // Success only when the CODIGO_RTA field equals "0". A missing field or a non-object
            // reply throws and becomes false, like any other error.
            return "0".equals(PeticionTienda.post("Direccion/Actualizar", json).getAsJsonObject().get(Constans.CODIGO_RTA).getAsString());
        } catch (Exception e) {
            Log.e("AsyncTaskDireccionActual", e.toString());
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean actualizada) {
        // Both paths of doInBackground return a Boolean, so the interface always receives true or
        // false, never null.
        interfaz.retornoPedido(actualizada);
    }
}
