/*
 * Queries the categories and packages offered for an operator. On the UI thread it shows progress.
 * In the background it builds a request whose cabecera carries the login credentials and device
 * data and whose cuerpo carries only the operator, then posts it and turns the reply into a map.
 * Back on the UI thread it refills the caller's category list, stores the packages in the
 * Singleton and notifies the adapter. The category list and the adapter belong to the caller; the
 * task only clears, refills and notifies them.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.R;
import com.minotix.dddedo.adapter.AdapterCatPqtesNew;
import com.minotix.dddedo.interfaces.GenericInterface;
import com.minotix.dddedo.pojo.OrigenPaquetes;
import com.minotix.dddedo.pojo.PaquetesNew.Autenticacion;
import com.minotix.dddedo.pojo.PaquetesNew.Cabecera;
import com.minotix.dddedo.pojo.PaquetesNew.Cuerpo;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.CategoriasVONew;
import com.minotix.dddedo.vo.PaquetesVONew;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Consulta las categorias y los paquetes de un operador: llena la lista de categorias de la
 * pantalla y deja los paquetes en el Singleton.
 */
public class AsynkTaskPaquetesNew extends AsyncTask<Void, Void, HashMap<String, Object>> {

    private final Activity activity;
    private final String operador;
    private final String celular;
    private final ArrayList<CategoriasVONew> categorias;
    private final AdapterCatPqtesNew adapter;
    private final GenericInterface genericInterface;
    /**
     * Used only in onPostExecute, to turn the untyped values of the response map into typed lists.
     */
    private final Gson gson = new Gson();

    public AsynkTaskPaquetesNew(Activity activity, String operador, String celular, ArrayList<CategoriasVONew> categorias, AdapterCatPqtesNew adapter, GenericInterface genericInterface) {
        this.activity = activity;
        this.operador = operador;
        this.celular = celular;
        this.categorias = categorias;
        this.adapter = adapter;
        this.genericInterface = genericInterface;
    }

    @Override
    protected void onPreExecute() {
        genericInterface.showProgressDialog();
    }

    /**
     * Called from doInBackground, so it runs off the UI thread. The header gets the login number
     * as usuario, plus the stored PIN and token, the device IMEI, the device and intermediary IPv4
     * addresses, the channel, the credential and the timestamp.
     */
    private String armarJson() {
        Autenticacion autenticacion = new Autenticacion();
        autenticacion.setUsuario(celular);
        autenticacion.setContrasena(SharedPreferencesDDDEDO.getPin(activity));
        autenticacion.setToken(SharedPreferencesDDDEDO.getToken(activity));
        autenticacion.setImei(Utils.retornaImei(activity));
        OrigenPaquetes origen = new OrigenPaquetes();
        origen.setDireccionOrigen(Utils.determinarDireccionIpv4Dispositivo());
        origen.setDireccionIntermediario(Utils.determinarDireccionIpv4Intermediario());
        Cabecera cabecera = new Cabecera();
        cabecera.setAutenticacion(autenticacion);
        cabecera.setCanal("App");
        cabecera.setCredenciales(Constans.CREDENCIAL_SERV_NEW);
        cabecera.setOrigen(origen);
        cabecera.setFecha(Utils.determinarFechaHora() + ".999");
        Cuerpo cuerpo = new Cuerpo();
        cuerpo.setOperador(operador);
        // This Gson writes only fields marked @Expose, so any cabecera or cuerpo field without
        // that annotation is left out of the request.
        Gson expuestos = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        JsonObject json = new JsonObject();
        json.add("cabecera", expuestos.toJsonTree(cabecera));
        json.add("cuerpo", expuestos.toJsonTree(cuerpo));
        return json.toString();
    }

    @Override
    protected HashMap<String, Object> doInBackground(Void... voids) {
        try {
            // The third argument is the package credential with a "Basic " prefix. Any exception
            // while building, sending or reading the request ends as null.
            return Respuesta.mapa(Conexion.post(Constans.API_URL_PAQUETES + "Consultar/", armarJson(), "Basic " + Constans.STR_AUTH_PQTES_NEW));
        } catch (Exception e) {
            Log.e("AsynkTaskPaquetesNew", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> respuesta) {
        // The dialog is closed before the result is checked, so it closes on failure as well as on
        // success.
        genericInterface.dismissProgressDialog();
        if (!Respuesta.exitosa(respuesta)) {
            // A null response, meaning the request failed, shows the generic error text; any other
            // unsuccessful response shows the service's own message.
            Utils.toastGenerico(activity, respuesta == null ? activity.getString(R.string.errorGeneral) : Respuesta.mensaje(respuesta));
            return;
        }
        // Clearing first keeps a repeated query from duplicating categories in the shared list.
        categorias.clear();
        // The map values come back as generic JSON structures. Writing them back to JSON and
        // reading them again with a TypeToken yields typed CategoriasVONew objects; the next line
        // does the same for paquetes.
        categorias.addAll(gson.<ArrayList<CategoriasVONew>>fromJson(gson.toJson(respuesta.get("categorias")), new TypeToken<ArrayList<CategoriasVONew>>() {}.getType()));
        Singleton.getInstance().setPaquetesVONews(gson.<ArrayList<PaquetesVONew>>fromJson(gson.toJson(respuesta.get("paquetes")), new TypeToken<ArrayList<PaquetesVONew>>() {}.getType()));
        // The adapter is notified only after both the list and the Singleton hold the new data.
        adapter.notifyDataSetChanged();
    }
}
