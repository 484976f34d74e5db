package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.Servicios.Conexion;
import com.minotix.dddedo.pojo.SolicitarPedido.Producto;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;

import java.io.IOException;
import java.util.List;

/**
 * Peticiones de la tienda (pedidos) que comparten las tareas de este paquete: el servicio de
 * pedidos en API_URL_SERVICIOS, la tienda que pide y los productos tal como los devuelve.
 */
final class PeticionTienda {

    static final Gson GSON = new Gson();

    private PeticionTienda() {
    }

    /** Envia el cuerpo (un JSON ya armado o un objeto) al servicio de pedidos indicado. */
    static JsonElement post(String servicio, Object cuerpo) throws IOException {
        String json = cuerpo instanceof String ? (String) cuerpo : GSON.toJson(cuerpo);
        return JsonParser.parseString(Conexion.post(Constans.API_URL_SERVICIOS + "Pedidos/" + servicio + "/", json, Constans.STR_AUTORIZATION));
    }

    /** Cuerpo con el celular de la tienda que inicio sesion. */
    static JsonObject usuario(Context context) {
        JsonObject o = new JsonObject();
        o.addProperty("usuario", SharedPreferencesDDDEDO.getNumeroCelularLogin(context));
        return o;
    }

    /** Cuerpo de una consulta paginada de productos. */
    static JsonObject pagina(Context context, String campo, String valor, int pagina) {
        JsonObject o = usuario(context);
        o.addProperty(campo, valor);
        o.addProperty("pagina", pagina);
        return o;
    }

    static List<Producto> productos(JsonElement json) {
        return GSON.fromJson(json, new TypeToken<List<Producto>>() {}.getType());
    }

    /** Valor con el descuento (porcentaje) aplicado. */
    static double conDescuento(Producto p) {
        return p.getValor() * (100 - p.getDescuento()) / 100;
    }

    static int entero(Double valor) {
        return valor == null ? 0 : valor.intValue();
    }
}
