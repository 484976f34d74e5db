/*
 * Stand-in server, top-ups area: operator top-ups and transfers (API_URL_RECARGAS_OPERADOR), data
 * and voice packages (API_URL_PAQUETES), bill payments by agreement or barcode (API_URL_SERVICIOS)
 * and the shop's balance (URL_9443 Saldo/). It keeps operators, packages, agreements with their
 * invoices, each shop's quota and wallets, and every sale or payment, so the balance reflects them.
 */
package servidor;

import com.google.gson.JsonObject;
import com.minotix.dddedo.util.Constans;

import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static servidor.ServidorDDDedo.rta;
import static servidor.ServidorDDDedo.s;

public class Recargas {

    /** A sale or payment made by a shop. */
    public static class Transaccion {
        public String celular, tipo, operador, linea, descripcion;
        public int valor;
        public final Date fecha = new Date();
    }

    /** One of a shop's wallets ("venta" pays top-ups, packages and bills; "transferencia" pays transfers). */
    public static class Bolsa {
        public String tipo, estado = "activa";
        public int saldo, saldoSuspendido, limiteTransaccion, limiteMonetario;
    }

    public static class Cuenta {
        public int cupo = 500000, saldoCongPed;
        public final Map<String, Bolsa> bolsas = new LinkedHashMap<>();
    }

    public static class Paquete {
        public String idpaquete, paquete, valor, nombreCategoria;
    }

    /** A company that takes bill payments: its invoices (number → amount) and those already paid. */
    public static class Convenio {
        public String id, descripcion, ean13, idCategoria;
        public final Map<String, Integer> facturas = new LinkedHashMap<>();
        public final Set<String> pagadas = new HashSet<>();
    }

    /** Operators that take top-ups (lower case, as the app sends them). */
    public final Set<String> operadores = new LinkedHashSet<>(Arrays.asList("claro", "movistar", "tigo", "virgin", "avantel", "etb", "directv", "exito", "flashmobile", "transferencia"));
    /** Packages of each operator; a category groups those whose nombreCategoria contains its name. */
    public final Map<String, List<Paquete>> paquetes = new LinkedHashMap<>();
    public final Map<String, String> tiposServicio = new LinkedHashMap<>();
    public final Map<String, Convenio> convenios = new LinkedHashMap<>();
    public final Map<String, Cuenta> cuentas = new HashMap<>();
    /** Promotion coupons (code → image file of the product handed to the customer). */
    public final Map<String, String> cupones = new LinkedHashMap<>();
    /** Every sale and payment, oldest first (also read by the "last transaction" screen). */
    public final List<Transaccion> transacciones = new ArrayList<>();

    private final ServidorDDDedo servidor;
    private final Map<String, String[]> ecos = new HashMap<>();

