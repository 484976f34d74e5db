/*
 * Asks the Mi Compadre service for the suggested amount for an origin, through
 * AsynktaskSolicitudCompadre.consultar. Progress and the result go through the MiCompadre
 * interface, while the Activity is used only to check whether it is finishing.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.JsonObject;
import com.minotix.dddedo.interfaces.MiCompadre;

/**
 * Consulta el valor que la tienda puede pedir (servicio Mi Compadre) y lo entrega a
 * MiCompadre.retornoConsultarValorSugerido(respuesta, mensaje, valor).
 */
public class AsynktaskConsultarValorSugerido extends AsyncTask<Void, Void, JsonObject> {

    private final Activity activity;
    private final String origen;
    private final MiCompadre miCompadre;

    public AsynktaskConsultarValorSugerido(Activity activity, String origen, MiCompadre miCompadre) {
        this.activity = activity;
        this.origen = origen;
        this.miCompadre = miCompadre;
    }

    @Override
    protected void onPreExecute() {
        miCompadre.showProgressDialog();
    }

    @Override
    protected JsonObject doInBackground(Void... voids) {
        JsonObject cuerpo = new JsonObject();
        cuerpo.addProperty("origen", origen);
        return AsynktaskSolicitudCompadre.consultar("ConsultarValorSugerido", cuerpo);
    }

    @Override
    protected void onPostExecute(JsonObject rta) {
        // When the activity is finishing, the dialog is not dismissed and the callback is skipped.
        if (activity.isFinishing()) return;
        miCompadre.dismissProgressDialog();
        // Respuesta, Mensaje and Valor must all be present in the response, since each is read
        // directly and Valor must parse as an int.
        miCompadre.retornoConsultarValorSugerido(rta.get("Respuesta").getAsString(), rta.get("Mensaje").getAsString(), rta.get("Valor").getAsInt());
    }
}
