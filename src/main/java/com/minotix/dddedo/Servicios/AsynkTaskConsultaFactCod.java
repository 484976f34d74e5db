/*
 * Posts a bill query or payment JSON to a path under API_URL_SERVICIOS and routes the reply to the
 * RecaudoManual screen. Each constructor fixes two things: the path, and whether a success opens
 * the payment confirmation. The public constructor uses ConsultarFacturaCodigo/ with confirmation;
 * subclasses reuse the same flow with other paths. The progress dialog brackets the request, and
 * doInBackground logs any exception under the runtime class name and returns null.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.RecaudoManual;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;
import java.util.HashMap;

/**
 * Consulta una factura por su codigo de barras (ConsultaRefCodBarras); la respuesta trae FACTURA, EMISOR y FACTURADOR. Con la factura encontrada abre la confirmacion del pago.
 */
public class AsynkTaskConsultaFactCod extends AsyncTask<Void, Void, HashMap<String, Object>> {

    private final Activity activity;
    /**
     * servicio is the path appended to API_URL_SERVICIOS, for example "PagarFactura/". confirmar
     * selects the success branch in onPostExecute.
     */
    private final String json, servicio;
    private final boolean confirmar;
    private final RecaudoManual recaudoManual;

    public AsynkTaskConsultaFactCod(Activity activity, String json, RecaudoManual recaudoManual) {
        this(activity, json, recaudoManual, "ConsultarFacturaCodigo/", true);
    }

    /** Con confirmar, una respuesta exitosa abre la confirmacion del pago. */
    AsynkTaskConsultaFactCod(Activity activity, String json, RecaudoManual recaudoManual, String servicio, boolean confirmar) {
        this.activity = activity;
        this.json = json;
        this.recaudoManual = recaudoManual;
        this.servicio = servicio;
        this.confirmar = confirmar;
    }

    @Override
    protected void onPreExecute() {
        recaudoManual.showProgressDialog();
    }

    @Override
    protected HashMap<String, Object> doInBackground(Void... voids) {
        try {
            return Respuesta.mapa(Conexion.post(Constans.API_URL_SERVICIOS + servicio, json, null));
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        recaudoManual.dismissProgressDialog();
        // Branches are tried in order. A null map toasts the generic error. With confirmar set, a
        // success opens the confirmation. A CODIGO_RTA of "-9" calls cerrarSesion. Anything else
        // goes to openDialogRespuestaServicio, including a success when confirmar is false, as in
        // PagarFactura. A successful reply with confirmar set never reaches the "-9" check.
        if (respuesta == null) Utils.toastGenerico(activity, activity.getString(R.string.errorGeneral));
        else if (confirmar && Respuesta.exitosa(respuesta)) recaudoManual.openDialogConfirmacion(Respuesta.textos(respuesta));
        else if ("-9".equals(Respuesta.texto(respuesta, Constans.CODIGO_RTA))) recaudoManual.cerrarSesion();
        else recaudoManual.openDialogRespuestaServicio(Respuesta.textos(respuesta));
    }
}
