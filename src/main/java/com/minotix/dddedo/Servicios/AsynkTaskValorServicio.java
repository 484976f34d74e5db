package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.JsonObject;
import com.minotix.dddedo.util.Utils;

/**
 * Consulta el costo de una forma de entrega de Mi Compadre ("2": punto de retiro) y lo entrega
 * como texto ("$ 3.000"), o el mensaje del servicio cuando falla.
 */
public class AsynkTaskValorServicio extends AsyncTask<Void, Void, JsonObject> {

    public interface AsynResponse {
        void processFinish(String valorServicio);
    }

    private final Activity activity;
    private final String tipo;
    private final AsynResponse respuesta;

    public AsynkTaskValorServicio(Activity activity, String tipo, AsynResponse respuesta) {
        this.activity = activity;
        this.tipo = tipo;
        this.respuesta = respuesta;
    }

    @Override
    protected JsonObject doInBackground(Void... voids) {
        JsonObject cuerpo = new JsonObject();
        cuerpo.addProperty("tipo", tipo);
        return AsynktaskSolicitudCompadre.consultar("ValorServicio", cuerpo);
    }

    @Override
    protected void onPostExecute(JsonObject rta) {
        if (activity.isFinishing()) return;
        respuesta.processFinish(rta.get("Mensaje").getAsString().equals("200")
                ? "$ " + Utils.formatearValorNumerico(rta.get("Valor").getAsInt()) : rta.get("Respuesta").getAsString());
    }
}
