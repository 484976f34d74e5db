package com.minotix.dddedo.Servicios.ServiciosMarketplace;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.Servicios.Conexion;
import com.minotix.dddedo.pojo.CanjearPremios.ItemsMarket;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;

import java.io.IOException;
import java.util.List;

/**
 * Peticiones del market de premios y puntos: el servicio de fidelizacion (el host de
 * URL_SUPERLIKERS), la tienda que pide y los premios tal como los devuelve.
 */
final class PeticionMarket {

    static final String URL_MARKET = "https://sd.superlikers.com/api/";
    static final Gson GSON = new Gson();

    private PeticionMarket() {
    }

    /** Envia el cuerpo (un JSON ya armado o un objeto) al servicio indicado. */
    static JsonElement post(String servicio, Object cuerpo, String autorizacion) throws IOException {
        String json = cuerpo instanceof String ? (String) cuerpo : GSON.toJson(cuerpo);
        return JsonParser.parseString(Conexion.post(URL_MARKET + servicio, json, autorizacion));
    }

    /** Cuerpo con el celular de la tienda que inicio sesion. */
    static JsonObject usuario(Context context) {
        JsonObject o = new JsonObject();
        o.addProperty(Constans.USERENCUESTA, SharedPreferencesDDDEDO.getNumeroCelularLogin(context));
        return o;
    }

    /** Cuerpo de una consulta paginada de premios. */
    static JsonObject pagina(Context context, int pagina) {
        JsonObject o = usuario(context);
        o.addProperty("page", pagina);
        return o;
    }

    static List<ItemsMarket> premios(JsonElement json) {
        return GSON.fromJson(json, new TypeToken<List<ItemsMarket>>() {}.getType());
    }
}
