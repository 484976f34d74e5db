package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.minotix.dddedo.interfaces.InterfaceTerminosyC;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.vo.TerminosycVO;

/**
 * Consulta si la tienda tiene un documento de terminos y condiciones pendiente de aceptar:
 * pendiente (estado false) abre los terminos; si no, o si la consulta falla, sigue el inicio.
 */
public class AsyncTaskTyC extends AsyncTask<Void, Void, TerminosycVO> {

    private final Activity activity;
    private final String json;
    private final InterfaceTerminosyC interfaz;

    public AsyncTaskTyC(Activity activity, String json, InterfaceTerminosyC interfaz) {
        this.activity = activity;
        this.json = json;
        this.interfaz = interfaz;
    }

    @Override
    protected TerminosycVO doInBackground(Void... voids) {
        try {
            String respuesta = Conexion.post(Constans.URL_9451 + "TerminosCondiciones/Consultar/", json, "Basic " + Constans.STR_AUTORIZATION);
            return new Gson().fromJson(respuesta, TerminosycVO.class);
        } catch (Exception e) {
            Log.e("AsyncTaskTyC", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(TerminosycVO terminos) {
        if (activity.isFinishing()) return;
        if (terminos != null && Boolean.FALSE.equals(terminos.getEstado())) {
            interfaz.gotoTerminos(terminos.getUrl_doc(), terminos.getId_doc());
        } else {
            interfaz.dismissSplash();
        }
    }
}
