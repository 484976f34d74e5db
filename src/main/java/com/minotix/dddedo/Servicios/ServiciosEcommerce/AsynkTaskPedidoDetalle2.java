/*
 * Asks the Detalle service for one order's products, sending the store's user body plus the order
 * referencia, and hands the list to loadProducto. A failure yields an empty list and sets fallo.
 * In that case onPostExecute shows a toast first and then still calls loadProducto, so the
 * progress dialog closes on both paths.
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.interfaces.Ecommerce.DetalleInterface;
import com.minotix.dddedo.vo.ResumenProductVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Trae los productos de un pedido: lo pedido, lo entregado y el medio de pago.
 */
public class AsynkTaskPedidoDetalle2 extends AsyncTask<Void, Void, List<ResumenProductVO>> {

    private final Activity activity;
    private final String referencia;
    private final DetalleInterface interfaz;
    /**
     * Set in doInBackground and read in onPostExecute. AsyncTask runs the two in that order and
     * makes the write visible to the UI thread.
     */
    private boolean fallo;

    public AsynkTaskPedidoDetalle2(Activity activity, String referencia, DetalleInterface interfaz) {
        this.activity = activity;
        this.referencia = referencia;
        this.interfaz = interfaz;
    }

    @Override
    protected void onPreExecute() {
        interfaz.showProgressDialog();
    }

    @Override
    protected List<ResumenProductVO> doInBackground(Void... voids) {
        try {
            JsonObject cuerpo = PeticionTienda.usuario(activity);
            // The order reference travels in the same body as the user fields.
            cuerpo.addProperty("referencia", referencia);
            return PeticionTienda.GSON.fromJson(PeticionTienda.post("Detalle", cuerpo), new TypeToken<List<ResumenProductVO>>() {}.getType());
        } catch (Exception e) {
            Log.e("AsynkTaskPedidoDetalle2", e.toString());
            fallo = true;
            // An empty list rather than null, so loadProducto can be called just as on success.
            return new ArrayList<>();
        }
    }

    @Override
    protected void onPostExecute(List<ResumenProductVO> productos) {
        interfaz.dismissProgressDialog();
        if (fallo) {
            Toast.makeText(activity, "No se pudo cargar el detalle del pedido", Toast.LENGTH_LONG).show();
        }
        // Runs even after a failure, with the empty list.
        interfaz.loadProducto(productos);
    }
}
