/*
 * Stand-in server, SuperVeci part: the "Participe y gane" campaigns, the SMS invitations a shop
 * sends to its clients and each shop's rewards. The survey points are the community part's, the
 * coupons behind redemption codes the top-ups part's; the redemption codes themselves live in the
 * Firestore stand-in, as the app reads them there.
 */
package servidor;

import com.minotix.dddedo.util.Constans;

import java.util.*;

import static servidor.ServidorDDDedo.rta;
import static servidor.ServidorDDDedo.s;

public class SuperVecino {

    /** Campaigns shown to every registered shop: url, activity, titulo1-4, subtitulo1-4, detalle1-4. */
    public final List<Map<String, Object>> campanas = new ArrayList<>();
    /** Rewards earned by each shop (by shop code), in the order they were earned. */
    public final Map<String, List<Recompensa>> recompensas = new HashMap<>();

    /** One reward: its group (onReferUser, onRedeemCoupon, onStockOn, ...) and what it gives. */
    public static class Recompensa {
        final String grupo, referenciaCupon, tipo, recompensa;
        final int cantidad;

        public Recompensa(String grupo, String referenciaCupon, String tipo, String recompensa, int cantidad) {
            this.grupo = grupo;
            this.referenciaCupon = referenciaCupon;
            this.tipo = tipo;
            this.recompensa = recompensa;
            this.cantidad = cantidad;
        }
    }

    private final ServidorDDDedo servidor;

    SuperVecino(ServidorDDDedo servidor) {
        this.servidor = servidor;
        servidor.ruta(Constans.URL_9443 + "Participeygane/", j -> tienda(j) ? campanas : new ArrayList<>());
        servidor.ruta(Constans.API_URL_FIRESTORE + "MensajeTxt", j -> {
            String linea = s(j, "linea").trim();
            if (!linea.matches("3\\d{9}")) return rta("1", "El celular " + linea + " no es valido");
            if (!tienda(s(j, "mensaje"))) return rta("2", "La tienda no esta registrada");
            servidor.sms.computeIfAbsent(linea, k -> new ArrayList<>())
                    .add("Su tienda " + s(j, "mensaje") + " lo invita a la comunidad SuperVeci");
            return rta("0", "Enviamos la invitacion al celular " + linea);
        });
        servidor.ruta(Constans.API_URL_FIRESTORE + "ConsultaRecompensas", j -> {
            Map<String, List<Object>> grupos = new LinkedHashMap<>();
            String codigo = s(j, "codigo");
            for (Recompensa r : recompensas.getOrDefault(codigo, new ArrayList<>())) {
                Map<String, Object> premio = new LinkedHashMap<>();
                premio.put("tipo", r.tipo);
                premio.put("recompensa", r.recompensa);
                premio.put("cantidad", r.cantidad);
                Map<String, Object> cupon = new LinkedHashMap<>();
                cupon.put("referenciaCupon", r.referenciaCupon);
                cupon.put("referenciaUsuario", codigo);
                cupon.put("recompensaCupon", Collections.singletonList(premio));
                grupos.computeIfAbsent(r.grupo, k -> new ArrayList<>()).add(cupon);
            }
            List<Map<String, Object>> lista = new ArrayList<>();
            for (Map.Entry<String, List<Object>> g : grupos.entrySet()) {
                Map<String, Object> tipo = new LinkedHashMap<>();
                tipo.put("tipo", g.getKey());
                tipo.put("cupon", g.getValue());
                lista.add(tipo);
            }
            Map<String, Object> m = rta("0", "");
            m.put("datos", lista);
            return m;
        });
    }

    private boolean tienda(com.google.gson.JsonObject j) {
        return tienda(s(j, "codigo"));
    }

    private boolean tienda(String codigo) {
        for (ServidorDDDedo.Tienda t : servidor.tiendas.values()) if (t.codigo.equals(codigo)) return true;
        return false;
    }
}
