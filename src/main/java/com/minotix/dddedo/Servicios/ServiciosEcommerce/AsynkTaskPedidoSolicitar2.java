/*
 * Posts an already serialized order request to the "Solicitar" orders service off the UI thread
 * and shows the outcome. onPreExecute opens the progress dialog. doInBackground parses the reply
 * into a list of RtaPedidoSolicitar, or returns null on any exception. onPostExecute closes the
 * dialog, then either shows a generic error map or loads the reply into the Singleton response
 * list and hands that shared list to the interface.
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.Ecommerce.PagoPedidoInterface;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.vo.RtaPedidoSolicitar;

import java.util.HashMap;
import java.util.List;

/**
 * Envia la solicitud de pedido (solicitarPedido). El servidor responde una linea por proveedor
 * (codigo, mensaje, referencia del pedido); se guardan en el Singleton y se muestran.
 */
public class AsynkTaskPedidoSolicitar2 extends AsyncTask<Void, Void, List<RtaPedidoSolicitar>> {

    private final Activity activity;
    private final String json;
    private final PagoPedidoInterface interfaz;

    /**
     * The referencia, productos and tipo arguments are accepted but not stored; only activity,
     * json and interfaz reach the task.
     */
    public AsynkTaskPedidoSolicitar2(Activity activity, String json, PagoPedidoInterface interfaz, String referencia, int productos, int tipo) {
        this.activity = activity;
        this.json = json;
        this.interfaz = interfaz;
    }

    @Override
    protected void onPreExecute() {
        interfaz.showProgressDialog();
    }

    @Override
    protected List<RtaPedidoSolicitar> doInBackground(Void... voids) {
        try {
            // PeticionTienda.post sends a String body unchanged, so json must already be the
            // complete request JSON.
            return PeticionTienda.GSON.fromJson(PeticionTienda.post("Solicitar", json), new TypeToken<List<RtaPedidoSolicitar>>() {}.getType());
        } catch (Exception e) {
            Log.e("AsynkTaskPedidoSolicitar2", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<RtaPedidoSolicitar> respuesta) {
        interfaz.dismissProgressDialog();
        if (respuesta == null) {
            HashMap<String, String> error = new HashMap<>();
            // The error map uses the same code and message keys as a service reply, with code "1"
            // and the generic error text, so openDialogRespuesta can show it.
            error.put(Constans.CODIGO_RTA, "1");
            error.put(Constans.RTA_SERV, activity.getString(R.string.errorGeneral));
            interfaz.openDialogRespuesta(error);
            return;
        }
        // The no-argument setter runs before addAll, and the dialog receives the Singleton's list
        // rather than the local respuesta.
        Singleton.getInstance().setArrayRtaPedidoSolicitar();
        Singleton.getInstance().getArrayRtaPedidoSolicitar().addAll(respuesta);
        interfaz.openDialogRespuestaServicio(Singleton.getInstance().getArrayRtaPedidoSolicitar(), interfaz);
    }
}
