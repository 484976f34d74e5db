/*
 * Asks the Mi Compadre service for the cost of an errand with the given origin and amount. The
 * request runs in the background through AsynktaskSolicitudCompadre.consultar. The three response
 * fields go to the activity callback, unless the activity is finishing.
 */
package com.minotix.dddedo.Servicios;

import android.os.AsyncTask;

import com.google.gson.JsonObject;
import com.minotix.dddedo.activities.MiCompadreLoAyudaActivity;

/**
 * Consulta el costo del mandado para el valor pedido y lo entrega a
 * MiCompadreLoAyudaActivity.retornoConsultarValorMandado(respuesta, mensaje, costo).
 */
public class AsynktaskConsultarValorMandado extends AsyncTask<Void, Void, JsonObject> {

    private final MiCompadreLoAyudaActivity activity;
    private final String origen;
    private final int valor;

    public AsynktaskConsultarValorMandado(MiCompadreLoAyudaActivity activity, String origen, int valor) {
        this.activity = activity;
        this.origen = origen;
        this.valor = valor;
    }

    @Override
    protected void onPreExecute() {
        activity.showProgressDialog();
    }

    @Override
    protected JsonObject doInBackground(Void... voids) {
        JsonObject cuerpo = new JsonObject();
        cuerpo.addProperty("origen", origen);
        cuerpo.addProperty("valor", valor);
        return AsynktaskSolicitudCompadre.consultar("ConsultarValorMandado", cuerpo);
    }

    @Override
    protected void onPostExecute(JsonObject rta) {
        // When the activity is finishing, both the dismissal and the callback are skipped.
        if (activity.isFinishing()) return;
        activity.dismissProgressDialog();
        // The object from consultar must hold Respuesta, Mensaje and Valor, because each is read
        // directly and Valor must parse as an int.
        activity.retornoConsultarValorMandado(rta.get("Respuesta").getAsString(), rta.get("Mensaje").getAsString(), rta.get("Valor").getAsInt());
    }
}
