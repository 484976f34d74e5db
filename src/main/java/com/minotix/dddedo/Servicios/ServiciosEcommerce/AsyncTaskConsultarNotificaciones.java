/*
 * Posts the store's user body to the Notificaciones service in the background and expects an
 * object holding two arrays, notificaciones and pedidos. On the UI thread both arrays become typed
 * lists through the shared GSON instance. Both lists go to cargarNotificaciones together with the
 * mostrarMensajes flag given at construction. A failed request, or a reply that is not an object,
 * ends the task without calling the interface.
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.interfaces.Ecommerce.NotificacionesInterface;
import com.minotix.dddedo.vo.notificacionTotalVO;
import com.minotix.dddedo.vo.notificacionesVO;

import java.util.ArrayList;

/**
 * Trae las notificaciones de entrega de los pedidos de la tienda que aun no ha respondido, con el
 * pedido (referencia, valor y fecha) de cada una.
 */
public class AsyncTaskConsultarNotificaciones extends AsyncTask<Void, Void, JsonObject> {

    private final Activity activity;
    private final NotificacionesInterface interfaz;
    /**
     * Not used here beyond being passed unchanged to cargarNotificaciones.
     */
    private final boolean mostrarMensajes;

    public AsyncTaskConsultarNotificaciones(Activity activity, NotificacionesInterface interfaz, boolean mostrarMensajes) {
        this.activity = activity;
        this.interfaz = interfaz;
        this.mostrarMensajes = mostrarMensajes;
    }

    @Override
    protected JsonObject doInBackground(Void... voids) {
        try {
            // getAsJsonObject throws when the reply is not an object. The catch turns that into
            // null.
            return PeticionTienda.post("Notificaciones", PeticionTienda.usuario(activity)).getAsJsonObject();
        } catch (Exception e) {
            Log.e("AsyncTaskConsultarNotif", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(JsonObject respuesta) {
        if (respuesta == null) return;
        // A missing key gives a null list, which is passed on as it is.
        ArrayList<notificacionesVO> notificaciones = PeticionTienda.GSON.fromJson(respuesta.get("notificaciones"), new TypeToken<ArrayList<notificacionesVO>>() {}.getType());
        ArrayList<notificacionTotalVO> pedidos = PeticionTienda.GSON.fromJson(respuesta.get("pedidos"), new TypeToken<ArrayList<notificacionTotalVO>>() {}.getType());
        interfaz.cargarNotificaciones(notificaciones, pedidos, mostrarMensajes);
    }
}
