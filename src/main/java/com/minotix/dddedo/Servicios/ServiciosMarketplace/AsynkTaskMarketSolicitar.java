/*
 * Posts the prize redemption JSON built by the caller to the "canje" market service and shows one
 * response line per redemption. The dialog opens in onPreExecute. doInBackground parses the reply
 * into RtaPedidoSolicitar items, or returns null on any exception. onPostExecute dismisses the
 * dialog and shows the generic error toast on null; otherwise it refills the Singleton response
 * list and opens the response dialog with it.
 */
package com.minotix.dddedo.Servicios.ServiciosMarketplace;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.Ecommerce.PagoPedidoInterface;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.RtaPedidoSolicitar;

import java.util.List;

/**
 * Envia el canje de los premios del carrito (CanjearMarket). El servidor responde una linea por
 * canje (codigo, mensaje, referencia); se guardan en el Singleton y se muestran.
 */
public class AsynkTaskMarketSolicitar extends AsyncTask<Void, Void, List<RtaPedidoSolicitar>> {

    private final Activity activity;
    private final String json;
    private final PagoPedidoInterface interfaz;

    public AsynkTaskMarketSolicitar(Activity activity, String json, PagoPedidoInterface interfaz) {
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
            // json goes out unchanged as the body, so it must already be the complete redemption
            // request.
            return PeticionMarket.GSON.fromJson(PeticionMarket.post("canje", json, Constans.STR_AUTH),
                    new TypeToken<List<RtaPedidoSolicitar>>() {}.getType());
        } catch (Exception e) {
            Log.e("AsynkTaskMarketSolicitar", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<RtaPedidoSolicitar> respuesta) {
        interfaz.dismissProgressDialog();
        // A failure here shows a toast instead of the error response dialog that the store order
        // task opens, so no error map is built.
        if (respuesta == null) {
            Utils.toastGenerico(activity, activity.getString(R.string.errorGeneral));
            return;
        }
        // The same Singleton response list is filled by the store order task, so whichever task
        // finishes last decides what it holds.
        Singleton.getInstance().setArrayRtaPedidoSolicitar();
        Singleton.getInstance().getArrayRtaPedidoSolicitar().addAll(respuesta);
        interfaz.openDialogRespuestaServicio(Singleton.getInstance().getArrayRtaPedidoSolicitar(), interfaz);
    }
}
