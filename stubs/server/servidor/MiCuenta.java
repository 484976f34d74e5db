/*
 * Stand-in server, my account and support: the my-account ("4") and support ("5") menus among the
 * home's sub-service menus, a shop's last transaction, the FAQ (sections, questions, answers) and
 * the customer service lines. Other areas append the transactions they make to transacciones; the
 * top-ups' sales (Recargas) count too.
 */
package servidor;

import com.google.gson.JsonObject;
import com.minotix.dddedo.util.Constans;

import java.text.SimpleDateFormat;
import java.util.*;

import static servidor.ServidorDDDedo.rta;
import static servidor.ServidorDDDedo.s;

public class MiCuenta {

    /** A shop's transaction, kept in the order it was made. */
    public static class Transaccion {
        public final String celular, descripcion;
        public final long valor;
        public final Date fecha;

        public Transaccion(String celular, String descripcion, long valor) {
            this(celular, descripcion, valor, new Date());
        }

        Transaccion(String celular, String descripcion, long valor, Date fecha) {
            this.celular = celular;
            this.descripcion = descripcion;
            this.valor = valor;
            this.fecha = fecha;
        }
    }

    /** A FAQ section: its name, and each question with its answers. */
    public static class Seccion {
        public final String nombre;
        public final Map<String, List<String>> preguntas = new LinkedHashMap<>();

        public Seccion(String nombre) {
            this.nombre = nombre;
        }
    }

    public final List<Transaccion> transacciones = new ArrayList<>();
    public final List<Seccion> secciones = new ArrayList<>();
    /** Customer service lines: ciudad, linea. */
    public final List<Map<String, String>> lineas = new ArrayList<>();

    private final ServidorDDDedo servidor;

    public MiCuenta(ServidorDDDedo servidor) {
        this.servidor = servidor;
        menu("4", "22", "Extracto", "mc_extracto", "21", "Cambiar PIN", "mc_pin", "23", "Última transacción", "mc_ultima",
                "24", "Saldo y detalle", "mc_saldo", "25", "Transferencia", "mc_transferencia", "26", "Mi perfil", "mc_perfil",
                "27", "Cerrar sesión", "mc_salir", "29", "Mis pedidos", "mc_pedidos", "30", "Dónde estamos", "mc_efecty",
                "999999", "Contáctenos", "mc_contacto");
        menu("5", "25", "Escríbanos", "con_preguntas_ok", "26", "Líneas de atención", "con_linea_ok", "27", "Preguntas frecuentes", "con_faq");
        Seccion pedidos = new Seccion("Pedidos");
        pedidos.preguntas.put("¿Cuándo llega mi pedido?", Collections.singletonList("Entre 24 y 48 horas después de confirmarlo."));
        pedidos.preguntas.put("¿Cómo pago mi pedido?", Arrays.asList("En efectivo contra entrega.", "Con su cupo de operación."));
        Seccion recargas = new Seccion("Recargas");
        recargas.preguntas.put("¿Qué hago si una recarga no llega?", Collections.singletonList("Consulte su última transacción y llame a la línea de atención."));
        secciones.add(pedidos);
        secciones.add(recargas);
        linea("Bogotá", "6015550100");
        linea("Medellín", "6045550100");

        servidor.serviciosTx.put("5", this::preguntas);
        servidor.serviciosTx.put("6", j -> {
            if (porToken(s(j, "Token")) == null) return rta("-9", "Sesion no valida");
            Map<String, Object> m = rta("0", "Lineas de atencion");
            m.put("LINEAS", lineas);
            return m;
        });
        servidor.ruta(Constans.API_URL_SERVICIOS + "UltimaTransaccion/", j -> {
            JsonObject cuerpo = j.getAsJsonObject("cuerpo");
            if (!s(cuerpo.getAsJsonObject("operacion"), "operacion").equals("ultimaTransaccion")) return rta("3", "Operacion no valida");
            String celular = s(cuerpo.getAsJsonObject("destino"), "linea");
            if (!servidor.tiendas.containsKey(celular)) return rta("1", "La linea no esta registrada");
            // The shop's latest among the transactions kept here and the top-ups' sales.
            Transaccion ultima = null;
            for (Transaccion t : transacciones) if (t.celular.equals(celular)) ultima = t;
            for (Recargas.Transaccion r : servidor.recargas.transacciones) {
                if (r.celular.equals(celular) && (ultima == null || !r.fecha.before(ultima.fecha))) {
                    ultima = new Transaccion(celular, r.descripcion + " a " + r.linea, r.valor, r.fecha);
                }
            }
            if (ultima != null) {
                return rta("0", "Última transacción: " + ultima.descripcion + " por $ " + String.format(new Locale("es", "CO"), "%,d", ultima.valor)
                        + " el " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(ultima.fecha));
            }
            return rta("2", "No tiene transacciones");
        });
    }

    private void menu(String principal, String... items) {
        List<Map<String, String>> menu = new ArrayList<>();
        for (int i = 0; i < items.length; i += 3) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("idServicioPrincipal", principal);
            item.put("idServicioDerivado", items[i]);
            item.put("servicio", items[i + 1]);
            item.put("logo", items[i + 2]);
            menu.add(item);
        }
        servidor.home.subServicios.put(principal, menu);
    }

    private void linea(String ciudad, String linea) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("ciudad", ciudad);
        m.put("linea", linea);
        lineas.add(m);
    }

    private ServidorDDDedo.Tienda porToken(String token) {
        for (ServidorDDDedo.Tienda t : servidor.tiendas.values()) if (t.token != null && t.token.equals(token)) return t;
        return null;
    }

    /** Preguntas{Seccion "0"} lists the sections, {Seccion, Pregunta "0"} its questions, {Seccion, Pregunta} the answers. */
    private Object preguntas(JsonObject j) {
        JsonObject p = j.getAsJsonObject("Preguntas");
        String seccion = s(p, "Seccion"), pregunta = s(p, "Pregunta");
        List<Map<String, String>> lista = new ArrayList<>();
        if (seccion.equals("0")) {
            for (int i = 0; i < secciones.size(); i++) lista.add(fila("idseccion", String.valueOf(i + 1), "seccion", secciones.get(i).nombre));
            return conLista("SECCIONES", lista);
        }
        int i = indice(seccion, secciones.size());
        if (i < 0) return rta("1", "La seccion no existe");
        List<String> preguntas = new ArrayList<>(secciones.get(i).preguntas.keySet());
        if (pregunta.equals("0")) {
            for (int k = 0; k < preguntas.size(); k++) lista.add(fila("idpregunta", String.valueOf(k + 1), "pregunta", preguntas.get(k)));
            return conLista("PREGUNTAS", lista);
        }
        int k = indice(pregunta, preguntas.size());
        if (k < 0) return rta("2", "La pregunta no existe");
        for (String r : secciones.get(i).preguntas.get(preguntas.get(k))) lista.add(fila("respuesta", r));
        return conLista("RESPUESTAS", lista);
    }

    private static int indice(String id, int tamano) {
        try {
            int i = Integer.parseInt(id) - 1;
            return i < tamano ? i : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<String, String> fila(String... llavesValores) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < llavesValores.length; i += 2) m.put(llavesValores[i], llavesValores[i + 1]);
        return m;
    }

    private static Map<String, Object> conLista(String nombre, List<Map<String, String>> lista) {
        Map<String, Object> m = rta("0", nombre);
        m.put(nombre, lista);
        return m;
    }
}
