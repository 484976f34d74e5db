/*
 * Stand-in server, home area: the start-up calls of the new home (push token, line check, roles
 * come from the account part), the shop's municipality, the home's service tiles and the menus
 * of sub-services per main service and SuperVeci membership.
 * State in memory; each answer is computed from the request and this state.
 */
package servidor;

import com.google.gson.JsonObject;
import com.minotix.dddedo.util.Constans;

import java.util.*;

import static servidor.ServidorDDDedo.rta;
import static servidor.ServidorDDDedo.s;

public class Home {

    /** The home's tiles: id, logo drawable, name. */
    public final List<Map<String, String>> servicios = new ArrayList<>();
    /** Sub-services of each main service (1 top-ups and bets, 2 services). */
    public final Map<String, List<Map<String, String>>> subServicios = new LinkedHashMap<>();
    /** Municipality of each shop's line (upper case, as the app compares it). */
    public final Map<String, String> municipios = new HashMap<>();
    /** Phones of the shops in the SuperVeci programme. */
    public final Set<String> superVecinos = new HashSet<>();
    /** Push token of each user code. */
    public final Map<String, String> tokensPush = new HashMap<>();
    /** Lines that announced themselves at start-up (CambioPwd). */
    public final List<String> ingresos = new ArrayList<>();

    private final ServidorDDDedo servidor;

    Home(ServidorDDDedo servidor) {
        this.servidor = servidor;
        servicio(servicios, "1", null, "hm_recargas", "Recargas");
        servicio(servicios, "2", null, "hm_servicios", "Servicios");
        servicio(servicios, "3", null, "hm_compadre", "Mi Compadre");
        servicio(servicios, "4", null, "hm_medios_pago", "Medios de pago");
        List<Map<String, String>> recargas = new ArrayList<>();
        String[][] r = {{"1", "Claro"}, {"3", "Movistar"}, {"5", "Tigo"}, {"1211", "Virgin"}, {"6", "Avantel"}, {"7", "Etb"},
                {"8", "DirecTV"}, {"9", "Exito"}, {"10", "flashMobile"}, {"2", "Claro Paquetes"}, {"13", "Movistar Paquetes"},
                {"4", "Tigo Paquetes"}, {"1212", "Virgin Paquetes"}, {"14", "Avantel Paquetes"}, {"15", "Etb Paquetes"},
                {"201801", "MiJugada"}, {"201802", "W Play"}};
        for (String[] x : r) servicio(recargas, x[0], "1", "menu_" + x[0], x[1]).put("tipo", x[1].endsWith("Paquetes") ? "Paquetes" : x[0].startsWith("2018") ? "Apuestas" : "Recargas");
        subServicios.put("1", recargas);
        List<Map<String, String>> otros = new ArrayList<>();
        String[][] o = {{"17", "Transferencias"}, {"21", "Nequi"}, {"18", "Pago de facturas"}, {"23", "Seguros"},
                {"24", "Tpaga"}, {"9999", "Giros"}, {"19", "Depositos"}, {"20", "Retiros"}};
        for (String[] x : o) servicio(otros, x[0], "2", "menu_" + x[0], x[1]).put("tipo", "Servicios");
        subServicios.put("2", otros);

        servidor.ruta(Constans.URL_9443 + "TokenPush/", j -> {
            if (porCodigo(s(j, "usuario")) == null) return rta("1", "Usuario no registrado");
            tokensPush.put(s(j, "usuario"), s(j, "token"));
            return rta("0", "Token registrado");
        });
        servidor.ruta(Constans.URL_9443 + "CambioPwd/", j -> {
            if (!servidor.tiendas.containsKey(s(j, "codigo"))) return rta("1", "Usuario no registrado");
            ingresos.add(s(j, "codigo"));
            return rta("0", "OK");
        });
        servidor.ruta(Constans.URL_9443 + "Geografia/", j -> {
            tienda(s(j, "linea"));
            return Collections.singletonMap("municipio", municipios.getOrDefault(s(j, "linea"), ""));
        });
        servidor.ruta(Constans.API_URL_SERVICIOS + "MenuPrincipal/", j -> {
            tienda(s(j, "usuario"));
            return servicios;
        });
        servidor.ruta(Constans.API_URL_SERVICIOS + "SubServicios/", j -> {
            tienda(s(j, "usuario"));
            return subServicios.getOrDefault(s(j, "idServicioPrincipal"), Collections.emptyList());
        });
        servidor.ruta(Constans.URL_9443 + "ClientesSuperVeci/", j -> {
            ServidorDDDedo.Tienda t = porCodigo(s(j, "codigo"));
            return Collections.singletonMap("superVeci", t != null && superVecinos.contains(t.celular));
        });
    }

    private static Map<String, String> servicio(List<Map<String, String>> lista, String id, String principal, String logo, String nombre) {
        Map<String, String> m = new LinkedHashMap<>();
        if (principal == null) {
            m.put("id", id);
        } else {
            m.put("idServicioPrincipal", principal);
            m.put("idServicioDerivado", id);
        }
        m.put("logo", logo);
        m.put("servicio", nombre);
        lista.add(m);
        return m;
    }

    private ServidorDDDedo.Tienda tienda(String celular) {
        ServidorDDDedo.Tienda t = servidor.tiendas.get(celular);
        if (t == null) throw new IllegalArgumentException("Usuario no registrado");
        return t;
    }

    private ServidorDDDedo.Tienda porCodigo(String codigo) {
        for (ServidorDDDedo.Tienda t : servidor.tiendas.values()) if (t.codigo.equals(codigo)) return t;
        return null;
    }
}
