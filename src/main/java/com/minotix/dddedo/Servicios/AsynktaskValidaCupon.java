/*
 * Posts {celular, cupon} to the coupon service and sends the reply fields to a DdeDescuento. The
 * endpoint path is a constructor argument, so one class covers validation ("Cupones/Validar/")
 * and, through a subclass, redemption. Progress is shown through the interface. The result goes
 * through the overridable entregar hook.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.DdeDescuento;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Utils;

/**
 * Valida un cupon de descuento para la linea de la tienda; entrega mensaje, codigo ("200" valido)
 * y categoria a retornoValidaCupon.
 */
public class AsynktaskValidaCupon extends AsyncTask<Void, Void, JsonObject> {

    private final Activity activity;
    private final String celular, codigoCupon, ruta;
    /**
     * Protected so a subclass's entregar can choose which callback receives the result.
     */
    protected final DdeDescuento ddeDescuento;

    public AsynktaskValidaCupon(Activity activity, String celular, String codigoCupon, DdeDescuento ddeDescuento) {
        this(activity, celular, codigoCupon, ddeDescuento, "Cupones/Validar/");
    }

    /**
     * Package-private so only classes in this package, such as the redemption task, can pick
     * another path.
     */
    AsynktaskValidaCupon(Activity activity, String celular, String codigoCupon, DdeDescuento ddeDescuento, String ruta) {
        this.activity = activity;
        this.celular = celular;
        this.codigoCupon = codigoCupon;
        this.ddeDescuento = ddeDescuento;
        this.ruta = ruta;
    }

    @Override
    protected void onPreExecute() {
        ddeDescuento.showProgressDialog();
    }

    @Override
    protected JsonObject doInBackground(Void... voids) {
        try {
            JsonObject json = new JsonObject();
            json.addProperty("celular", celular);
            json.addProperty("cupon", codigoCupon);
            // The auth constant is sent as the whole header value, with no "Basic " prefix added
            // here. Any exception, including a non-object reply, yields null.
            return JsonParser.parseString(Conexion.post(Constans.URL_9443 + ruta, json.toString(), Constans.STR_AUTORIZACION_DATAUSER)).getAsJsonObject();
        } catch (Exception e) {
            Log.e("AsynktaskCupon", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(JsonObject respuesta) {
        ddeDescuento.dismissProgressDialog();
        if (respuesta == null) {
            Utils.toastGenerico(activity, activity.getString(R.string.errorGeneral));
            return;
        }
        // The reply must carry mensaje, codigo and a numeric categoria; these three are all that
        // callers receive.
        entregar(respuesta.get("mensaje").getAsString(), respuesta.get("codigo").getAsString(), respuesta.get("categoria").getAsInt());
    }

    /**
     * The default sends the result to retornoValidaCupon; subclasses override this to send it to
     * another callback.
     */
    protected void entregar(String mensaje, String codigo, int categoria) {
        ddeDescuento.retornoValidaCupon(mensaje, codigo, categoria);
    }
}
