/*
 * Stand-in server, community area: the cash-request service (Constans.API_URL_COMPADRE), the photo
 * challenges (API_URL_COMPADRE_LO_DESAFIA and _RETOS), the funeral plan (no constant names it: the
 * general services base API_URL_SERVICIOS) and the surveys with their points (no constant names
 * them: the general service API_URL_FIRESTORE). State in memory; every answer is computed from the
 * request and that state.
 */
package servidor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.minotix.dddedo.util.Constans;

import java.util.*;

import static servidor.ServidorDDDedo.s;

public class Comunidad {

    public static final int MINIMO = 50000, MAXIMO = 1000000;

    /** A collection agent ("compadre") working in a city. */
    public static class Asesor {
        public String nombre, linea, idCiudad;
        public double latitud, longitud;
        public int asignados;
    }

    /** A cash request the server recorded. */
    public static class Solicitud {
        public int id, valor, costo;
        public String celular, opcion, idCiudad = "", idDireccion = "", banco = "", cedula = "", cuenta = "", titular = "", tipoCuenta = "";
        public final List<Asesor> asesores = new ArrayList<>();
    }

    /** A photo task of a company; fotos holds, per shop line, the image bytes it sent. */
    public static class Tarea {
        public int id;
        public String empresa, descripcion, inicio, fin, fotoEjemplo;
        public final Map<String, byte[]> fotos = new LinkedHashMap<>();
    }

    /** A survey; respondieron holds the lines that answered it. */
    public static class Encuesta {
        public String id, url, titulo;
        public int puntos;
        public final Set<String> respondieron = new HashSet<>();
    }

    /** A funeral-plan holder with the beneficiaries sent. */
    public static class Afiliado {
        public int numero;
        public String plan, nombre, cedula, email, celular, direccion, lineaAliado;
        public final List<String[]> beneficiarios = new ArrayList<>();
    }

    /** Cash each shop (by line) may still request. */
    public final Map<String, Integer> cupos = new HashMap<>();
    /** Cost of each delivery kind: "1" errand (plus 1% of the amount), "2" pick-up point. */
    public final Map<String, Integer> tarifas = new HashMap<>();
    /** Cities (id → name) and pick-up addresses (id → {city id, address}). */
    public final Map<String, String> ciudades = new LinkedHashMap<>();
    public final Map<String, String[]> direcciones = new LinkedHashMap<>();
    public final List<Asesor> asesores = new ArrayList<>();
    public final List<Solicitud> solicitudes = new ArrayList<>();
    /** Companies (name → logo URL) and their tasks. */
    public final Map<String, String> empresas = new LinkedHashMap<>();
    public final List<Tarea> tareas = new ArrayList<>();
    public final List<Encuesta> encuestas = new ArrayList<>();
    public final Map<String, Integer> puntos = new HashMap<>();
    public final List<Afiliado> afiliados = new ArrayList<>();

    private final ServidorDDDedo servidor;

    Comunidad(ServidorDDDedo servidor) {
        this.servidor = servidor;
        tarifas.put("1", 5000);
        tarifas.put("2", 3000);
        compadre();
        desafios();
        planExequial();
        encuestas();
    }

    // ---- state helpers for the start command and the tests ----

    public synchronized Asesor agregarAsesor(String nombre, String linea, String idCiudad, double latitud, double longitud) {
        Asesor a = new Asesor();
        a.nombre = nombre;
        a.linea = linea;
        a.idCiudad = idCiudad;
        a.latitud = latitud;
        a.longitud = longitud;
        asesores.add(a);
        return a;
    }

    public synchronized Tarea agregarTarea(String empresa, String logo, String descripcion, String fotoEjemplo) {
        empresas.put(empresa, logo);
        Tarea t = new Tarea();
        t.id = tareas.size() + 1;
        t.empresa = empresa;
        t.descripcion = descripcion;
        t.inicio = "2026-01-01";
        t.fin = "2026-12-31";
        t.fotoEjemplo = fotoEjemplo;
        tareas.add(t);
        return t;
    }

