/*
 * Stand-in endpoints of the wallets area (Nequi, Powwi, Tpaga, the sponsor's transfer, money-order
 * returns, cash points, W Play and MiJugada) for ServidorDDDedo. State in memory: wallet accounts
 * and players with their balances, the one-use tokens/OTPs/withdrawal codes issued to them, money
 * orders and return reasons, departments and municipalities, cash points. A cash-in moves money
 * from the shop's "venta" wallet (Recargas) to the account; a cash-out moves it back.
 */
package servidor;

import com.google.gson.JsonObject;
import com.minotix.dddedo.util.Constans;

import java.util.*;

import static servidor.ServidorDDDedo.rta;
import static servidor.ServidorDDDedo.s;

public class Billeteras {

    /** A wallet account or game player: its owner, balance and the one-use code issued to it. */
    public static class Cuenta {
        public String numero, identificacion, nombre, correo, celular, clave;
        public long saldo, retiroPendiente;
        public boolean cupoPolla;
    }

    /** A money order that the shop can return, and the reason it was returned for. */
    public static class Giro {
        public String motivoDevolucion;
        public long valor;
    }

    /** A cash point shown on the map. */
    public static class Punto {
        public final double latitud, longitud;
        public final String nombre;

        public Punto(double latitud, double longitud, String nombre) {
            this.latitud = latitud;
            this.longitud = longitud;
            this.nombre = nombre;
        }
    }

    public final Map<String, Cuenta> nequi = new LinkedHashMap<>();
    public final Map<String, Cuenta> powwi = new LinkedHashMap<>();
    public final Map<String, Cuenta> tpaga = new LinkedHashMap<>();
    /** W Play players by identification. */
    public final Map<String, Cuenta> wplay = new LinkedHashMap<>();
    /** MiJugada players by account number. */
    public final Map<String, Cuenta> mijugada = new LinkedHashMap<>();
    /** Nequi payment requests: QR reference → line and amount. */
    public final Map<String, String> pagosNequi = new LinkedHashMap<>();
    public final Map<String, Giro> giros = new LinkedHashMap<>();
    public final Map<String, String> motivos = new LinkedHashMap<>();
    public final Map<String, String> departamentos = new LinkedHashMap<>();
    /** Municipalities by department id: municipality id → name. */
    public final Map<String, Map<String, String>> municipios = new LinkedHashMap<>();
    public final List<Punto> puntos = new ArrayList<>();

    private final ServidorDDDedo servidor;
    private final Random azar = new Random();
    private int siguiente = 1000001;

    public Billeteras(ServidorDDDedo servidor) {
        this.servidor = servidor;
        String[] m = {"Error en el nombre del beneficiario", "Error en la cedula del beneficiario", "Error en el valor",
                "Error en el celular del beneficiario", "El remitente desiste del envio", "Giro duplicado",
                "Error en la ciudad de destino", "Error del cajero", "El beneficiario no lo reclama", "Otro motivo"};
        for (int i = 0; i < m.length; i++) motivos.put(String.valueOf(i + 1), m[i]);
        departamentos.put("11", "Bogota D.C.");
        departamentos.put("5", "Antioquia");
        municipios.put("11", Collections.singletonMap("11001", "Bogota"));
        Map<String, String> antioquia = new LinkedHashMap<>();
        antioquia.put("5001", "Medellin");
        antioquia.put("5088", "Bello");
        municipios.put("5", antioquia);
        nequiYPowwi();
        tpagaYPadrino();
        giros();
        wplay();
        mijugada();
    }

    // ---- state helpers for the tests and the start ----

    public synchronized Cuenta abrir(Map<String, Cuenta> cuentas, String numero, String identificacion, long saldo) {
        Cuenta c = new Cuenta();
        c.numero = numero;
        c.identificacion = identificacion;
        c.celular = numero;
        c.saldo = saldo;
        cuentas.put(numero, c);
        return c;
    }

