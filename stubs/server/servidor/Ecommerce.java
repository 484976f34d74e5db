/*
 * Stand-in server, store area (restocking orders): the catalogue (aisles, providers, categories,
 * subcategories, products with prices and special prices), promotions of types 1-4 with their
 * products and extras, the most-ordered ranking, each shop's bonos, delivery address and balance,
 * and the orders it places with their state, detail and delivery notifications. Every answer is
 * computed from the request and this state.
 */
package servidor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.minotix.dddedo.util.Constans;

import java.util.*;
import java.util.stream.Collectors;

import static servidor.ServidorDDDedo.rta;
import static servidor.ServidorDDDedo.s;

public class Ecommerce {

    private static final int POR_PAGINA = 10;

    public static class Producto {
        public String sku, nombre, descripcion, marca, proveedor, subcategoria, unidadMedida = "und";
        public double valor, descuento;
        public int contenido = 1, cantidadDisponible = 100, pedidos;
    }

    /** A promotion: its own price line plus, for types 2 and 3, the products that make it up. */
    public static class Promocion {
        public String sku, nombre, proveedor;
        public int tipo;
        public double valor, descuento;
        public boolean delDia;
        /** sku of a catalogue product → {unidadesMinimas, unidadesMaximas, unidadesObligatorias}. */
        public final Map<String, int[]> productos = new LinkedHashMap<>();
        public final Map<String, int[]> adicionales = new LinkedHashMap<>();
        public int cantidadAdicional;
    }

    public static class Pedido {
        public int referencia;
        public String celular, proveedor, fecha, fechaEntrega, metodoPago, estado = "solicitud";
        public int valor;
        public final List<JsonObject> productos = new ArrayList<>();
        public final List<JsonObject> promociones = new ArrayList<>();
        public boolean entregado, notificacionRespondida;
        public String respuestaEntrega;
    }

    public final Map<String, String[]> pasillos = new LinkedHashMap<>();        // id → {nombre, imagen}
    public final Map<String, String[]> proveedores = new LinkedHashMap<>();     // id → {nombre, pasillo}
    public final Map<String, String> categorias = new LinkedHashMap<>();        // id → nombre
    public final Map<String, String[]> subcategorias = new LinkedHashMap<>();   // id → {nombre, categoria}
    public final Map<String, Producto> productos = new LinkedHashMap<>();
    public final Map<String, Promocion> promociones = new LinkedHashMap<>();
    public final Map<String, List<Map<String, Object>>> bonos = new HashMap<>();
    public final Map<String, Map<String, String>> direcciones = new HashMap<>();
    public final Map<String, Integer> saldos = new HashMap<>();
    public final List<Pedido> pedidos = new ArrayList<>();
    private int siguienteReferencia = 5001;
    private final ServidorDDDedo servidor;

