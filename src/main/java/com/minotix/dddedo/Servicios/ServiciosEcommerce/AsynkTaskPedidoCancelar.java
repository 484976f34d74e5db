/*
 * Posts a JSON body to a store order service in the background and shows the reply in a dialog.
 * The public constructor targets Cancelar. The package-private one lets a subclass name another
 * service and reuse the same flow. Exceptions in the request or parsing are turned into a reply
 * map with code "1" and the generic error text, so the dialog path runs for errors too.
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.Ecommerce.PedidosInterface;
import com.minotix.dddedo.util.Constans;

import java.util.HashMap;

/**
 * Cancela un pedido en curso (CancelarPedido) y muestra la respuesta del servicio.
 */
public class AsynkTaskPedidoCancelar extends AsyncTask<Void, Void, HashMap<String, String>> {

    private final Activity activity;
    /**
     * servicio is the path passed to PeticionTienda.post.
     */
    private final String json, servicio;
    private final PedidosInterface interfaz;

    public AsynkTaskPedidoCancelar(Activity activity, String json, PedidosInterface interfaz) {
        this(activity, json, interfaz, "Cancelar");
    }

    AsynkTaskPedidoCancelar(Activity activity, String json, PedidosInterface interfaz, String servicio) {
        this.activity = activity;
        this.json = json;
        this.interfaz = interfaz;
        this.servicio = servicio;
    }

    @Override
    protected void onPreExecute() {
        interfaz.showProgressDialog();
    }

    @Override
    protected HashMap<String, String> doInBackground(Void... voids) {
        try {
            return PeticionTienda.GSON.fromJson(PeticionTienda.post(servicio, json), new TypeToken<HashMap<String, String>>() {}.getType());
        } catch (Exception e) {
            // getClass returns the runtime class, so a subclass logs under its own name.
            Log.e(getClass().getSimpleName(), e.toString());
            HashMap<String, String> error = new HashMap<>();
            // The fallback uses the CODIGO_RTA and RTA_SERV keys, the same shape as a service
            // reply.
            error.put(Constans.CODIGO_RTA, "1");
            error.put(Constans.RTA_SERV, activity.getString(R.string.errorGeneral));
            return error;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, String> respuesta) {
        // The progress dialog is closed before the reply dialog opens, on success and on error
        // alike.
        interfaz.dismissProgressDialog();
        interfaz.openDialogRespuesta(respuesta);
    }
}