    public synchronized Encuesta agregarEncuesta(String titulo, String url, int puntos) {
        Encuesta e = new Encuesta();
        e.id = String.valueOf(encuestas.size() + 1);
        e.titulo = titulo;
        e.url = url;
        e.puntos = puntos;
        encuestas.add(e);
        return e;
    }

    private static Map<String, Object> respuesta(String respuesta, String mensaje, String campo, Object valor) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Respuesta", respuesta);
        m.put("Mensaje", mensaje);
        m.put(campo, valor);
        return m;
    }

    private static int entero(JsonObject j, String campo) {
        try {
            return Integer.parseInt(s(j, campo));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- cash request ----

    private int costo(String opcion, int valor) {
        return opcion.equals("1") ? tarifas.get("1") + valor / 100 : opcion.equals("3") ? tarifas.get("2") : 0;
    }

    private void compadre() {
        ruta("ConsultarValorSugerido", j -> {
            Integer cupo = cupos.get(s(j, "origen"));
            if (cupo == null) return respuesta("La linea no tiene cupo", "404", "Valor", 0);
            return respuesta("Consulta OK", "200", "Valor", Math.min(cupo, MAXIMO));
        });
        ruta("ConsultarValorMandado", j -> {
            Integer cupo = cupos.get(s(j, "origen"));
            int valor = entero(j, "valor");
            if (cupo == null || valor > cupo) return respuesta("El valor supera lo que puedes pedir ($ " + (cupo == null ? 0 : cupo) + ")", "400", "Valor", 0);
            return respuesta("CONSULTA OK", "200", "Valor", costo("1", valor));
        });
        ruta("SolicitudCompadre", j -> {
            String celular = s(j, "origen"), opcion = s(j, "opcion");
            Integer cupo = cupos.get(celular);
            int valor = entero(j, "valor");
            if (cupo == null || valor + costo(opcion, valor) > cupo) return respuesta("El valor supera lo que puedes pedir ($ " + (cupo == null ? 0 : cupo) + ")", "400", "IdPedido", 0);
            if (valor < MINIMO || valor > MAXIMO) return respuesta("El valor debe estar entre $ " + MINIMO + " y $ " + MAXIMO, "400", "IdPedido", 0);
            Solicitud sol = new Solicitud();
            if (opcion.equals("2")) {
                sol.banco = s(j, "banco");
                sol.cedula = s(j, "cedula");
                sol.cuenta = s(j, "cuenta");
                sol.titular = s(j, "titular");
                sol.tipoCuenta = s(j, "tipoCuenta");
                if (sol.banco.isEmpty() || sol.cedula.isEmpty() || sol.cuenta.isEmpty() || sol.titular.isEmpty() || sol.tipoCuenta.isEmpty())
                    return respuesta("Faltan los datos de la cuenta", "400", "IdPedido", 0);
            } else if (opcion.equals("3")) {
                String[] dir = direcciones.get(s(j, "idDireccion"));
                if (dir == null || !dir[0].equals(s(j, "idCiudad"))) return respuesta("El punto de retiro no es valido", "400", "IdPedido", 0);
                sol.idCiudad = dir[0];
                sol.idDireccion = s(j, "idDireccion");
            } else if (!opcion.equals("1")) {
                return respuesta("Forma de entrega no valida", "400", "IdPedido", 0);
            } else {
                // The errand goes to the least busy agent.
                Asesor libre = null;
                for (Asesor a : asesores) if (libre == null || a.asignados < libre.asignados) libre = a;
                if (libre == null) return respuesta("No hay compadres disponibles", "503", "IdPedido", 0);
                libre.asignados++;
                sol.asesores.add(libre);
            }
            sol.id = solicitudes.size() + 1;
            sol.celular = celular;
            sol.opcion = opcion;
            sol.valor = valor;
            sol.costo = costo(opcion, valor);
            solicitudes.add(sol);
            cupos.put(celular, cupo - valor - sol.costo);
            List<Map<String, String>> compadres = new ArrayList<>();
            for (Asesor a : sol.asesores) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("coordenadaX", String.valueOf(a.latitud));
                m.put("coordenadaY", String.valueOf(a.longitud));
                m.put("nombreAsesor", a.nombre);
                m.put("lineaVendedor", a.linea);
                compadres.add(m);
            }
            Map<String, Object> m = respuesta("Solicitud registrada", "200", "IdPedido", sol.id);
            m.put("Compadres", compadres);
            return m;
        });
        ruta("ValorServicio", j -> {
            Integer tarifa = tarifas.get(s(j, "tipo"));
            return respuesta(tarifa == null ? "Servicio no valido" : "Consulta OK", tarifa == null ? "404" : "200", "Valor", tarifa == null ? 0 : tarifa);
        });
        ruta("Ciudades", j -> {
            List<Map<String, String>> l = new ArrayList<>();
            // Only the pick-up delivery ("2") has points in cities.
            if (s(j, "tipo").equals("2")) for (Map.Entry<String, String> c : ciudades.entrySet()) {
                boolean conPunto = false;
                for (String[] d : direcciones.values()) conPunto |= d[0].equals(c.getKey());
                if (conPunto) l.add(idNombre(c.getKey(), c.getValue()));
            }
            return l;
        });
        ruta("Direcciones", j -> {
            List<Map<String, String>> l = new ArrayList<>();
            for (Map.Entry<String, String[]> d : direcciones.entrySet())
                if (d.getValue()[0].equals(s(j, "idCiudad"))) l.add(idNombre(d.getKey(), d.getValue()[1]));
            return l;
        });
    }

    private static Map<String, String> idNombre(String id, String nombre) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("Id", id);
        m.put("Nombre", nombre);
        return m;
    }

    private void ruta(String metodo, java.util.function.Function<JsonObject, Object> accion) {
        servidor.ruta(Constans.API_URL_COMPADRE + metodo, accion);
    }

    // ---- photo challenges ----

    private void desafios() {
        servidor.ruta(Constans.API_URL_COMPADRE_LO_DESAFIA, j -> {
            String linea = s(j, "lineaAliado");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map.Entry<String, String> e : empresas.entrySet()) {
                List<Map<String, Object>> pendientes = new ArrayList<>();
                for (Tarea t : tareas) {
                    if (!t.empresa.equals(e.getKey()) || t.fotos.containsKey(linea)) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", t.id);
                    m.put("descripcion", t.descripcion);
                    m.put("fechaVigenciaInicio", t.inicio);
                    m.put("fechaVigenciaFin", t.fin);
                    m.put("fotoEjemplo", t.fotoEjemplo);
                    pendientes.add(m);
                }
                if (pendientes.isEmpty()) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("nombre", e.getKey());
                m.put("logo", e.getValue());
                m.put("listTareas", pendientes);
                l.add(m);
            }
            return l;
        });
        servidor.ruta(Constans.API_URL_COMPADRE_LO_DESAFIA_RETOS, j -> {
            Tarea tarea = null;
            for (Tarea t : tareas) if (String.valueOf(t.id).equals(s(j, "idTarea"))) tarea = t;
            if (tarea == null) return ServidorDDDedo.rta("1", "El reto no existe");
            if (servidor.tiendas.get(s(j, "lineaAliado")) == null) return ServidorDDDedo.rta("2", "Linea no registrada");
            byte[] foto;
            try {
                foto = Base64.getMimeDecoder().decode(s(j, "foto"));
            } catch (IllegalArgumentException e) {
                foto = new byte[0];
            }
            if (foto.length == 0) return ServidorDDDedo.rta("3", "La foto no es valida");
            if (tarea.fotos.containsKey(s(j, "lineaAliado"))) return ServidorDDDedo.rta("4", "Ya enviaste la foto de este reto");
            tarea.fotos.put(s(j, "lineaAliado"), foto);
            return ServidorDDDedo.rta("0", "Recibimos tu foto del reto " + tarea.empresa);
        });
    }

    // ---- funeral plan ----

    private void planExequial() {
        servidor.ruta(Constans.API_URL_SERVICIOS + "PlanExequial/", j -> {
            JsonObject titular = j.getAsJsonObject("titular");
            JsonArray beneficiarios = j.getAsJsonArray("beneficiarios");
            if (titular == null || beneficiarios == null) return ServidorDDDedo.rta("1", "Solicitud incompleta");
            for (Afiliado a : afiliados)
                if (a.cedula.equals(s(titular, "cedula")) && a.plan.equals(s(j, "plan")))
                    return ServidorDDDedo.rta("2", "La cedula " + a.cedula + " ya tiene este plan (afiliacion " + a.numero + ")");
            if (beneficiarios.size() == 0) return ServidorDDDedo.rta("3", "El plan necesita entre 1 y 7 beneficiarios");
            Afiliado a = new Afiliado();
            for (JsonElement e : beneficiarios) {
                JsonObject b = e.getAsJsonObject();
                int edad = entero(b, "edad");
                if (edad < 0 || edad > 120) return ServidorDDDedo.rta("4", "La edad de " + s(b, "nombre") + " no es valida");
                a.beneficiarios.add(new String[]{s(b, "nombre"), String.valueOf(edad), s(b, "parentesco")});
            }
            a.numero = 5000 + afiliados.size() + 1;
            a.plan = s(j, "plan");
            a.nombre = s(titular, "nombre");
            a.cedula = s(titular, "cedula");
            a.email = s(titular, "email");
            a.celular = s(titular, "celular");
            a.direccion = s(titular, "direccion");
            a.lineaAliado = s(j, "lineaAliado");
            afiliados.add(a);
            return ServidorDDDedo.rta("0", "Afiliacion " + a.numero + " registrada para " + a.nombre + " con " + a.beneficiarios.size() + " beneficiarios");
        });
    }

    // ---- surveys and points ----

    private void encuestas() {
        servidor.ruta(Constans.API_URL_FIRESTORE + "Encuestas", j -> {
            String linea = s(j, "lineaAliado");
            List<Map<String, String>> l = new ArrayList<>();
            for (Encuesta e : encuestas) {
                if (e.respondieron.contains(linea)) continue;
                Map<String, String> m = new LinkedHashMap<>();
                m.put("provider", e.id);
                m.put("item", e.url);
                m.put("type", e.titulo);
                m.put("image", servidor.imagen(e.titulo));
                m.put("user", linea);
                l.add(m);
            }
            return l;
        });
        servidor.ruta(Constans.API_URL_FIRESTORE + "EncuestaRespondida", j -> {
            Encuesta encuesta = null;
            for (Encuesta e : encuestas) if (e.id.equals(s(j, "provider")) && e.url.equals(s(j, "item"))) encuesta = e;
            String linea = s(j, "user");
            Map<String, String> m = new LinkedHashMap<>();
            m.put(Constans.RTABOTON, "Aceptar");
            if (encuesta == null || servidor.tiendas.get(linea) == null) {
                m.put(Constans.RTATITULO, "Lo sentimos");
                m.put(Constans.RTADESCRIPCION, "La encuesta no existe");
            } else if (!encuesta.respondieron.add(linea)) {
                m.put(Constans.RTATITULO, "Encuesta ya registrada");
                m.put(Constans.RTADESCRIPCION, "Ya tienes " + puntos.getOrDefault(linea, 0) + " puntos");
            } else {
                puntos.merge(linea, encuesta.puntos, Integer::sum);
                m.put(Constans.RTATITULO, "¡Gracias por participar!");
                m.put(Constans.RTADESCRIPCION, "Ganaste " + encuesta.puntos + " puntos. Ahora tienes " + puntos.get(linea) + " puntos");
            }
            return m;
        });
    }
}
