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
 * Paga un pedido en curso (PagarPedido) y muestra la respuesta del servicio.
 */
public class AsynkTaskPedidoPagar extends AsyncTask<Void, Void, HashMap<String, String>> {

    private final Activity activity;
    private final String json;
    private final PedidosInterface interfaz;

    public AsynkTaskPedidoPagar(Activity activity, String json, PedidosInterface interfaz) {
        this.activity = activity;
        this.json = json;
        this.interfaz = interfaz;
    }

    @Override
    protected void onPreExecute() {
        interfaz.showProgressDialog();
    }

    @Override
    protected HashMap<String, String> doInBackground(Void... voids) {
        try {
            return PeticionTienda.GSON.fromJson(PeticionTienda.post("Pagar", json), new TypeToken<HashMap<String, String>>() {}.getType());
        } catch (Exception e) {
            Log.e("AsynkTaskPedidoPagar", e.toString());
            HashMap<String, String> error = new HashMap<>();
            error.put(Constans.CODIGO_RTA, "1");
            error.put(Constans.RTA_SERV, activity.getString(R.string.errorGeneral));
            return error;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, String> respuesta) {
        interfaz.dismissProgressDialog();
        interfaz.openDialogRespuesta(respuesta);
    }
}