    public Ecommerce(ServidorDDDedo servidor) {
        this.servidor = servidor;
        catalogo();
        String b = Constans.API_URL_SERVICIOS + "Pedidos/";
        servidor.ruta(b + "Catalogo/", j -> categoriasJson(null));
        servidor.ruta(b + "Proveedores/", j -> {
            List<Object> l = new ArrayList<>();
            pasillos.forEach((id, p) -> {
                Map<String, Object> m = fila(id, p[0]);
                m.put("proveedores", proveedores.entrySet().stream().filter(e -> e.getValue()[1].equals(id)).map(e -> {
                    Map<String, Object> q = fila(e.getKey(), e.getValue()[0]);
                    q.put("categorias", categoriasJson(e.getValue()[0]));
                    return q;
                }).collect(Collectors.toList()));
                l.add(m);
            });
            return l;
        });
        servidor.ruta(b + "ProductosSubcategoria/", j -> {
            String id = s(j, "idSubcategoria");
            String proveedor = id.contains(".") ? proveedores.get(id.substring(0, id.indexOf('.')))[0] : null;
            String sub = id.substring(id.indexOf('.') + 1);
            return pagina(productos.values().stream().filter(p -> p.subcategoria.equals(sub) && (proveedor == null || p.proveedor.equals(proveedor))), j);
        });
        servidor.ruta(b + "MasPedidos/", j -> pagina(productos.values().stream().filter(p -> p.pedidos > 0)
                .sorted((x, y) -> y.pedidos - x.pedidos).limit(50), j));
        servidor.ruta(b + "PreciosEspeciales/", j -> pagina(productos.values().stream().filter(p -> p.descuento > 0), j));
        servidor.ruta(b + "Buscar/", j -> {
            String palabra = s(j, "palabra").toLowerCase(Locale.ROOT).trim();
            return pagina(productos.values().stream().filter(p -> !palabra.isEmpty() && (p.nombre + " " + p.marca + " " + p.descripcion).toLowerCase(Locale.ROOT).contains(palabra)), j);
        });
        servidor.ruta(b + "Promociones/", j -> promociones.values().stream().filter(p -> p.tipo == j.get("tipo").getAsInt()).map(this::promocionJson).collect(Collectors.toList()));
        servidor.ruta(b + "PromocionesDia/", j -> promociones.values().stream().filter(p -> p.delDia).map(p -> {
            Map<String, Object> m = promocionJson(p);
            m.put("url", m.get("imagen"));
            return m;
        }).collect(Collectors.toList()));
        servidor.ruta(b + "Bonos/", j -> tienda(s(j, "usuario")) ? bonos.get(s(j, "usuario")) : new ArrayList<>());
        servidor.ruta(b + "Direccion/", j -> tienda(s(j, "usuario")) ? direcciones.get(s(j, "usuario")) : new HashMap<>());
        servidor.ruta(b + "Direccion/Actualizar/", j -> {
            if (!tienda(s(j, "msisdn"))) return rta("1", "Tienda no registrada");
            if (s(j, "address").trim().isEmpty()) return rta("2", "Direccion vacia");
            Double.parseDouble(s(j, "latitude"));
            Double.parseDouble(s(j, "longitude"));
            Map<String, String> d = new LinkedHashMap<>();
            d.put(Constans.DIRECCIONPEDIDO, s(j, "address").trim());
            d.put(Constans.LATITUDPEDIDO, s(j, "latitude"));
            d.put(Constans.LONGITUDPEDIDO, s(j, "longitude"));
            direcciones.put(s(j, "msisdn"), d);
            return rta("0", "Direccion actualizada");
        });
        servidor.ruta(b + "Solicitar/", this::solicitar);
        servidor.ruta(b + "Resumen/", j -> pedidos.stream().filter(p -> p.celular.equals(s(j, "usuario")) && p.estado.equals(s(j, "tipo"))).map(p -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("referencia", String.valueOf(p.referencia));
            m.put("proveedor", p.proveedor);
            m.put("valor", p.valor);
            m.put("fecha", p.fecha);
            return m;
        }).collect(Collectors.toList()));
        servidor.ruta(b + "Pagar/", j -> {
            Pedido p = enCurso(j);
            if (p == null) return rta("1", "El pedido no esta en curso");
            int total = j.getAsJsonObject("cuerpo").getAsJsonObject("valor").get("total").getAsInt();
            if (total != p.valor) return rta("2", "El valor no corresponde al pedido");
            int saldo = tienda(p.celular) ? saldos.get(p.celular) : 0;
            if (saldo < total) return rta("3", "Saldo insuficiente");
            saldos.put(p.celular, saldo - total);
            p.estado = "pago";
            return rta("0", "Pedido " + p.referencia + " pagado");
        });
        servidor.ruta(b + "Cancelar/", j -> {
            Pedido p = enCurso(j);
            if (p == null) return rta("1", "El pedido no esta en curso");
            p.estado = "cancelacion";
            return rta("0", "Pedido " + p.referencia + " cancelado");
        });
        servidor.ruta(b + "Detalle/", j -> {
            Pedido p = pedido(s(j, "referencia"));
            if (p == null || !p.celular.equals(s(j, "usuario"))) return new ArrayList<>();
            return p.productos.stream().map(o -> {
                Producto c = productos.get(s(o, "sku"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("producto", c != null ? c.nombre : s(o, "producto"));
                m.put("descripcion", c != null ? c.descripcion : s(o, "descripcion"));
                m.put("marca", c != null ? c.marca : s(o, "marca"));
                m.put("imagen", servidor.imagen(c != null ? c.nombre : s(o, "producto")));
                m.put("valor", c != null ? c.valor : precio(o));
                m.put("descuento", c != null ? c.descuento : 0);
                m.put("cantidadSolicitada", o.get("cantidad").getAsInt());
                m.put("cantidadEntregada", p.entregado ? o.get("cantidad").getAsInt() : 0);
                m.put("contenido", c != null ? c.contenido : 1);
                m.put("unidadMedida", c != null ? c.unidadMedida : "und");
                m.put("metodoPago", p.metodoPago);
                return m;
            }).collect(Collectors.toList());
        });
        servidor.ruta(b + "Notificaciones/", j -> {
            List<Pedido> pendientes = pedidos.stream().filter(p -> p.celular.equals(s(j, "usuario")) && p.entregado && !p.notificacionRespondida).collect(Collectors.toList());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("notificaciones", pendientes.stream().map(p -> {
                Map<String, String> n = new LinkedHashMap<>();
                n.put("notification", "N" + p.referencia);
                n.put("externalReference", String.valueOf(p.referencia));
                return n;
            }).collect(Collectors.toList()));
            m.put("pedidos", pendientes.stream().map(p -> {
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("externalReference", String.valueOf(p.referencia));
                n.put("amountTotal", p.valor);
                n.put("date", p.fechaEntrega);
                return n;
            }).collect(Collectors.toList()));
            return m;
        });
        servidor.ruta(b + "Notificaciones/Actualizar/", j -> {
            Pedido p = pedido(s(j, "notification").replaceFirst("^N", ""));
            if (p == null || !p.entregado) return rta("1", "Notificacion desconocida");
            p.notificacionRespondida = true;
            p.respuestaEntrega = s(j, "message");
            return rta("0", "Gracias por su respuesta");
        });
        servidor.ruta(Constans.API_URL_SERVICIOS + "Saldo/Resumen/", j -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put(Constans.SALDODISP, String.valueOf(tienda(s(j, "usuario")) ? saldos.get(s(j, "usuario")) : 0));
            return m;
        });
    }

