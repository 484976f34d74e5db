/*
 * Sends a cash request to the Mi Compadre service and reports the outcome to
 * MiCompadreLoAyudaActivity. The body combines origin and amount with delivery data kept in the
 * shared Singleton by other screens. The static consultar does the POST and always returns a
 * JsonObject, so onPostExecute reads the same fields after success or failure. A non-empty
 * Compadres array is stored back in the Singleton before the map activity starts.
 */
package com.minotix.dddedo.Servicios;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.activities.MapaCompadreActivity;
import com.minotix.dddedo.activities.MiCompadreLoAyudaActivity;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.vo.DatosCompadreVO;

import java.util.ArrayList;

/**
 * Envia la solicitud de efectivo con la forma de entrega elegida (Singleton.opcionRecargado: "1"
 * mandado, "2" consignacion con los datos bancarios, "3" punto de retiro con ciudad y direccion).
 * Entrega el id del pedido a MiCompadreLoAyudaActivity.retornoSolicitudCompadre; si el servidor
 * asigno compadres, los guarda en el Singleton y abre el mapa.
 */
public class AsynktaskSolicitudCompadre extends AsyncTask<Void, Void, JsonObject> {

    private final MiCompadreLoAyudaActivity activity;
    private final String origen;
    private final int valor;
    /**
     * Shared app state; it supplies the delivery option and its data, and receives the assigned
     * compadres.
     */
    private final Singleton single = Singleton.getInstance();

    public AsynktaskSolicitudCompadre(MiCompadreLoAyudaActivity activity, String origen, int valor) {
        this.activity = activity;
        this.origen = origen;
        this.valor = valor;
    }

    /**
     * POST al servicio Mi Compadre; sin respuesta, una respuesta de error con el mensaje general.
     */
    static JsonObject consultar(String metodo, JsonObject cuerpo) {
        // Also usable by other tasks in the package, since it is package-private and static.
        try {
            // The body must be a JSON object; a reply that is an array or not JSON throws and
            // takes the error path below.
            return JsonParser.parseString(Conexion.post(Constans.API_URL_COMPADRE + metodo, cuerpo.toString(), "Basic " + Constans.STR_AUTORIZATION)).getAsJsonObject();
        } catch (Exception e) {
            Log.e("MiCompadre", metodo + ": " + e);
            // The fallback carries the same keys the caller reads: Respuesta with a message,
            // Mensaje "500", and IdPedido 0. It has no Compadres, so the map never opens after a
            // failure.
            JsonObject error = new JsonObject();
            error.addProperty("Respuesta", "No fue posible conectar con el servicio, intente de nuevo");
            error.addProperty("Mensaje", "500");
            error.addProperty("Valor", 0);
            error.addProperty("IdPedido", 0);
            return error;
        }
    }

    @Override
    protected void onPreExecute() {
        activity.showProgressDialog();
    }

    @Override
    protected JsonObject doInBackground(Void... voids) {
        // origen, valor and opcion are always sent. Option "2" adds the five bank fields, option
        // "3" adds the city and address ids, and any other value, such as "1", adds nothing.
        JsonObject cuerpo = new JsonObject();
        cuerpo.addProperty("origen", origen);
        cuerpo.addProperty("valor", valor);
        cuerpo.addProperty("opcion", single.getOpcionRecargado());
        if (single.getOpcionRecargado().equals("2")) {
            cuerpo.addProperty("banco", single.getBancoRecar());
            cuerpo.addProperty("cedula", single.getCedulaRecar());
            cuerpo.addProperty("cuenta", single.getCuentaRecar());
            cuerpo.addProperty("titular", single.getTitularRecar());
            cuerpo.addProperty("tipoCuenta", single.getTipoCuentaRecar());
        } else if (single.getOpcionRecargado().equals("3")) {
            cuerpo.addProperty("idCiudad", single.getIdCiudad());
            cuerpo.addProperty("idDireccion", single.getIdDireccion());
        }
        return consultar("SolicitudCompadre", cuerpo);
    }

    @Override
    protected void onPostExecute(JsonObject rta) {
        // A finishing activity gets no callbacks and no new screen; the dialog is not dismissed in
        // that case.
        if (activity.isFinishing()) return;
        activity.dismissProgressDialog();
        // Mensaje is passed as text, such as "500" from the fallback. IdPedido must be numeric for
        // getAsInt.
        activity.retornoSolicitudCompadre(rta.get("Respuesta").getAsString(), rta.get("Mensaje").getAsString(), rta.get("IdPedido").getAsInt());
        JsonElement compadres = rta.get("Compadres");
        // Compadres may be absent, JSON null or empty; in all three cases the map is skipped.
        if (compadres != null && !compadres.isJsonNull() && compadres.getAsJsonArray().size() > 0) {
            ArrayList<DatosCompadreVO> lista = new Gson().fromJson(compadres, new TypeToken<ArrayList<DatosCompadreVO>>() {}.getType());
            // The list is stored before startActivity, so it is already in the Singleton when
            // MapaCompadreActivity starts.
            single.setDatosCompadreVOList(lista);
            activity.startActivity(new Intent(activity, MapaCompadreActivity.class));
        }
    }
}
