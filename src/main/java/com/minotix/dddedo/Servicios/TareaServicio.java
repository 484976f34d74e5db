package com.minotix.dddedo.Servicios;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.util.Constans;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Base de las tareas que envian una solicitud JSON a un servicio y entregan su respuesta como mapa
 * de textos (CODIGO_RESPUESTA, RESPUESTA_SERVICIO y los demas campos). Si el servicio no responde,
 * el mapa trae un codigo de error y su mensaje.
 */
public abstract class TareaServicio extends AsyncTask<Void, Void, HashMap<String, String>> {

    public static final String SIN_RESPUESTA = "99";

    private final String url;
    private final String json;

    protected TareaServicio(String url, String json) {
        this.url = url;
        this.json = json;
    }

    protected abstract void mostrarProgreso();

    protected abstract void ocultarProgreso();

    protected abstract void entregar(HashMap<String, String> respuesta);

    /**
     * Envia la solicitud y lee la respuesta como lista de registros (listas de motivos,
     * departamentos, municipios, puntos).
     */
    static List<HashMap<String, String>> consultarLista(String url, String json) throws IOException {
        return new Gson().fromJson(Conexion.post(url, json, null), new TypeToken<List<HashMap<String, String>>>() {}.getType());
    }

    @Override
    protected void onPreExecute() {
        mostrarProgreso();
    }

    @Override
    protected HashMap<String, String> doInBackground(Void... voids) {
        HashMap<String, String> respuesta = new HashMap<>();
        try {
            HashMap<String, Object> mapa = Respuesta.mapa(Conexion.post(url, json, null));
            for (String llave : mapa.keySet()) respuesta.put(llave, Respuesta.texto(mapa, llave));
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.toString());
            respuesta.put(Constans.CODIGO_RTA, SIN_RESPUESTA);
            respuesta.put(Constans.RTA_SERV, "No fue posible comunicarse con el servicio, intente de nuevo");
        }
        return respuesta;
    }

    @Override
    protected void onPostExecute(HashMap<String, String> respuesta) {
        ocultarProgreso();
        entregar(respuesta);
    }
}
