package com.minotix.dddedo.Servicios.ServiciosMarketplace;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonObject;
import com.minotix.dddedo.Servicios.Conexion;
import com.minotix.dddedo.Servicios.Respuesta;
import com.minotix.dddedo.interfaces.InterfacePuntos;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;

/**
 * Consulta los puntos que la tienda (su linea) lleva ganados con las encuestas y los entrega para
 * mostrarlos.
 */
public class AsyncTaskPointsEncuestas extends AsyncTask<Void, Void, String> {

    private final Activity activity;
    private final InterfacePuntos interfaz;

    public AsyncTaskPointsEncuestas(Activity activity, InterfacePuntos interfaz) {
        this.activity = activity;
        this.interfaz = interfaz;
    }

    @Override
    protected String doInBackground(Void... voids) {
        JsonObject cuerpo = new JsonObject();
        cuerpo.addProperty("lineaAliado", SharedPreferencesDDDEDO.getNumeroCelularLogin(activity));
        try {
            String respuesta = Conexion.post(Constans.API_URL_FIRESTORE + "PuntosEncuestas", cuerpo.toString(), "Basic " + Constans.STR_AUTORIZATION);
            return Respuesta.texto(Respuesta.mapa(respuesta), "puntos");
        } catch (Exception e) {
            Log.e("AsyncTaskPointsEncuestas", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(String puntos) {
        if (puntos != null && !activity.isFinishing()) interfaz.dialogoPuntos(puntos);
    }
}
