/*
 * Stand-in server, the old home (HomeActivity): discount coupons (validate, then redeem once), the
 * session check, the banners strip, the advertising popup and each shop's answers, the app-start
 * log, and the insurer's offer (consult, buy, decline; Constans.URL_CANALSEGUROS).
 * State in memory; each answer is computed from the request and this state.
 */
package servidor;

import com.google.gson.JsonObject;
import com.minotix.dddedo.util.Constans;

import java.util.*;

import static servidor.ServidorDDDedo.rta;
import static servidor.ServidorDDDedo.s;

/**
 * Registers route handlers on the given server, and each handler answers from these in-memory
 * collections and updates them. Validation and redemption share cupon, which reports 404 for an
 * unknown code, 409 once the code is in cuponesRedimidos, and otherwise 200; only redemption
 * records the phone. The advertising list leaves out ids that the same codigo has already
 * answered. The offer route returns the last offer, in insertion order, that is neither bought nor
 * declined.
 */
public class HomeAnterior {

    /** Discount coupons: code → category; a redeemed code keeps the phone that redeemed it. */
    public final Map<String, Integer> cupones = new HashMap<>();
    public final Map<String, String> cuponesRedimidos = new HashMap<>();
    /** Banner image URLs of the strip. */
    public final List<String> banners = new ArrayList<>();
    /** Advertising: id → {url, descripcion, activity}; answers: "codigo/id" → yes or no. */
    public final Map<Integer, Map<String, Object>> publicidad = new LinkedHashMap<>();
    public final Map<String, Boolean> respuestasPublicidad = new LinkedHashMap<>();
    public final List<JsonObject> registrosApp = new ArrayList<>();
    /** Insurance offers per shop line: offer id → banner image; bought and declined offers. */
    public final Map<String, String> ofertasSeguro = new LinkedHashMap<>();
    public final Set<String> segurosComprados = new LinkedHashSet<>(), segurosRechazados = new LinkedHashSet<>();

    HomeAnterior(ServidorDDDedo servidor) {
        servidor.ruta(Constans.URL_9443 + "Cupones/Validar/", j -> cupon(j, false));
        servidor.ruta(Constans.URL_9443 + "Cupones/Redimir/", j -> cupon(j, true));
        servidor.ruta(Constans.URL_9443 + "Token/Validar/", j -> {
            ServidorDDDedo.Tienda t = servidor.tiendas.get(s(j, "usuario"));
            return t != null && t.token != null && t.token.equals(s(j, "token")) ? rta("0", "Sesion valida") : rta("-9", "Sesion no valida");
        });
        servidor.ruta(Constans.URL_9443 + "NovedadesPromos/", j -> {
            List<Map<String, String>> l = new ArrayList<>();
            for (String url : banners) l.add(Collections.singletonMap("url", url));
            return l;
        });
        servidor.ruta(Constans.URL_9443 + "Publicidad/", j -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map.Entry<Integer, Map<String, Object>> p : publicidad.entrySet()) {
                if (respuestasPublicidad.containsKey(s(j, "codigo") + "/" + p.getKey())) continue;
                Map<String, Object> m = new LinkedHashMap<>(p.getValue());
                m.put("id", p.getKey());
                l.add(m);
            }
            return l;
        });
        servidor.ruta(Constans.URL_9443 + "Publicidad/Respuesta/", j -> {
            if (!publicidad.containsKey(j.get("id_imagen").getAsInt())) return rta("1", "Publicidad no existe");
            respuestasPublicidad.put(s(j, "codigo") + "/" + s(j, "id_imagen"), j.get("respuesta").getAsBoolean());
            return rta("0", "Respuesta registrada");
        });
        servidor.ruta(Constans.URL_9443 + "RegistroApp/", j -> {
            registrosApp.add(j);
            return rta("0", "OK");
        });
        servidor.ruta(Constans.URL_CANALSEGUROS + "oferta", j -> {
            String oferta = null;
            for (String id : ofertasSeguro.keySet()) if (!segurosComprados.contains(id) && !segurosRechazados.contains(id)) oferta = id;
            if (oferta == null || !servidor.tiendas.containsKey(s(j, "celular"))) return rta("1", "Sin ofertas");
            Map<String, Object> m = rta("0", "Oferta");
            m.put(Constans.URL_IMAGEN, ofertasSeguro.get(oferta));
            m.put(Constans.ID_OFERTA, oferta);
            return m;
        });
        servidor.ruta(Constans.URL_CANALSEGUROS + "comprar", j -> {
            if (!ofertasSeguro.containsKey(s(j, "idoferta")) || !segurosComprados.add(s(j, "idoferta"))) return rta("1", "La oferta no esta disponible");
            return rta("0", "Su seguro quedo activo con la oferta " + s(j, "idoferta"));
        });
        servidor.ruta(Constans.URL_CANALSEGUROS + "cancelar", j -> {
            if (!ofertasSeguro.containsKey(s(j, "idoferta"))) return rta("1", "La oferta no esta disponible");
            segurosRechazados.add(s(j, "idoferta"));
            return rta("0", "No tomo la oferta");
        });
    }

    private Map<String, Object> cupon(JsonObject j, boolean redimir) {
        String codigo = s(j, "cupon").trim();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("categoria", cupones.getOrDefault(codigo, 0));
        if (!cupones.containsKey(codigo)) {
            m.put("codigo", "404");
            m.put("mensaje", "El cupon no existe");
        } else if (cuponesRedimidos.containsKey(codigo)) {
            m.put("codigo", "409");
            m.put("mensaje", "El cupon ya fue redimido");
        } else {
            if (redimir) cuponesRedimidos.put(codigo, s(j, "celular"));
            m.put("codigo", "200");
            m.put("mensaje", redimir ? "Cupon redimido: descuento de categoria " + cupones.get(codigo) : "Cupon de descuento de categoria " + cupones.get(codigo) + ". ¿Desea redimirlo?");
        }
        return m;
    }
}