    /** An order the shop placed for some units of one catalogue product (for the start and the tests). */
    public synchronized Pedido pedido(String celular, String sku, int cantidad, String fechaEntrega) {
        Producto c = productos.get(sku);
        JsonObject o = new JsonObject();
        o.addProperty("sku", sku);
        o.addProperty("cantidad", cantidad);
        o.addProperty("valor", c.valor);
        Pedido p = new Pedido();
        p.referencia = siguienteReferencia++;
        p.celular = celular;
        p.proveedor = c.proveedor;
        p.fecha = fechaEntrega;
        p.fechaEntrega = fechaEntrega;
        p.metodoPago = "Efectivo";
        p.productos.add(o);
        p.valor = (int) Math.round(precio(o) * cantidad);
        pedidos.add(p);
        return p;
    }

    /** Marks an order as delivered: its detail shows the delivered units and a notification asks the shop. */
    public synchronized void entregar(int referencia) {
        pedido(String.valueOf(referencia)).entregado = true;
    }

    /** Whether the shop is registered; on first use it gets the bonos, address and balance it starts with. */
    public synchronized boolean tienda(String celular) {
        if (!servidor.tiendas.containsKey(celular)) return false;
        if (saldos.containsKey(celular)) return true;
        List<Map<String, Object>> l = new ArrayList<>();
        l.add(bono("B-OBL-" + celular, 100000, 5000, false, true));
        l.add(bono("B-FAV-" + celular, 50000, 3000, true, false));
        bonos.put(celular, l);
        Map<String, String> d = new LinkedHashMap<>();
        d.put(Constans.DIRECCIONPEDIDO, "Calle 10 # 20-30");
        d.put(Constans.LATITUDPEDIDO, "4.6097");
        d.put(Constans.LONGITUDPEDIDO, "-74.0817");
        direcciones.put(celular, d);
        saldos.put(celular, 500000);
        return true;
    }

