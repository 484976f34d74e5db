package com.minotix.dddedo.Servicios;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Consultas de listas: al servicio de transacciones (Constans.API_URL) con el mensaje Credenciales,
 * Tipo, Servicio (y Token o Preguntas), cuya respuesta trae CODIGO_RESPUESTA, RESPUESTA_SERVICIO y,
 * cuando es exitosa ("0"), la lista pedida bajo su nombre; y los menus de sub-servicios.
 */
public class Transacciones {

    /** Rechazo del servicio, con su RESPUESTA_SERVICIO. */
    public static class Rechazo extends Exception {
        public Rechazo(String mensaje) {
            super(mensaje);
        }
    }

    public static <T> List<T> lista(String json, String nombre, Class<T[]> tipo) throws Exception {
        JsonObject respuesta = JsonParser.parseString(Conexion.post(Constans.API_URL, json, null)).getAsJsonObject();
        if (!"0".equals(respuesta.get(Constans.CODIGO_RTA).getAsString())) {
            throw new Rechazo(respuesta.get(Constans.RTA_SERV).getAsString());
        }
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(respuesta.get(nombre), tipo)));
    }

    /** Los servicios derivados de un servicio principal (mi cuenta "4", contactenos "5") para la tienda. */
    public static List<SubServiciosPrincipalesVO> menu(Context context, String idServicioPrincipal) throws Exception {
        JsonObject json = new JsonObject();
        json.addProperty("usuario", SharedPreferencesDDDEDO.getNumeroCelularLogin(context));
        json.addProperty("idServicioPrincipal", idServicioPrincipal);
        String respuesta = Conexion.post(Constans.API_URL_SERVICIOS + "SubServicios/", json.toString(), Constans.STR_AUTORIZACION_DATAUSER);
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(respuesta, SubServiciosPrincipalesVO[].class)));
    }

    /** El texto para el usuario: el del servicio en un rechazo, el general en otro error. */
    public static String error(Context context, Exception e) {
        return e instanceof Rechazo ? e.getMessage() : context.getString(R.string.errorGeneral);
    }
}
