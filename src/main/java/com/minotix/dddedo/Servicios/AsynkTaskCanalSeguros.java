/*
 * Calls the insurance channel with a GET built from a route name and a query string passed in
 * ready-made, then passes the reply, converted by Respuesta.textos, to entregar. The base class
 * uses the oferta route and shows the offer dialog only when the reply contains an offer id.
 * Subclasses pass another route through the package-private constructor and override entregar.
 */
package com.minotix.dddedo.Servicios;

import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.activities.HomeActivity;
import com.minotix.dddedo.util.Constans;

import java.util.HashMap;

/**
 * Consulta al canal de seguros la oferta para la tienda (consulta "apikey&celular&iden&...") y la
 * muestra con showdialogSeguros (URL_IMAGEN, ID_OFERTA).
 */
public class AsynkTaskCanalSeguros extends AsyncTask<Void, Void, HashMap<String, Object>> {

    protected final HomeActivity homeActivity;
    private final String consulta, ruta;

    public AsynkTaskCanalSeguros(HomeActivity homeActivity, String consulta) {
        this(homeActivity, consulta, "oferta");
    }

    AsynkTaskCanalSeguros(HomeActivity homeActivity, String consulta, String ruta) {
        this.homeActivity = homeActivity;
        this.consulta = consulta;
        this.ruta = ruta;
    }

    @Override
    protected HashMap<String, Object> doInBackground(Void... voids) {
        try {
            // Example: ruta "oferta" and consulta "a&b" give the base URL followed by oferta?a&b,
            // and the query is used here exactly as received.
            return Respuesta.mapa(Conexion.get(Constans.URL_CANALSEGUROS + ruta + "?" + consulta, null));
        } catch (Exception e) {
            Log.e("AsynkTaskCanalSeguros", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        // A failed request or a closing activity ends the task with no toast or dialog.
        if (respuesta == null || homeActivity.isFinishing()) return;
        entregar(Respuesta.textos(respuesta));
    }

    protected void entregar(HashMap<String, String> respuesta) {
        if (respuesta.containsKey(Constans.ID_OFERTA)) homeActivity.showdialogSeguros(respuesta);
    }
}