    private Map<String, Object> bono(String id, int pedidosValor, int bonoValor, boolean multiuso, boolean obligatorio) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bono", id);
        m.put("pedidosValor", pedidosValor);
        m.put("bonoValor", bonoValor);
        m.put("multiuso", multiuso);
        m.put("obligatorio", obligatorio);
        return m;
    }

    private void catalogo() {
        pasillos.put("P1", new String[]{"Lacteos y bebidas"});
        pasillos.put("P2", new String[]{"Despensa"});
        proveedores.put("alpina", new String[]{"Alpina", "P1"});
        proveedores.put("colanta", new String[]{"Colanta", "P1"});
        proveedores.put("italo", new String[]{"Italo", "P2"});
        categorias.put("C1", "Lacteos");
        categorias.put("C2", "Despensa");
        subcategorias.put("S1", new String[]{"Leches", "C1"});
        subcategorias.put("S2", new String[]{"Yogures", "C1"});
        subcategorias.put("S3", new String[]{"Pastas", "C2"});
        producto("L1", "Leche entera 1L", "Alpina", "S1", 3200, 0, 40);
        producto("L2", "Leche deslactosada 1L", "Colanta", "S1", 3500, 10, 25);
        producto("Y1", "Yogur fresa 200g", "Alpina", "S2", 2100, 0, 12);
        producto("Y2", "Kumis 1L", "Colanta", "S2", 4800, 5, 0);
        producto("A1", "Spaghetti 500g", "Italo", "S3", 2900, 0, 30);
        producto("A2", "Macarron 250g", "Italo", "S3", 1800, 20, 8);
        for (int i = 1; i <= 12; i++) producto("M" + i, "Pasta corta " + i, "Italo", "S3", 1000 + 100 * i, 0, 60 - i);
        promocion("PR1", "Leche x6", 1, "Alpina", 18000, 10).delDia = true;
        Promocion mixta = promocion("PR2", "Arme su combo lacteo", 2, "Colanta", 0, 0);
        mixta.productos.put("L2", new int[]{2, 6, 2});
        mixta.productos.put("Y2", new int[]{1, 4, 2});
        mixta.adicionales.put("Y1", new int[]{1, 2, 2});
        mixta.cantidadAdicional = 2;
        Promocion t3 = promocion("PR3", "Pack pastas", 3, "Italo", 0, 0);
        t3.productos.put("A1", new int[]{2, 2, 2});
        t3.productos.put("A2", new int[]{3, 3, 3});
        promocion("PR4", "Kumis en oferta", 4, "Colanta", 4000, 15).delDia = true;
    }

    private void producto(String sku, String nombre, String proveedor, String sub, double valor, double descuento, int pedidos) {
        Producto p = new Producto();
        p.sku = sku;
        p.nombre = nombre;
        p.descripcion = nombre;
        p.marca = proveedor;
        p.proveedor = proveedor;
        p.subcategoria = sub;
        p.valor = valor;
        p.descuento = descuento;
        p.pedidos = pedidos;
        productos.put(sku, p);
    }

    private Promocion promocion(String sku, String nombre, int tipo, String proveedor, double valor, double descuento) {
        Promocion p = new Promocion();
        p.sku = sku;
        p.nombre = nombre;
        p.tipo = tipo;
        p.proveedor = proveedor;
        p.valor = valor;
        p.descuento = descuento;
        promociones.put(sku, p);
        return p;
    }

    private Map<String, Object> fila(String id, String nombre) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("nombre", nombre);
        m.put("imagen", servidor.imagen(nombre));
        return m;
    }

    /** The general catalogue (proveedor null) or a provider's: categories holding its products. */
    private List<Object> categoriasJson(String proveedor) {
        String prefijo = proveedor == null ? "" : proveedores.entrySet().stream().filter(e -> e.getValue()[0].equals(proveedor)).findFirst().get().getKey() + ".";
        List<Object> l = new ArrayList<>();
        categorias.forEach((id, nombre) -> {
            List<Object> subs = new ArrayList<>();
            subcategorias.forEach((sid, s) -> {
                boolean tiene = productos.values().stream().anyMatch(p -> p.subcategoria.equals(sid) && (proveedor == null || p.proveedor.equals(proveedor)));
                if (s[1].equals(id) && tiene) subs.add(fila(prefijo + sid, s[0]));
            });
            if (subs.isEmpty()) return;
            Map<String, Object> m = fila(prefijo + id, nombre);
            m.put("subcategorias", subs);
            l.add(m);
        });
        return l;
    }

    private List<Object> pagina(java.util.stream.Stream<Producto> lista, JsonObject j) {
        int pagina = j.has("pagina") ? j.get("pagina").getAsInt() : 1;
        return lista.skip((long) (pagina - 1) * POR_PAGINA).limit(POR_PAGINA).map(p -> productoJson(p.sku, p.nombre, p.proveedor, p.valor, p.descuento, p))
                .collect(Collectors.toList());
    }

    private Map<String, Object> productoJson(String sku, String nombre, String proveedor, double valor, double descuento, Producto p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sku", sku);
        m.put("producto", nombre);
        m.put("descripcion", p != null ? p.descripcion : nombre);
        m.put("imagen", servidor.imagen(nombre));
        m.put("proveedor", proveedor);
        m.put("proveedorImagen", servidor.imagen(proveedor));
        m.put("marca", p != null ? p.marca : proveedor);
        m.put("marcaImagen", servidor.imagen(proveedor));
        m.put("valor", valor);
        m.put("descuento", descuento);
        m.put("cantidad", 0);
        m.put("unidadMedida", p != null ? p.unidadMedida : "und");
        m.put("contenido", p != null ? p.contenido : 1);
        m.put("cantidadDisponible", p != null ? p.cantidadDisponible : 100);
        m.put("iva", 19);
        m.put("impoconsumo", 0);
        m.put("zona", 1);
        String sub = p != null ? p.subcategoria : null;
        String nivel1 = sub != null ? categorias.get(subcategorias.get(sub)[1]) : "Promociones", nivel2 = sub != null ? subcategorias.get(sub)[0] : "Promociones";
        m.put("categoriaNivel1", nivel1);
        m.put("categoriaNivel1Imagen", servidor.imagen(nivel1));
        m.put("categoriaNivel2", nivel2);
        m.put("categoriaNivel2Imagen", servidor.imagen(nivel2));
        return m;
    }

    /** A promotion's line; its products and extras carry ids "<product>-<promotion>". */
    private Map<String, Object> promocionJson(Promocion p) {
        Map<String, Object> m = productoJson(p.sku, p.nombre, p.proveedor, p.valor, p.descuento, null);
        m.put("tipo", p.tipo);
        List<Object> hijos = new ArrayList<>(), extras = new ArrayList<>();
        p.productos.forEach((sku, u) -> hijos.add(unidades(productos.get(sku), p, u)));
        p.adicionales.forEach((sku, u) -> {
            Map<String, Object> a = unidades(productos.get(sku), p, u);
            a.put("cantidadTotal", p.cantidadAdicional);
            extras.add(a);
        });
        m.put("productos", hijos);
        m.put("adicionales", extras);
        return m;
    }

    private Map<String, Object> unidades(Producto c, Promocion p, int[] u) {
        Map<String, Object> m = productoJson(c.sku + "-" + p.sku, c.nombre, p.proveedor, c.valor, c.descuento, c);
        m.put("unidadesMinimas", u[0]);
        m.put("unidadesMaximas", u[1]);
        m.put("unidadesObligatorias", u[2]);
        return m;
    }

    /** Unit price the store charges for a requested line: the catalogue's, discount applied. */
    private double precio(JsonObject linea) {
        Producto c = productos.get(s(linea, "sku"));
        if (c != null) return c.valor * (100 - c.descuento) / 100;
        Promocion p = promociones.get(s(linea, "sku"));
        if (p != null) return p.valor * (100 - p.descuento) / 100;
        return linea.get("valor").getAsDouble();
    }

    /** One order per provider of the requested lines; the answer has one line per order. */
    private Object solicitar(JsonObject j) {
        String celular = s(j, "usuario");
        List<Map<String, Object>> respuesta = new ArrayList<>();
        if (!tienda(celular)) {
            respuesta.add(linea("1", "Tienda no registrada", "", ""));
            return respuesta;
        }
        if (s(j, "fechaEntrega").isEmpty() || !j.has("producto") || j.getAsJsonArray("producto").size() == 0) {
            respuesta.add(linea("2", "El pedido no tiene productos o fecha de entrega", "", ""));
            return respuesta;
        }
        Map<String, Pedido> porProveedor = new LinkedHashMap<>();
        for (JsonElement e : j.getAsJsonArray("producto")) {
            JsonObject o = e.getAsJsonObject();
            Pedido p = porProveedor.computeIfAbsent(s(o, "proveedor"), prov -> {
                Pedido n = new Pedido();
                n.referencia = siguienteReferencia++;
                n.celular = celular;
                n.proveedor = prov;
                n.fecha = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                n.fechaEntrega = s(j, "fechaEntrega");
                n.metodoPago = s(j, "metodoPago");
                return n;
            });
            p.productos.add(o);
            p.valor += (int) Math.round(precio(o) * o.get("cantidad").getAsInt());
            Producto c = productos.get(s(o, "sku"));
            if (c != null) c.pedidos += o.get("cantidad").getAsInt();
        }
        if (j.has("promociones")) {
            for (JsonElement e : j.getAsJsonArray("promociones")) porProveedor.values().iterator().next().promociones.add(e.getAsJsonObject());
        }
        for (Pedido p : porProveedor.values()) {
            pedidos.add(p);
            respuesta.add(linea("0", "Pedido recibido", String.valueOf(p.referencia), p.proveedor));
        }
        return respuesta;
    }


    private Map<String, Object> linea(String codigo, String mensaje, String referencia, String proveedor) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("codigoRta", codigo);
        m.put("rtaServicio", mensaje);
        m.put("referencia", referencia);
        m.put("idProveedor", proveedor);
        return m;
    }

    private Pedido pedido(String referencia) {
        for (Pedido p : pedidos) if (String.valueOf(p.referencia).equals(referencia)) return p;
        return null;
    }

    private Pedido enCurso(JsonObject j) {
        Pedido p = pedido(s(j.getAsJsonObject("cuerpo"), "pedido"));
        return p != null && p.estado.equals("solicitud") ? p : null;
    }
}
