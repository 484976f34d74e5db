package com.minotix.dddedo.Servicios;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.util.Constans;

import java.util.HashMap;

/**
 * Respuesta de los servicios como mapa (CODIGO_RESPUESTA, RESPUESTA_SERVICIO, ...): exitosa cuando
 * el codigo (CODIGO_RESPUESTA o code) es "0".
 */
public class Respuesta {

    public static HashMap<String, Object> mapa(String json) {
        return new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
    }

    public static boolean exitosa(HashMap<String, Object> mapa) {
        return mapa != null && "0".equals(texto(mapa, mapa.containsKey("code") ? "code" : Constans.CODIGO_RTA));
    }

    public static String mensaje(HashMap<String, Object> mapa) {
        return texto(mapa, mapa.containsKey("message") ? "message" : Constans.RTA_SERV);
    }

    public static String texto(HashMap<String, Object> mapa, String llave) {
        Object valor = mapa.get(llave);
        if (valor instanceof Double && (Double) valor == Math.floor((Double) valor)) return String.valueOf(((Double) valor).longValue());
        return valor == null ? "" : String.valueOf(valor);
    }

    /** La respuesta como mapa de textos, como la leen las pantallas y los dialogos. */
    public static HashMap<String, String> textos(HashMap<String, Object> mapa) {
        HashMap<String, String> textos = new HashMap<>();
        for (String llave : mapa.keySet()) textos.put(llave, texto(mapa, llave));
        return textos;
    }
}
