package com.minotix.dddedo.Servicios.ServiciosMarketplace;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.minotix.dddedo.Servicios.Conexion;
import com.minotix.dddedo.Servicios.Respuesta;
import com.minotix.dddedo.interfaces.InterfacePuntos;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.CodigoPublicidad;

/**
 * Consulta los puntos SuperVeci de la tienda en la plataforma de fidelizacion y los entrega para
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
        try {
            String respuesta = Conexion.post(Constans.URL_SUPERLIKERS_MENU, cuerpo(activity), null);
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

    /** {"codigo"} de la tienda con sesion. */
    static String cuerpo(Activity activity) {
        CodigoPublicidad codigo = new CodigoPublicidad();
        codigo.setCodigo(Utils.generarCod(Integer.valueOf(SharedPreferencesDDDEDO.getDatosUsuario(activity).get(Constans.MAP_IDUSUARIO))));
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(codigo);
    }
}
