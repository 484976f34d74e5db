/*
 * Posts a one-field JSON body to a Mi Compadre service in the background and, on the main thread,
 * replaces the contents of the caller's list with the parsed points. The public constructor fixes
 * the field to tipo and the service to Ciudades. The package-private constructor lets a subclass
 * choose another field and service while reusing the request, the parsing and the list refresh.
 * The caller learns the outcome through processFinish, which receives the new list size as text.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.vo.CompadreRecargadoVO;

import java.util.List;

/**
 * Llena la lista con las ciudades con puntos de retiro para la forma de entrega dada (servicio Mi Compadre) y avisa con processFinish; sin respuesta la
 * lista queda vacia.
 */
public class AsynkGetCiudades extends AsyncTask<Void, Void, List<CompadreRecargadoVO>> {

    public interface AsynResponse {
        void processFinish(String resultado);
    }

    private final Activity activity;
    /**
     * campo is the JSON key, valor its value, and servicio the path appended to the Mi Compadre
     * base URL.
     */
    private final String campo, valor, servicio;
    private final List<CompadreRecargadoVO> lista;
    private final AsynResponse respuesta;

    public AsynkGetCiudades(Activity activity, String tipo, List<CompadreRecargadoVO> lista, AsynResponse respuesta) {
        this(activity, "tipo", tipo, "Ciudades", lista, respuesta);
    }

    /**
     * Example: campo "idCiudad", valor "5" and servicio "Direcciones" post {"idCiudad":"5"} to the
     * base URL followed by Direcciones.
     */
    AsynkGetCiudades(Activity activity, String campo, String valor, String servicio, List<CompadreRecargadoVO> lista, AsynResponse respuesta) {
        this.activity = activity;
        this.campo = campo;
        this.valor = valor;
        this.servicio = servicio;
        this.lista = lista;
        this.respuesta = respuesta;
    }

    @Override
    protected List<CompadreRecargadoVO> doInBackground(Void... voids) {
        JsonObject cuerpo = new JsonObject();
        cuerpo.addProperty(campo, valor);
        try {
            String json = Conexion.post(Constans.API_URL_COMPADRE + servicio, cuerpo.toString(), "Basic " + Constans.STR_AUTORIZATION);
            return new Gson().fromJson(json, new TypeToken<List<CompadreRecargadoVO>>() {}.getType());
        } catch (Exception e) {
            // The log tag is the runtime class name, so a subclass logs under its own name.
            Log.e(getClass().getSimpleName(), e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<CompadreRecargadoVO> resultado) {
        if (activity.isFinishing()) return;
        lista.clear();
        if (resultado != null) lista.addAll(resultado);
        // A failed request clears the list and reports "0", the same as an empty reply. If the
        // activity is finishing, processFinish is not called at all.
        respuesta.processFinish(String.valueOf(lista.size()));
    }
}
