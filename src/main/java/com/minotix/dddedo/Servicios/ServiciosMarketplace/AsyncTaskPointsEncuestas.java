/*
 * Reads the logged-in store's point balance from the "puntos" market service and passes it as text
 * to dialogoPuntos. Any failure, including a reply without "points", gives null and no dialog. No
 * dialog is shown either while the activity is finishing.
 */
package com.minotix.dddedo.Servicios.ServiciosMarketplace;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.interfaces.InterfacePuntos;
import com.minotix.dddedo.util.Constans;

/**
 * Consulta los puntos de la tienda (los que suman las encuestas y restan los canjes) y los entrega
 * como texto entero.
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
            // getAsString turns a numeric field into its text, so a JSON points value of 150
            // reaches the interface as "150".
            return PeticionMarket.post("puntos", PeticionMarket.usuario(activity), Constans.STR_AUTH)
                    .getAsJsonObject().get("points").getAsString();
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