    public Recargas(ServidorDDDedo servidor) {
        this.servidor = servidor;
        String[][] datos = {
                {"claro", "Datos", "1 GB por 7 dias", "5000"}, {"claro", "Datos", "3 GB por 15 dias", "12000"}, {"claro", "Voz", "100 minutos", "6000"},
                {"tigo", "Datos", "2 GB por 7 dias", "7000"}, {"tigo", "Todo incluido", "Todo incluido 30 dias", "25000"},
                {"movistar", "Datos", "1.5 GB por 7 dias", "6000"}, {"virgin", "Datos", "1 GB por 5 dias", "4000"},
                {"avantel", "Datos", "2 GB por 10 dias", "8000"}, {"etb", "Voz", "200 minutos", "9000"}};
        for (String[] d : datos) {
            Paquete p = new Paquete();
            List<Paquete> lista = paquetes.computeIfAbsent(d[0], k -> new ArrayList<>());
            p.idpaquete = d[0].substring(0, 3) + "-" + (lista.size() + 1);
            p.nombreCategoria = d[1] + " " + d[0];
            p.paquete = d[2];
            p.valor = d[3];
            lista.add(p);
        }
        tiposServicio.put("1", "Servicios publicos");
        tiposServicio.put("2", "Telefonia e internet");
        tiposServicio.put("3", "Educacion");
        convenio("1001", "Energia del Valle", "7701234000011", "1", "123456", 85000, "123457", 42300);
        convenio("1002", "Acueducto Municipal", "7701234000028", "1", "555001", 37900);
        convenio("2001", "Internet Hogar", "7701234000035", "2", "900100", 99900);
        convenio("3001", "Colegio San Jose", "7701234000042", "3", "2024001", 250000);

        cupones.put("2X1GASEOSA", "2x1_gaseosa.png");
        servidor.ruta(Constans.API_URL_FIRESTORE + "ConsultaCupon", j -> {
            if (!cupones.containsKey(s(j, "cupon"))) return rta("1", "El cupon " + s(j, "cupon") + " no tiene promocion");
            Map<String, Object> m = rta("0", "Consulta exitosa");
            m.put("datos", Collections.singletonList(Collections.singletonMap("rutaImagen", servidor.base() + "/imagenes/" + cupones.get(s(j, "cupon")))));
            return m;
        });
        servidor.ruta(Constans.API_URL_RECARGAS_OPERADOR, this::venderRecarga);
        servidor.ruta(Constans.API_URL_PAQUETES + "Consultar/", this::consultarPaquetes);
        servidor.ruta(Constans.API_URL_PAQUETES + "Vender/", this::venderPaquete);
        servidor.ruta(Constans.API_URL_SERVICIOS + "Categorias/", j -> lista(new ArrayList<>(tiposServicio.entrySet()), e -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("id_categoria", e.getKey());
            m.put("nombreCategoria", e.getValue());
            return m;
        }));
        servidor.ruta(Constans.API_URL_SERVICIOS + "Convenios/", j -> {
            List<Convenio> l = new ArrayList<>();
            for (Convenio c : convenios.values()) if (s(j, "id_categoria").isEmpty() || c.idCategoria.equals(s(j, "id_categoria"))) l.add(c);
            return lista(l, c -> {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("descripcion", c.descripcion);
                m.put("ean13", c.ean13);
                return m;
            });
        });
        servidor.ruta(Constans.API_URL_SERVICIOS + "ConsultarFactura/", j -> consultarFactura(j, s(j.getAsJsonObject("cuerpo"), "emisor"), s(j.getAsJsonObject("cuerpo"), "factura")));
        servidor.ruta(Constans.API_URL_SERVICIOS + "ConsultarFacturaCodigo/", j -> {
            // GS1-128 bill barcode: (415) company EAN13, (8020) invoice number, optionally (3900) amount and (96) due date.
            Matcher m = Pattern.compile("^415(\\d{13})8020(\\d+?)(3900\\d{10})?(96\\d{8})?$").matcher(s(j.getAsJsonObject("cuerpo"), "codigoBarras").replaceAll("\\D", ""));
            if (!m.find()) return rta("4", "Codigo de barras no valido");
            for (Convenio c : convenios.values()) if (c.ean13.equals(m.group(1))) return consultarFactura(j, c.id, m.group(2));
            return rta("1", "El convenio no existe");
        });
        servidor.ruta(Constans.API_URL_SERVICIOS + "PagarFactura/", this::pagarFactura);
        servidor.ruta(Constans.URL_9443 + "Saldo/Resumen/", j -> {
            Cuenta c = cuenta(s(j, "usuario"));
            if (c == null) return rta("-9", "Sesion no valida");
            Map<String, Object> m = rta("0", "Consulta exitosa");
            int disponible = 0, deuda = 0;
            for (Bolsa b : c.bolsas.values()) disponible += b.saldo;
            for (Transaccion t : transacciones) if (t.celular.equals(s(j, "usuario"))) deuda += t.valor;
            m.put(Constans.CUPO, String.valueOf(c.cupo));
            m.put(Constans.DEUDAREAL, String.valueOf(deuda));
            m.put(Constans.SALDODISP, String.valueOf(disponible));
            m.put(Constans.SALDOCONGPED, String.valueOf(c.saldoCongPed));
            return m;
        });
        servidor.ruta(Constans.URL_9443 + "Saldo/Detalle/", j -> {
            Cuenta c = cuenta(s(j, "usuario"));
            if (c == null) return rta("-9", "Sesion no valida");
            return lista(new ArrayList<>(c.bolsas.values()), b -> b);
        });
    }

    private void convenio(String id, String descripcion, String ean13, String categoria, Object... facturas) {
        Convenio c = new Convenio();
        c.id = id;
        c.descripcion = descripcion;
        c.ean13 = ean13;
        c.idCategoria = categoria;
        for (int i = 0; i < facturas.length; i += 2) c.facturas.put((String) facturas[i], (Integer) facturas[i + 1]);
        convenios.put(id, c);
    }

    private static <T> Map<String, Object> lista(List<T> elementos, java.util.function.Function<T, Object> vista) {
        List<Object> datos = new ArrayList<>();
        for (T e : elementos) datos.add(vista.apply(e));
        Map<String, Object> m = rta("0", "Consulta exitosa");
        m.put("datos", datos);
        return m;
    }

    /** The shop's account (wallets opened at first use), or null for an unknown shop. */
    public Cuenta cuenta(String celular) {
        if (!servidor.tiendas.containsKey(celular)) return null;
        return cuentas.computeIfAbsent(celular, k -> {
            Cuenta c = new Cuenta();
            for (String[] b : new String[][]{{"venta", "300000"}, {"transferencia", "200000"}}) {
                Bolsa bolsa = new Bolsa();
                bolsa.tipo = b[0];
                bolsa.saldo = bolsa.limiteMonetario = Integer.parseInt(b[1]);
                bolsa.limiteTransaccion = 200000;
                c.bolsas.put(b[0], bolsa);
            }
            return c;
        });
    }

    /** Takes the amount from the wallet and records the sale, or says why it can't. */
    private Map<String, Object> cobrar(String celular, String bolsa, String tipo, String operador, String linea, int valor, String descripcion) {
        Bolsa b = cuenta(celular).bolsas.get(bolsa);
        if (valor <= 0) return rta("2", "El valor no es valido");
        if (valor > b.limiteTransaccion) return rta("4", "El valor supera el limite por transaccion de $" + pesos(b.limiteTransaccion));
        if (valor > b.saldo) return rta("5", "Saldo insuficiente: su saldo disponible es $" + pesos(b.saldo));
        b.saldo -= valor;
        Transaccion t = new Transaccion();
        t.celular = celular;
        t.tipo = tipo;
        t.operador = operador;
        t.linea = linea;
        t.valor = valor;
        t.descripcion = descripcion;
        transacciones.add(t);
        return rta("0", descripcion + " por $" + pesos(valor) + " a " + linea + ". Saldo disponible: $" + pesos(b.saldo));
    }

    private static String pesos(int valor) {
        return String.format(Locale.US, "%,d", valor).replace(',', '.');
    }

    private static boolean celularValido(String linea) {
        return linea.matches("3\\d{9}");
    }

    private Map<String, Object> venderRecarga(JsonObject j) {
        String celular = s(j.getAsJsonObject("cabecera"), "usuario");
        if (cuenta(celular) == null) return rta("-9", "Sesion no valida, ingrese de nuevo");
        JsonObject destino = j.getAsJsonObject("cuerpo").getAsJsonObject("destino");
        String operador = s(destino, "operador"), linea = s(destino, "linea");
        if (!operadores.contains(operador)) return rta("1", "El operador " + operador + " no esta disponible");
        if (operador.equals("directv") ? linea.trim().isEmpty() : !celularValido(linea)) return rta("3", "La linea " + linea + " no es valida");
        boolean transferencia = operador.equals("transferencia");
        return cobrar(celular, transferencia ? "transferencia" : "venta", transferencia ? "transferencia" : "recarga", operador, linea,
                destino.get("valor").getAsInt(), transferencia ? "Transferencia exitosa" : "Recarga " + operador + " exitosa");
    }

    private Map<String, Object> consultarPaquetes(JsonObject j) {
        if (cuenta(s(j.getAsJsonObject("cabecera").getAsJsonObject("autenticacion"), "usuario")) == null) return rta("-9", "Sesion no valida, ingrese de nuevo");
        List<Paquete> lista = paquetes.get(s(j.getAsJsonObject("cuerpo"), "operador"));
        if (lista == null) return rta("1", "No hay paquetes para este operador");
        Map<String, Map<String, String>> categorias = new LinkedHashMap<>();
        for (Paquete p : lista) {
            String nombre = p.nombreCategoria.substring(0, p.nombreCategoria.lastIndexOf(' '));
            Map<String, String> c = new LinkedHashMap<>();
            c.put("nombre", nombre);
            c.put("imagen", servidor.imagen(nombre));
            categorias.put(nombre, c);
        }
        Map<String, Object> m = rta("0", "Consulta exitosa");
        m.put("categorias", new ArrayList<>(categorias.values()));
        m.put("paquetes", lista);
        return m;
    }

    private Map<String, Object> venderPaquete(JsonObject j) {
        String celular = s(j.getAsJsonObject("cabecera"), "usuario");
        if (cuenta(celular) == null) return rta("-9", "Sesion no valida, ingrese de nuevo");
        JsonObject destino = j.getAsJsonObject("cuerpo").getAsJsonObject("destino");
        for (Paquete p : paquetes.getOrDefault(s(destino, "operador"), Collections.emptyList())) {
            if (!p.idpaquete.equals(s(destino, "paquete"))) continue;
            if (!celularValido(s(destino, "linea"))) return rta("3", "La linea " + s(destino, "linea") + " no es valida");
            return cobrar(celular, "venta", "paquete", s(destino, "operador"), s(destino, "linea"), Integer.parseInt(p.valor), "Paquete " + p.paquete + " vendido");
        }
        return rta("1", "El paquete no existe para el operador " + s(destino, "operador"));
    }

    /** The shop whose session token the request carries, or null. */
    private String sesion(JsonObject j) {
        JsonObject aut = j.getAsJsonObject("cabecera").getAsJsonObject("autenticacion");
        ServidorDDDedo.Tienda t = servidor.tiendas.get(s(aut, "usuario"));
        return t != null && t.token != null && t.token.equals(s(aut, "token")) ? t.celular : null;
    }

    private Map<String, Object> consultarFactura(JsonObject j, String emisor, String factura) {
        if (sesion(j) == null) return rta("-9", "Sesion no valida, ingrese de nuevo");
        Convenio c = convenios.get(emisor);
        if (c == null) return rta("1", "El convenio no existe");
        if (!c.facturas.containsKey(factura)) return rta("2", "La factura " + factura + " no existe en " + c.descripcion);
        if (c.pagadas.contains(factura)) return rta("3", "La factura " + factura + " ya fue pagada");
        String eco = UUID.randomUUID().toString();
        ecos.put(eco, new String[]{c.id, factura});
        Map<String, Object> m = rta("0", "Factura encontrada");
        m.put(Constans.VALOR_FACTURA, String.valueOf(c.facturas.get(factura)));
        m.put(Constans.ECHO, eco);
        m.put(Constans.EMPRESA, c.descripcion);
        m.put("FACTURA", factura);
        m.put("EMISOR", c.id);
        m.put("FACTURADOR", c.ean13);
        return m;
    }

    private Map<String, Object> pagarFactura(JsonObject j) {
        String celular = sesion(j);
        if (celular == null) return rta("-9", "Sesion no valida, ingrese de nuevo");
        JsonObject cuerpo = j.getAsJsonObject("cuerpo");
        String[] consulta = ecos.get(s(cuerpo, "eco"));
        Convenio c = convenios.get(s(cuerpo, "emisor"));
        if (consulta == null || c == null || !consulta[0].equals(c.id) || !consulta[1].equals(s(cuerpo, "factura")) || !c.ean13.equals(s(cuerpo, "facturador")))
            return rta("6", "Consulte la factura antes de pagarla");
        if (c.pagadas.contains(consulta[1])) return rta("3", "La factura " + consulta[1] + " ya fue pagada");
        if (cuerpo.get("valor").getAsInt() != c.facturas.get(consulta[1])) return rta("7", "El valor no corresponde al de la factura");
        Map<String, Object> r = cobrar(celular, "venta", "factura", c.descripcion, s(cuerpo, "destino"), c.facturas.get(consulta[1]), "Pago de la factura " + consulta[1] + " de " + c.descripcion);
        if ("0".equals(r.get(Constans.CODIGO_RTA))) {
            c.pagadas.add(consulta[1]);
            ecos.remove(s(cuerpo, "eco"));
        }
        return r;
    }
}
