/*
 * Fetches the store's orders in one state from the "Resumen" orders service and passes them to a
 * PedidosInterface. The progress dialog opens before the request and closes after it. A null
 * result from any exception shows a long toast instead of calling loadPedidos.
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.interfaces.Ecommerce.PedidosInterface;
import com.minotix.dddedo.vo.PedidosVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Trae los pedidos de la tienda en un estado: "solicitud" (en curso), "pago" o "cancelacion".
 */
public class AsynkTaskPedidosResumen2 extends AsyncTask<Void, Void, List<PedidosVO>> {

    private final String tipo;
    private final String usuario;
    private final PedidosInterface interfaz;
    private final Activity activity;

    public AsynkTaskPedidosResumen2(Activity activity, String tipo, String usuario, PedidosInterface interfaz) {
        this.tipo = tipo;
        this.usuario = usuario;
        this.interfaz = interfaz;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        interfaz.showProgressDialog();
    }

    @Override
    protected List<PedidosVO> doInBackground(Void... voids) {
        try {
            // The body is built by hand with the caller's usuario, not the logged-in phone that
            // PeticionTienda.usuario reads from preferences.
            JsonObject cuerpo = new JsonObject();
            cuerpo.addProperty("usuario", usuario);
            cuerpo.addProperty("tipo", tipo);
            return PeticionTienda.GSON.fromJson(PeticionTienda.post("Resumen", cuerpo), new TypeToken<List<PedidosVO>>() {}.getType());
        } catch (Exception e) {
            Log.e("AsynkTaskPedidosResumen2", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<PedidosVO> pedidos) {
        interfaz.dismissProgressDialog();
        // Only null counts as failure; an empty list still goes to loadPedidos.
        if (pedidos == null) {
            Toast.makeText(activity, "Error al cargar los pedidos", Toast.LENGTH_LONG).show();
            return;
        }
        interfaz.loadPedidos(pedidos);
    }
}
