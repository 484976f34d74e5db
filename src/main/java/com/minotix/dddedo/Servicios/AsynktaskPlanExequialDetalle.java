/*
 * Sends an exequial plan enrollment. The background step builds the body from the Singleton: the
 * chosen plan, one titular object and a beneficiaries array, with the logged-in number as
 * lineaAliado. It then posts the body to PlanExequial/ and maps the reply. On the UI thread,
 * unless the activity is finishing, the callback receives a message, a code and an indicator: 1
 * for success, 0 otherwise.
 */
package com.minotix.dddedo.Servicios;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.minotix.dddedo.activities.PlanExequialDetalleActivity;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.vo.DatosBeneficiariosVO;

import java.util.HashMap;

/**
 * Envia la afiliacion al plan elegido (Singleton.opcionPlanExequial) con los datos del titular y
 * los beneficiarios guardados en el Singleton, y entrega la respuesta a
 * PlanExequialDetalleActivity.retornoPlanExequialDetalle(mensaje, codigo, indicador).
 */
public class AsynktaskPlanExequialDetalle extends AsyncTask<Void, Void, HashMap<String, Object>> {

    private final PlanExequialDetalleActivity activity;
    /**
     * Read in doInBackground, so the titular data, the beneficiaries and the plan option must be
     * set before execute and left unchanged while the request runs.
     */
    private final Singleton single = Singleton.getInstance();

    public AsynktaskPlanExequialDetalle(PlanExequialDetalleActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.showProgressDialog();
    }

    @Override
    protected HashMap<String, Object> doInBackground(Void... voids) {
        JsonObject titular = new JsonObject();
        titular.addProperty("nombre", single.getNombreUsuarioPlanExequial());
        titular.addProperty("cedula", single.getNumeroCedulaUsuarioPlanExequial());
        titular.addProperty("email", single.getEmailUsuarioPlanExequial());
        titular.addProperty("celular", single.getNumeroCelularUsuarioPlanExequial());
        titular.addProperty("direccion", single.getDireccionUsuarioPlanExequial());
        JsonArray beneficiarios = new JsonArray();
        // Each stored beneficiary becomes one JSON object. The list and each age must be non-null,
        // since the loop and trim() dereference them.
        for (DatosBeneficiariosVO b : single.getDatosBeneficiariosPlanExequialVOList()) {
            JsonObject beneficiario = new JsonObject();
            beneficiario.addProperty("nombre", b.getNombreBeneficiario());
            beneficiario.addProperty("edad", b.getEdadBeneficiario().trim());
            beneficiario.addProperty("parentesco", b.getParentescoBeneficiario());
            beneficiarios.add(beneficiario);
        }
        JsonObject cuerpo = new JsonObject();
        cuerpo.addProperty("lineaAliado", SharedPreferencesDDDEDO.getNumeroCelularLogin(activity));
        cuerpo.addProperty("plan", single.getOpcionPlanExequial());
        cuerpo.add("titular", titular);
        cuerpo.add("beneficiarios", beneficiarios);
        try {
            // The third argument is the services credential with a "Basic " prefix. Any exception
            // ends as null.
            return Respuesta.mapa(Conexion.post(Constans.API_URL_SERVICIOS + "PlanExequial/", cuerpo.toString(), "Basic " + Constans.STR_AUTORIZATION));
        } catch (Exception e) {
            Log.e("PlanExequialDetalle", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> rta) {
        // When the activity is finishing, neither the dismissal nor the callback happens.
        if (activity.isFinishing()) return;
        activity.dismissProgressDialog();
        if (rta == null) {
            // With no response, the activity gets a fixed connection message, code "-1" and
            // indicator 0.
            activity.retornoPlanExequialDetalle("No fue posible conectar con el servicio, intente de nuevo", "-1", 0);
        } else {
            // The code is read from the CODIGO_RTA field. The indicator is 1 only when
            // Respuesta.exitosa accepts the response, so an unsuccessful reply still delivers the
            // service message with indicator 0.
            activity.retornoPlanExequialDetalle(Respuesta.mensaje(rta), Respuesta.texto(rta, Constans.CODIGO_RTA), Respuesta.exitosa(rta) ? 1 : 0);
        }
    }
}
