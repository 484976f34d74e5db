package com.minotix.dddedo.Servicios;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Consultas de listas al servicio de transacciones (Constans.API_URL) con el mensaje Credenciales,
 * Token, Tipo y Servicio. La respuesta trae CODIGO_RESPUESTA, RESPUESTA_SERVICIO y, cuando es
 * exitosa ("0"), la lista pedida bajo su nombre.
 */
public class Transacciones {

    /** Rechazo del servicio, con su RESPUESTA_SERVICIO. */
    public static class Rechazo extends Exception {
        public Rechazo(String mensaje) {
            super(mensaje);
        }
    }

    /** Menu de un servicio principal (ServicioTx "2"): mi cuenta "4", contactenos "5". */
    public static String menu(Context context, String idServicioPrincipal) {
        JsonObject tipo = new JsonObject();
        tipo.addProperty("TipoTx", "0");
        tipo.addProperty("ServicioTx", "2");
        JsonObject servicio = new JsonObject();
        servicio.addProperty("IdServicioPrincipal", idServicioPrincipal);
        JsonObject json = new JsonObject();
        json.addProperty("Credenciales", SharedPreferencesDDDEDO.getCredenciales(context));
        json.addProperty("Token", SharedPreferencesDDDEDO.getToken(context));
        json.add("Tipo", tipo);
        json.add("Servicio", servicio);
        return json.toString();
    }

    public static <T> List<T> lista(String json, String nombre, Class<T[]> tipo) throws Exception {
        JsonObject respuesta = JsonParser.parseString(Conexion.post(Constans.API_URL, json, null)).getAsJsonObject();
        if (!"0".equals(respuesta.get(Constans.CODIGO_RTA).getAsString())) {
            throw new Rechazo(respuesta.get(Constans.RTA_SERV).getAsString());
        }
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(respuesta.get(nombre), tipo)));
    }

    /** El texto para el usuario: el del servicio en un rechazo, el general en otro error. */
    public static String error(Context context, Exception e) {
        return e instanceof Rechazo ? e.getMessage() : context.getString(R.string.errorGeneral);
    }
}
