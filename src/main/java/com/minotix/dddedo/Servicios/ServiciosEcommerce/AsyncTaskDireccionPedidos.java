/*
 * Fetches the store's delivery address by posting the user body in the background. The reply is
 * read as a flat string map and handed to mostrarDireccion. On any failure the interface is not
 * called.
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.interfaces.SaldoResumenInterface;

import java.util.HashMap;

/**
 * Trae la direccion de entrega de la tienda: direccionPedido, latitudPedido y longitudPedido.
 */
public class AsyncTaskDireccionPedidos extends AsyncTask<Void, Void, HashMap<String, String>> {

    private final Activity activity;
    private final SaldoResumenInterface interfaz;

    public AsyncTaskDireccionPedidos(Activity activity, SaldoResumenInterface interfaz) {
        this.activity = activity;
        this.interfaz = interfaz;
    }

    @Override
    protected HashMap<String, String> doInBackground(Void... voids) {
        try {
            // The reply must be a JSON object of plain values. Nested objects or any other shape
            // make Gson throw, and the task returns null.
            return PeticionTienda.GSON.fromJson(PeticionTienda.post("Direccion", PeticionTienda.usuario(activity)), new TypeToken<HashMap<String, String>>() {}.getType());
        } catch (Exception e) {
            Log.e("AsyncTaskDireccionPedidos", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, String> direccion) {
        // Null means the request or parse failed, so mostrarDireccion is skipped.
        if (direccion != null) interfaz.mostrarDireccion(direccion);
    }
}
