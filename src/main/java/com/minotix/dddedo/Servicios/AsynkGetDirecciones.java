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
 * Llena la lista con las direcciones de los puntos de retiro de la ciudad dada (servicio Mi Compadre) y avisa con processFinish; sin respuesta la
 * lista queda vacia.
 */
public class AsynkGetDirecciones extends AsyncTask<Void, Void, List<CompadreRecargadoVO>> {

    public interface AsynResponse {
        void processFinish(String resultado);
    }

    private final Activity activity;
    private final String idCiudad;
    private final List<CompadreRecargadoVO> lista;
    private final AsynResponse respuesta;

    public AsynkGetDirecciones(Activity activity, String idCiudad, List<CompadreRecargadoVO> lista, AsynResponse respuesta) {
        this.activity = activity;
        this.idCiudad = idCiudad;
        this.lista = lista;
        this.respuesta = respuesta;
    }

    @Override
    protected List<CompadreRecargadoVO> doInBackground(Void... voids) {
        JsonObject cuerpo = new JsonObject();
        cuerpo.addProperty("idCiudad", idCiudad);
        try {
            String json = Conexion.post(Constans.API_URL_COMPADRE + "Direcciones", cuerpo.toString(), "Basic " + Constans.STR_AUTORIZATION);
            return new Gson().fromJson(json, new TypeToken<List<CompadreRecargadoVO>>() {}.getType());
        } catch (Exception e) {
            Log.e("AsynkGetDirecciones", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<CompadreRecargadoVO> resultado) {
        if (activity.isFinishing()) return;
        lista.clear();
        if (resultado != null) lista.addAll(resultado);
        respuesta.processFinish(String.valueOf(lista.size()));
    }
}
