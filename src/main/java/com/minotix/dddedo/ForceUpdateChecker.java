/*
 * Fetches the minimum required app version in the background and, on the main thread, compares it
 * with the installed versionCode. The listener is set through onUpdateNeeded before check. It
 * receives the update URL only when the minimum is higher. If it also implements
 * InterfaceValidaVersion, it first gets a validity flag each time the comparison completes. A
 * failed request yields null, which counts as no update needed.
 */
package com.minotix.dddedo;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minotix.dddedo.Servicios.Conexion;
import com.minotix.dddedo.interfaces.InterfaceValidaVersion;
import com.minotix.dddedo.util.Constans;

/**
 * Pide al servicio general la version minima de la aplicacion y avisa a quien escucha solo cuando
 * la version instalada es menor; si escucha tambien InterfaceValidaVersion, le dice si la version vale.
 */
public class ForceUpdateChecker {

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);
    }

    private final Context context;
    private OnUpdateNeededListener listener;

    private ForceUpdateChecker(Context context) {
        this.context = context;
    }

    public static ForceUpdateChecker with(Context context) {
        return new ForceUpdateChecker(context);
    }

    public ForceUpdateChecker onUpdateNeeded(OnUpdateNeededListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        new AsyncTask<Void, Void, JsonObject>() {
            @Override
            protected JsonObject doInBackground(Void... voids) {
                try {
                    return JsonParser.parseString(Conexion.get(Constans.API_URL_FIRESTORE + "VersionApp", null)).getAsJsonObject();
                } catch (Exception e) {
                    Log.e("ForceUpdateChecker", e.toString());
                    // Returning null instead of throwing lets onPostExecute treat an unreachable
                    // service as "no update needed".
                    return null;
                }
            }

            @Override
            protected void onPostExecute(JsonObject version) {
                try {
                    int instalada = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    // Example: versionMinima 12 with installed 10 gives actualizar true, and equal
                    // values give false. A missing versionMinima key throws and is caught below,
                    // so neither callback fires.
                    boolean actualizar = version != null && version.get("versionMinima").getAsInt() > instalada;
                    // Validity is reported before onUpdateNeeded, so a listener implementing both
                    // sees false and then the URL.
                    if (listener instanceof InterfaceValidaVersion) ((InterfaceValidaVersion) listener).validaVersion(!actualizar);
                    if (actualizar) listener.onUpdateNeeded(version.get("urlActualizacion").getAsString());
                } catch (Exception e) {
                    Log.e("ForceUpdateChecker", e.toString());
                }
            }
        }.execute();
    }
}
