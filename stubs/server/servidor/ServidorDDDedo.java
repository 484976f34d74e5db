/*
 * Stand-in server: replaces, on this machine, the shop's API hosts named in util/Constans.java
 * (which can't be had here). Plain JDK com.sun.net.httpserver, state in memory. The app reaches it
 * through the "dddedo.servidor" system property (Servicios.Conexion), which replaces
 * scheme://host:port with this server's address and keeps host:port as the first path segment.
 * Each endpoint computes its answer from the request and the state; PINs are kept the way the app
 * sends them (3DES with Constans.llave_encriptacion) and compared, never decoded.
 */
package servidor;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minotix.dddedo.util.Constans;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class ServidorDDDedo {

    /** A registered shop. */
    public static class Tienda {
        public String celular, identificacion, primerNombre, primerApellido, correo, codigo, pinCifrado, token;
        public boolean pinGenerado;
        public final Map<String, Boolean> roles = new LinkedHashMap<>();
    }

    public final Map<String, Tienda> tiendas = new LinkedHashMap<>();
    /** The SMS texts "sent" to each phone, oldest first. */
    public final Map<String, List<String>> sms = new HashMap<>();
    private final Map<String, String> codigosSms = new HashMap<>();
    /** The terms document in force; a shop that hasn't accepted it has it pending. */
    public int idTerminos = 0;
    public String urlTerminos = "";
    public final Set<String> aceptaronTerminos = new HashSet<>();
    public int versionMinima = 1;
    public final List<String> mediosPago = new ArrayList<>(Arrays.asList("Efectivo", "Cupo de operacion"));
    public final Map<String, String> firestore = new LinkedHashMap<>();

    private final Map<String, Function<JsonObject, Object>> rutas = new HashMap<>();
    public final Home home = new Home(this);
    public final HomeAnterior homeAnterior = new HomeAnterior(this);
    public final Ecommerce ecommerce = new Ecommerce(this);

    public final Comunidad comunidad = new Comunidad(this);
    public final Marketplace marketplace = new Marketplace(this);

    /** Handlers of the transactions service (Constans.API_URL) by Tipo.ServicioTx, added by each area. */
    public final Map<String, Function<JsonObject, Object>> serviciosTx = new HashMap<>();
    public final MiCuenta miCuenta = new MiCuenta(this);

    public final Billeteras billeteras = new Billeteras(this);
    public final SuperVecino superVecino = new SuperVecino(this);
    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom azar = new SecureRandom();
    private int siguienteCodigo = 1001;
    public final Recargas recargas = new Recargas(this);

    private ServidorDDDedo() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::atender);
        http.createContext("/imagenes/", this::imagen);
        firestore.put("projectId", "dddedo-local");
        firestore.put("applicationId", "1:100000000000:android:0000000000000001");
        firestore.put("apiKey", "local");
        firestore.put("databaseUrl", "http://127.0.0.1/firestore");
        cuentas();
    }

    /** Starts on a free loopback port and points the app's services at it. */
    public static ServidorDDDedo iniciar() throws IOException {
        ServidorDDDedo s = new ServidorDDDedo();
        s.http.start();
        System.setProperty("dddedo.servidor", s.base());
        return s;
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** URL of the image of an item on this server: a PNG drawn with its name when asked. */
    public String imagen(String nombre) {
        return base() + "/imagenes/" + URLEncoder.encode(nombre, StandardCharsets.UTF_8).replace("+", "%20") + ".png";
    }

    /** A small PNG of one solid colour (from the name) with the name of the URL written on it. */
    private void imagen(HttpExchange ex) throws IOException {
        String nombre = ex.getRequestURI().getPath().substring("/imagenes/".length()).replaceFirst("\\.png$", "");
        BufferedImage imagen = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = imagen.createGraphics();
        g.setColor(Color.getHSBColor(Math.floorMod(nombre.hashCode(), 12) / 12f, 0.35f, 0.95f));
        g.fillRect(0, 0, 240, 160);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(0x212121));
        int tamano = 64;
        do g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, tamano--)); while (tamano > 8 && g.getFontMetrics().stringWidth(nombre) > 224);
        g.drawString(nombre, (240 - g.getFontMetrics().stringWidth(nombre)) / 2, 80 + g.getFontMetrics().getAscent() / 2 - 2);
        g.dispose();
        ByteArrayOutputStream datos = new ByteArrayOutputStream();
        ImageIO.write(imagen, "png", datos);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, datos.size());
        try (OutputStream os = ex.getResponseBody()) {
            datos.writeTo(os);
        }
    }

    public void detener() {
        http.stop(0);
    }

    /** Adds a route for a URL of Constans (scheme://host:port/path, GET or POST). */
    public void ruta(String url, Function<JsonObject, Object> accion) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(https?)://([^/:]+)(?::(\\d+))?").matcher(url);
        if (!m.find()) throw new IllegalArgumentException(url);
        String puerto = m.group(3) != null ? m.group(3) : (m.group(1).equals("https") ? "443" : "80");
        // Where two areas share a URL, the route added first answers; when it returns null the next does.
        String ruta = "/" + m.group(2) + ":" + puerto + url.substring(m.end());
        Function<JsonObject, Object> anterior = rutas.get(ruta);
        rutas.put(ruta, anterior == null ? accion : j -> {
            Object r = anterior.apply(j);
            return r != null ? r : accion.apply(j);
        });
    }

    private void atender(HttpExchange ex) throws IOException {
        String cuerpo = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Function<JsonObject, Object> accion = rutas.get(ex.getRequestURI().getPath());
        int estado = 200;
        Object respuesta;
        if (accion == null) {
            estado = 404;
            respuesta = "no route " + ex.getRequestURI().getPath();
        } else {
            try {
                JsonElement json = cuerpo.isEmpty() ? new JsonObject() : JsonParser.parseString(cuerpo);
                String consulta = ex.getRequestURI().getQuery();
                for (String par : consulta == null ? new String[0] : consulta.split("&")) {
                    if (json.isJsonObject() && par.contains("=")) json.getAsJsonObject().addProperty(par.substring(0, par.indexOf('=')), par.substring(par.indexOf('=') + 1));
                }
                synchronized (this) {
                    respuesta = accion.apply(json.isJsonObject() ? json.getAsJsonObject() : new JsonObject());
                }
            } catch (RuntimeException e) {
                estado = 400;
                respuesta = e.toString();
            }
        }
        byte[] datos = (respuesta instanceof String ? (String) respuesta : gson.toJson(respuesta)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(estado, datos.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(datos);
        }
    }

    // ---- state helpers for the start command and the tests ----

    public synchronized Tienda registrarTienda(String celular, String pin, String nombre) {
        Tienda t = new Tienda();
        t.celular = celular;
        t.primerNombre = nombre;
        t.primerApellido = "";
        t.identificacion = "";
        t.correo = "";
        t.codigo = String.valueOf(siguienteCodigo++);
        t.pinCifrado = cifrar(pin);
        for (String rol : new String[]{Constans.MAP_RECARGAS, Constans.MAP_PQTES, Constans.MAP_TIENDA_VIRTUAL}) t.roles.put(rol, true);
        tiendas.put(celular, t);
        return t;
    }

    public synchronized String ultimoSms(String celular) {
        List<String> l = sms.get(celular);
        return l == null || l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** The same 3DES the app applies to a PIN or a phone (key Constans.llave_encriptacion). */
    public static String cifrar(String texto) {
        try {
            byte[] d = MessageDigest.getInstance("md5").digest(Constans.llave_encriptacion.getBytes(StandardCharsets.UTF_8));
            byte[] llave = Arrays.copyOf(d, 24);
            System.arraycopy(d, 0, llave, 16, 8);
            Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(llave, "DESede"), new IvParameterSpec(new byte[8]));
            return Base64.getEncoder().encodeToString(c.doFinal(texto.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String s(JsonObject o, String campo) {
        return o.has(campo) && !o.get(campo).isJsonNull() ? o.get(campo).getAsString() : "";
    }

    static Map<String, Object> rta(String codigo, String mensaje) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(Constans.CODIGO_RTA, codigo);
        m.put(Constans.RTA_SERV, mensaje);
        return m;
    }

    static Map<String, Object> codigoMensaje(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    private Tienda porCelularCifrado(String cifrado) {
        for (Tienda t : tiendas.values()) if (cifrar(t.celular).equals(cifrado)) return t;
        return null;
    }

    private String enviarSms(String celular, String texto) {
        sms.computeIfAbsent(celular, k -> new ArrayList<>()).add(texto);
        return texto;
    }

    private String digitos(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(azar.nextInt(10));
        return b.toString();
    }

    // ---- start and account ----

    private void cuentas() {
        ruta(Constans.URL_9451 + "TerminosCondiciones/Consultar/", j -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id_doc", idTerminos);
            m.put("url_doc", urlTerminos);
            m.put("estado", idTerminos == 0 || porCodigo(s(j, "codigo")) == null || aceptaronTerminos.contains(s(j, "codigo")));
            return m;
        });
        ruta(Constans.URL_9451 + "TerminosCondiciones/Aceptar/", j -> {
            if (porCodigo(s(j, "codigo")) == null || !s(j, "IDdocumento").equals(String.valueOf(idTerminos))) return rta("1", "Documento no valido");
            aceptaronTerminos.add(s(j, "codigo"));
            return rta("0", "Terminos aceptados");
        });
        ruta(Constans.API_URL, j -> {
            JsonObject consulta = j.getAsJsonObject("Consulta");
            String servicio = s(j.getAsJsonObject("Tipo"), "ServicioTx");
            if (serviciosTx.containsKey(servicio)) return serviciosTx.get(servicio).apply(j);
            Tienda t = porCelularCifrado(s(consulta, "Usuario"));
            if (servicio.equals("1")) {
                if (t == null) return rta("1", "Usuario no registrado");
                if (!t.pinCifrado.equals(s(consulta, "Pin"))) return rta("2", "PIN incorrecto");
                t.token = UUID.randomUUID().toString();
                Map<String, Object> m = rta("0", "Bienvenido");
                m.put("TOKEN", t.token);
                m.put("PIN_GENERADO", t.pinGenerado);
                return m;
            }
            if (t == null || t.token == null || !t.token.equals(s(j, "Token"))) return rta("-9", "Sesion no valida");
            if (servicio.equals("4")) {
                if (!t.pinCifrado.equals(s(consulta, "CAntigua"))) return rta("2", "El PIN actual no es correcto");
                t.pinCifrado = s(consulta, "CNueva");
                t.pinGenerado = false;
                return rta("0", "PIN actualizado");
            }
            return rta("3", "Servicio no disponible");
        });
        ruta(Constans.URL_9443 + "DataUser/", j -> {
            Tienda t = tiendas.get(s(j, "usuario"));
            if (t == null) return new HashMap<>();
            Map<String, String> m = new LinkedHashMap<>();
            m.put(Constans.MAP_IDENTIFICACION, t.identificacion);
            m.put(Constans.MAP_NOMBREP, t.primerNombre);
            m.put(Constans.MAP_NOMBRE, t.primerNombre);
            m.put(Constans.MAP_APELLIDO, t.primerApellido);
            m.put(Constans.MAP_CORREO, t.correo);
            m.put(Constans.MAP_IDUSUARIO, t.codigo);
            return m;
        });
        ruta(Constans.URL_9443 + "FuncionalidadesRoles/", j -> {
            Tienda t = tiendas.get(s(j, "usuario"));
            return t == null ? new HashMap<>() : t.roles;
        });
        ruta(Constans.URL_9444 + "Pin/EnviarCodigo/", j -> {
            Tienda t = tiendas.get(s(j, "user").trim());
            if (t == null) return codigoMensaje(1, "El celular no esta registrado");
            String codigo = digitos(6);
            codigosSms.put(t.celular, codigo);
            enviarSms(t.celular, "Su codigo de seguridad es " + codigo);
            return codigoMensaje(0, "Le enviamos un codigo por SMS");
        });
        ruta(Constans.URL_9444 + "Pin/ValidarCodigo/", j -> {
            String codigo = codigosSms.get(s(j, "user").trim());
            if (codigo == null || !codigo.equals(s(j, "securityCode"))) return codigoMensaje(2, "Codigo incorrecto");
            return codigoMensaje(0, "Codigo valido");
        });
        ruta(Constans.URL_9444 + "Pin/Cambiar/", j -> {
            String celular = s(j, "user").trim(), codigo = codigosSms.get(celular);
            if (codigo == null || !codigo.equals(s(j, "securityCode"))) return codigoMensaje(2, "Codigo incorrecto");
            if (s(j, "pin").isEmpty()) return codigoMensaje(3, "PIN no valido");
            Tienda t = tiendas.get(celular);
            t.pinCifrado = cifrar(s(j, "pin"));
            t.pinGenerado = false;
            codigosSms.remove(celular);
            return codigoMensaje(0, "Su PIN fue actualizado");
        });
        ruta(Constans.URL_9444 + "Usuarios/Registro/", j -> {
            String celular = s(j, "msisdn");
            if (tiendas.containsKey(celular)) return codigoMensaje(1, "El celular ya esta registrado");
            if (!mediosPago.contains(s(j, "paymentMethod"))) return codigoMensaje(2, "Medio de pago no valido");
            String pin = digitos(4);
            Tienda t = registrarTienda(celular, pin, s(j, "firstName"));
            t.primerApellido = s(j, "firstLastName");
            t.identificacion = s(j, "identificationNumber");
            t.correo = s(j, "email");
            t.pinGenerado = true;
            enviarSms(celular, "Bienvenido. Su PIN temporal es " + pin);
            return codigoMensaje(0, "Le enviamos su PIN temporal por SMS");
        });
        ruta(Constans.URL_9444 + "MediosPago/", j -> mediosPago);
        ruta(Constans.API_URL_FIRESTORE + "ConfiguracionFirestore", j -> firestore);
        ruta(Constans.API_URL_FIRESTORE + "VersionApp", j -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("versionMinima", versionMinima);
            m.put("urlActualizacion", "market://details?id=com.minotix.dddedo");
            return m;
        });
    }

    private Tienda porCodigo(String codigo) {
        for (Tienda t : tiendas.values()) if (t.codigo.equals(codigo)) return t;
        return null;
    }
}