    /** Issues the account's one-use token, OTP or withdrawal code and "sends" it by SMS. */
    public synchronized String emitirClave(Cuenta c) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 6; i++) b.append(azar.nextInt(10));
        c.clave = b.toString();
        servidor.sms.computeIfAbsent(c.celular, k -> new ArrayList<>()).add("Su clave es " + c.clave);
        return c.clave;
    }

    /** A player asks to withdraw: the amount waits for a shop to pay it against the code. */
    public synchronized String pedirRetiro(Cuenta c, long valor) {
        c.retiroPendiente = valor;
        return emitirClave(c);
    }

    // ---- helpers ----

    private static JsonObject o(JsonObject j, String campo) {
        return j.has(campo) && j.get(campo).isJsonObject() ? j.getAsJsonObject(campo) : new JsonObject();
    }

    /** An amount as the screens send it (number or text, dots as thousands separators); -1 if not one. */
    private static long valor(JsonObject j, String campo) {
        String v = s(j, campo).replace(".", "");
        return v.matches("\\d{1,12}") ? Long.parseLong(v) : -1;
    }

    private ServidorDDDedo.Tienda sesion(String celular, String token) {
        ServidorDDDedo.Tienda t = servidor.tiendas.get(celular);
        return t != null && t.token != null && t.token.equals(token) ? t : null;
    }

    /** One of the shop's wallets, where the top-ups area keeps its balance. */
    public Recargas.Bolsa bolsa(ServidorDDDedo.Tienda t, String tipo) {
        return servidor.recargas.cuenta(t.celular).bolsas.get(tipo);
    }

    /** Cash-in: the shop's balance pays the amount into the account. */
    private Map<String, Object> abonar(ServidorDDDedo.Tienda t, Cuenta c, long valor, String mensaje) {
        if (valor <= 0) return rta("5", "Valor no valido");
        Recargas.Bolsa venta = bolsa(t, "venta");
        if (venta.saldo < valor) return rta("3", "Saldo insuficiente en la tienda");
        venta.saldo -= valor;
        c.saldo += valor;
        return rta("0", mensaje);
    }

    /** Cash-out against the account's one-use code: the account pays the amount back to the shop. */
    private Map<String, Object> retirar(ServidorDDDedo.Tienda t, Cuenta c, String clave, long valor, String mensaje) {
        if (c.clave == null || !c.clave.equals(clave)) return rta("4", "Clave no valida");
        if (valor <= 0) return rta("5", "Valor no valido");
        if (c.saldo < valor) return rta("3", "La cuenta no tiene saldo suficiente");
        c.clave = null;
        c.saldo -= valor;
        bolsa(t, "venta").saldo += valor;
        Map<String, Object> m = rta("0", mensaje);
        m.put("numeroAutorizacion", String.valueOf(siguiente++));
        return m;
    }

    // ---- Nequi and Powwi ----

    private void nequiYPowwi() {
        servidor.ruta(Constans.API_URL_NEQUI + "Recarga/", j -> {
            ServidorDDDedo.Tienda t = servidor.tiendas.get(s(o(j, "cabecera"), "usuario"));
            JsonObject d = o(o(j, "cuerpo"), "destino");
            Cuenta c = nequi.get(s(d, "linea"));
            if (t == null) return rta("-9", "Sesion no valida");
            if (c == null) return rta("1", "La linea " + s(d, "linea") + " no tiene cuenta Nequi");
            return abonar(t, c, valor(d, "valor"), "Recarga Nequi de $" + valor(d, "valor") + " a la linea " + c.numero);
        });
        servidor.ruta(Constans.API_URL_NEQUI + "Retiro/", j -> {
            ServidorDDDedo.Tienda t = servidor.tiendas.get(s(o(j, "cabecera"), "usuario"));
            JsonObject d = o(o(j, "cuerpo"), "destino");
            Cuenta c = nequi.get(s(d, "linea"));
            if (t == null) return rta("-9", "Sesion no valida");
            if (c == null) return rta("1", "La linea " + s(d, "linea") + " no tiene cuenta Nequi");
            return retirar(t, c, s(d, "token"), valor(d, "valor"), "Retiro Nequi de $" + valor(d, "valor") + " de la linea " + c.numero);
        });
        servidor.ruta(Constans.API_URL_NEQUI + "Pago/", j -> {
            JsonObject d = o(o(j, "cuerpo"), "destino");
            if (!servidor.tiendas.containsKey(s(o(j, "cabecera"), "usuario"))) return rta("-9", "Sesion no valida");
            if (!nequi.containsKey(s(d, "linea"))) return rta("1", "La linea " + s(d, "linea") + " no tiene cuenta Nequi");
            if (valor(d, "valor") <= 0) return rta("5", "Valor no valido");
            String codigo = String.valueOf(siguiente++);
            pagosNequi.put(codigo, s(d, "linea") + ":" + valor(d, "valor"));
            Map<String, Object> m = rta("0", "Solicitud de pago de $" + valor(d, "valor") + " enviada a la linea " + s(d, "linea"));
            m.put("codigoQR", codigo);
            return m;
        });
        servidor.ruta(Constans.API_URL_SERVICIOS + "Powwi/Consignacion/", j -> {
            JsonObject cu = o(j, "cuerpo");
            ServidorDDDedo.Tienda t = sesion(s(cu, "lineaAliadoVTU"), s(o(j, "cabecera"), "token"));
            Cuenta c = powwi.get(s(cu, "celularDestinoPGDE"));
            if (t == null) return rta("-9", "Sesion no valida");
            if (c == null || !c.identificacion.equals(s(cu, "identificacionDestinoPGDE")))
                return rta("1", "No hay monedero Powwi con ese celular e identificacion");
            return abonar(t, c, valor(cu, "monto"), "Consignacion Powwi de $" + valor(cu, "monto") + " al celular " + c.numero);
        });
        servidor.ruta(Constans.API_URL_SERVICIOS + "Powwi/Retiro/", j -> {
            JsonObject cu = o(j, "cuerpo");
            ServidorDDDedo.Tienda t = sesion(s(cu, "lineaAliadoVTU"), s(o(j, "cabecera"), "token"));
            Cuenta c = powwi.get(s(cu, "celularDestinoPGDE"));
            if (t == null) return rta("-9", "Sesion no valida");
            if (c == null || !c.identificacion.equals(s(cu, "identificacionDestinoPGDE")))
                return rta("1", "No hay monedero Powwi con ese celular e identificacion");
            return retirar(t, c, s(cu, "otp"), valor(cu, "monto"), "Retiro Powwi de $" + valor(cu, "monto") + " del celular " + c.numero);
        });
    }

    // ---- Tpaga and the sponsor's transfer ----

    private void tpagaYPadrino() {
        servidor.ruta(Constans.API_URL_SERVICIOS + "Tpaga/Recarga/", j -> {
            ServidorDDDedo.Tienda t = servidor.tiendas.get(s(o(j, "cabecera"), "usuario"));
            JsonObject d = o(o(j, "cuerpo"), "destino");
            Cuenta c = tpaga.get(s(d, "linea"));
            if (t == null) return rta("-9", "Sesion no valida");
            if (c == null) return rta("1", "El celular " + s(d, "linea") + " no tiene billetera Tpaga");
            if (c.clave == null || !c.clave.equals(s(d, "otp"))) return rta("4", "Clave no valida");
            c.clave = null;
            return abonar(t, c, valor(d, "valor"), "Recarga Tpaga de $" + valor(d, "valor") + " al celular " + c.numero);
        });
        // Shares Constans.API_URL with the login: answers only the transfer envelope.
        servidor.ruta(Constans.API_URL, j -> {
            if (!j.has("Transferencia")) return null;
            JsonObject tr = o(j, "Transferencia");
            ServidorDDDedo.Tienda t = null;
            for (ServidorDDDedo.Tienda x : servidor.tiendas.values())
                if (ServidorDDDedo.cifrar(x.celular).equals(s(tr, "OrigenC"))) t = x;
            if (t == null || t.token == null || !t.token.equals(s(j, "Token"))) return rta("-9", "Sesion no valida");
            if (!t.pinCifrado.equals(s(tr, "Contrasena"))) return rta("2", "PIN incorrecto");
            ServidorDDDedo.Tienda destino = servidor.tiendas.get(s(tr, "Destino"));
            if (destino == null || destino == t) return rta("1", "El celular " + s(tr, "Destino") + " no es de una tienda ahijada");
            int v = (int) valor(tr, "Valor");
            if (v <= 0) return rta("5", "Valor no valido");
            if (bolsa(t, "transferencia").saldo < v) return rta("3", "Saldo insuficiente en la tienda");
            bolsa(t, "transferencia").saldo -= v;
            bolsa(destino, "transferencia").saldo += v;
            return rta("0", "Transferencia de $" + v + " a la tienda " + destino.celular);
        });
    }

    // ---- money orders and cash points ----

    private void giros() {
        servidor.ruta(Constans.API_URL_GIROS + "MotivosDevolucion/", j -> {
            List<Map<String, String>> l = new ArrayList<>();
            for (Map.Entry<String, String> e : motivos.entrySet()) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("codigoMotivo", e.getKey());
                m.put("descripcionMotivo", e.getValue());
                l.add(m);
            }
            return l;
        });
        servidor.ruta(Constans.API_URL_GIROS + "Devolucion/", j -> {
            Giro g = giros.get(s(j, "idGiro"));
            if (sesion(s(j, "usuario"), s(j, "token")) == null) return rta("-9", "Sesion no valida");
            if (g == null) return rta("1", "El giro " + s(j, "idGiro") + " no existe");
            if (g.motivoDevolucion != null) return rta("2", "El giro ya fue devuelto");
            if (!motivos.containsKey(s(j, "codigoMotivo"))) return rta("3", "Motivo no valido");
            g.motivoDevolucion = s(j, "codigoMotivo");
            return rta("0", "Giro devuelto");
        });
        // Cash points within 10 km of the position, nearest first.
        servidor.ruta(Constans.API_URL_GIROS + "PuntosPago/", j -> {
            double lat = j.get("latitud").getAsDouble(), lng = j.get("longitud").getAsDouble();
            List<Punto> cerca = new ArrayList<>();
            for (Punto p : puntos) if (distanciaKm(lat, lng, p) <= 10) cerca.add(p);
            cerca.sort(Comparator.comparingDouble(p -> distanciaKm(lat, lng, p)));
            return cerca;
        });
    }

    static double distanciaKm(double lat, double lng, Punto p) {
        double dLat = Math.toRadians(p.latitud - lat), dLng = Math.toRadians(p.longitud - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.latitud)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    // ---- W Play ----

    private ServidorDDDedo.Tienda sesionWplay(JsonObject j) {
        JsonObject a = o(o(j, "cabecera"), "autenticacion");
        ServidorDDDedo.Tienda t = sesion(s(a, "usuario"), s(a, "token"));
        return t != null && t.pinCifrado.equals(s(a, "contrasena")) ? t : null;
    }

    private void wplay() {
        servidor.ruta(Constans.API_URL_SERVICIOS + Constans.URL_REGISTRO_WPLAY, j -> {
            JsonObject cu = o(j, "cuerpo"), p = o(cu, "informacionPersonal"), c = o(cu, "informacionContacto");
            if (sesionWplay(j) == null) return rta("-9", "Sesion no valida");
            if (wplay.containsKey(s(p, "cedula"))) return rta("1", "La cedula " + s(p, "cedula") + " ya esta registrada en W Play");
            if (s(p, "cedula").isEmpty() || s(p, "primerNombre").isEmpty() || s(c, "correo").isEmpty()) return rta("2", "Datos incompletos");
            Cuenta x = abrir(wplay, s(p, "cedula"), s(p, "cedula"), 0);
            x.nombre = s(p, "primerNombre") + " " + s(p, "primerApellido");
            x.correo = s(c, "correo");
            x.celular = s(c, "linea");
            return rta("0", "Jugador " + x.nombre + " registrado en W Play");
        });
        servidor.ruta(Constans.API_URL_SERVICIOS + Constans.URL_RECARGA_WPLAY, j -> {
            JsonObject d = o(o(j, "cuerpo"), "destino");
            ServidorDDDedo.Tienda t = sesionWplay(j);
            if (t == null) return rta("-9", "Sesion no valida");
            Cuenta c = wplay.get(s(d, "cedula"));
            if (c == null) return rta("20", "El jugador no esta registrado en W Play");
            return abonar(t, c, valor(d, "valor"), "Recarga W Play de $" + valor(d, "valor") + " al jugador " + c.identificacion);
        });
        servidor.ruta(Constans.API_URL_SERVICIOS + Constans.URL_PAGOS_WPLAY, j -> {
            JsonObject d = o(o(j, "cuerpo"), "destino");
            ServidorDDDedo.Tienda t = sesionWplay(j);
            if (t == null) return rta("-9", "Sesion no valida");
            Cuenta c = wplay.get(s(d, "cedula"));
            if (c == null) return rta("20", "El jugador no esta registrado en W Play");
            long v = c.retiroPendiente;
            Map<String, Object> m = retirar(t, c, s(d, "otp"), v, "Pague $" + v + " al jugador " + c.identificacion);
            if ("0".equals(m.get(Constans.CODIGO_RTA))) c.retiroPendiente = 0;
            return m;
        });
    }

    // ---- MiJugada ----

    private void mijugada() {
        servidor.ruta(Constans.API_URL_CIUDADES_MJ + "Departamentos/", j -> lista(departamentos));
        servidor.ruta(Constans.API_URL_CIUDADES_MJ + "Municipios/", j ->
                lista(municipios.getOrDefault(s(o(j, "cuerpo"), "id"), Collections.emptyMap())));
        servidor.ruta(Constans.API_URL_MIJUGADA + Constans.URL_REGISTRO_MJ, j -> {
            JsonObject cu = o(j, "cuerpo");
            if (sesion(s(cu, "codigoInterno"), s(o(j, "cabecera"), "token")) == null) return rta("-9", "Sesion no valida");
            for (Cuenta c : mijugada.values())
                if (c.identificacion.equals(s(cu, "numeroIdentificacion"))) return rta("1", "El documento ya esta registrado en Mi Jugada");
            if (!municipios.getOrDefault(s(cu, "departamentoExpedicionId"), Collections.emptyMap()).containsKey(s(cu, "ciudadExpedicionId")))
                return rta("2", "La ciudad de expedicion no es del departamento");
            if (!cu.get("terminosCondiciones").getAsBoolean()) return rta("3", "Debe aceptar los terminos y condiciones");
            Cuenta c = abrir(mijugada, String.valueOf(siguiente++), s(cu, "numeroIdentificacion"), 0);
            c.nombre = s(cu, "primerNombre") + " " + s(cu, "primerApellido");
            c.correo = s(cu, "correoElectronico");
            return rta("0", "Jugador registrado en Mi Jugada con la cuenta " + c.numero);
        });
        servidor.ruta(Constans.API_URL_MIJUGADA + Constans.URL_RECARGA_MJ, j -> {
            JsonObject cu = o(j, "cuerpo");
            ServidorDDDedo.Tienda t = sesion(s(cu, "lineaAliadoVTU"), s(o(j, "cabecera"), "token"));
            Cuenta c = mijugada.get(s(cu, "cuentaMijugada"));
            if (t == null) return rta("-9", "Sesion no valida");
            if (c == null) return rta("1", "La cuenta " + s(cu, "cuentaMijugada") + " no existe en Mi Jugada");
            return abonar(t, c, valor(cu, "monto"), "Recarga Mi Jugada de $" + valor(cu, "monto") + " a la cuenta " + c.numero);
        });
        servidor.ruta(Constans.API_URL_MIJUGADA + Constans.URL_CONSULTACODIGO_MJ, j -> {
            Cuenta c = mijugada.get(s(j, "cuentaMijugada"));
            if (sesion(s(j, "lineaAliadoVTU"), s(o(j, "cabecera"), "token")) == null) return rta("-9", "Sesion no valida");
            if (c == null) return rta("1", "La cuenta " + s(j, "cuentaMijugada") + " no existe en Mi Jugada");
            if (c.clave == null || !c.clave.equals(s(j, "codigoMijugada"))) return rta("4", "El codigo de retiro no es valido");
            Map<String, Object> m = rta("0", "¿Pagar $" + c.retiroPendiente + " de la cuenta " + c.numero + "?");
            m.put(Constans.VLR_RETIRO_TOTAL, String.valueOf(c.retiroPendiente));
            return m;
        });
        servidor.ruta(Constans.API_URL_MIJUGADA + Constans.URL_RETIRO_MJ, j -> {
            JsonObject cu = o(j, "cuerpo");
            ServidorDDDedo.Tienda t = sesion(s(cu, "lineaAliadoVTU"), s(o(j, "cabecera"), "token"));
            Cuenta c = mijugada.get(s(cu, "cuentaMijugada"));
            if (t == null) return rta("-9", "Sesion no valida");
            if (c == null) return rta("1", "La cuenta " + s(cu, "cuentaMijugada") + " no existe en Mi Jugada");
            long v = c.retiroPendiente;
            Map<String, Object> m = retirar(t, c, s(cu, "codigoMijugada"), v, "Retiro de $" + v + " pagado de la cuenta " + c.numero);
            if ("0".equals(m.get(Constans.CODIGO_RTA))) c.retiroPendiente = 0;
            return m;
        });
        servidor.ruta(Constans.API_URL_MIJUGADA + Constans.URL_CUPOUSUARIO_MJ, j -> {
            JsonObject cu = o(j, "cuerpo");
            Cuenta c = mijugada.get(s(cu, "CuentaMiJugada"));
            if (sesion(s(cu, "LineaAliadoVTU"), s(o(j, "cabecera"), "token")) == null) return rta("-9", "Sesion no valida");
            if (c == null) return rta("1", "La cuenta " + s(cu, "CuentaMiJugada") + " no existe en Mi Jugada");
            if (c.cupoPolla) return rta("2", "La cuenta ya tiene cupo en la polla");
            c.cupoPolla = true;
            return rta("0", "Cupo de la polla asignado a la cuenta " + c.numero);
        });
    }

    private static List<Map<String, String>> lista(Map<String, String> nombres) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map.Entry<String, String> e : nombres.entrySet()) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("id", e.getKey());
            m.put("nombre", e.getValue());
            l.add(m);
        }
        return l;
    }
}
