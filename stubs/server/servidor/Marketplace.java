/*
 * Stand-in server, rewards marketplace area: the banners, the reward categories with their
 * subcategories, the prizes with their point cost and the most a shop may take of each, the
 * shop's points (per phone, the same points the surveys add) and each redemption, which takes the
 * points it costs. Every answer is computed from the request and this state.
 */
package servidor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.minotix.dddedo.util.Constans;

import java.util.*;
import java.util.stream.Collectors;

import static servidor.ServidorDDDedo.s;

public class Marketplace {

    private static final String URL = "https://sd.superlikers.com/api/";
    private static final int POR_PAGINA = 10;

    public static class Premio {
        public String sku, nombre, descripcion, subcategoria;
        public int puntos, cantidadMaxima, canjeados;
    }

    /** A redemption: the shop, the prize, how many and the points it took. */
    public static class Canje {
        public String celular, sku, referencia;
        public int cantidad, puntos;
    }

    /** Points per shop phone: the surveys add them (Comunidad's map) and each redemption takes what it costs. */
    public final Map<String, Integer> puntos;
    public final List<String[]> banners = new ArrayList<>();                   // image names {small, large}
    public final Map<String, String> categorias = new LinkedHashMap<>();       // id → nombre
    public final Map<String, String[]> subcategorias = new LinkedHashMap<>();  // id → {nombre, categoria}
    public final Map<String, Premio> premios = new LinkedHashMap<>();
    public final List<Canje> canjes = new ArrayList<>();
    private final ServidorDDDedo servidor;

    public Marketplace(ServidorDDDedo servidor) {
        this.servidor = servidor;
        puntos = servidor.comunidad.puntos;
        catalogo();
        servidor.ruta(URL + "banners", j -> banners.stream().map(b -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("small", servidor.imagen(b[0]));
            m.put("large", servidor.imagen(b[1]));
            return m;
        }).collect(Collectors.toList()));
        servidor.ruta(URL + "puntos", j -> Collections.singletonMap("points", puntosDe(s(j, Constans.USERENCUESTA))));
        servidor.ruta(URL + "categorias", j -> Collections.singletonMap(Constans.CATEGORIASMARKET, categorias.entrySet().stream().map(c -> {
            Map<String, Object> m = fila(c.getKey(), c.getValue());
            m.put("subcategories", subcategorias.entrySet().stream().filter(e -> e.getValue()[1].equals(c.getKey()))
                    .map(e -> fila(e.getKey(), e.getValue()[0])).collect(Collectors.toList()));
            return m;
        }).collect(Collectors.toList())));
        servidor.ruta(URL + "premios", j -> pagina(premios.values().stream()
                .filter(p -> p.subcategoria.equals(s(j, "subcategory"))).collect(Collectors.toList()), j));
        // The most redeemed first; ties keep the catalogue's order.
        servidor.ruta(URL + "premios/populares", j -> pagina(premios.values().stream()
                .sorted(Comparator.comparingInt((Premio p) -> -p.canjeados)).collect(Collectors.toList()), j));
        servidor.ruta(URL + "canje", this::canjear);
    }

    public int puntosDe(String celular) {
        return puntos.getOrDefault(celular, 0);
    }

    public Premio agregarPremio(String sku, String nombre, String subcategoria, int puntos, int cantidadMaxima) {
        Premio p = new Premio();
        p.sku = sku;
        p.nombre = nombre;
        p.descripcion = nombre + ", premio por puntos";
        p.subcategoria = subcategoria;
        p.puntos = puntos;
        p.cantidadMaxima = cantidadMaxima;
        premios.put(sku, p);
        return p;
    }

    private void catalogo() {
        banners.add(new String[]{"Banner puntos", "Banner puntos grande"});
        banners.add(new String[]{"Banner encuestas", "Banner encuestas grande"});
        categorias.put("C1", "Hogar");
        categorias.put("C2", "Tecnologia");
        subcategorias.put("S1", new String[]{"Cocina", "C1"});
        subcategorias.put("S2", new String[]{"Decoracion", "C1"});
        subcategorias.put("S3", new String[]{"Celulares", "C2"});
        agregarPremio("P1", "Licuadora", "S1", 300, 2);
        agregarPremio("P2", "Juego de ollas", "S1", 450, 1);
        agregarPremio("P3", "Lampara", "S2", 150, 3);
        agregarPremio("P4", "Audifonos", "S3", 200, 2);
        agregarPremio("P5", "Cargador portatil", "S3", 120, 5);
    }

    private Map<String, Object> fila(String id, String nombre) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put(Constans.CATEGORIAMARKET, nombre);
        m.put(Constans.IMAGEMARKET, servidor.imagen(nombre));
        return m;
    }

    /** The page the request asks for (the first is 1), each prize with the keys of ItemsMarket. */
    private List<Map<String, Object>> pagina(List<Premio> lista, JsonObject j) {
        int pagina = Math.max(1, j.has("page") ? j.get("page").getAsInt() : 1);
        return lista.stream().skip((long) (pagina - 1) * POR_PAGINA).limit(POR_PAGINA).map(p -> {
            String[] sub = subcategorias.get(p.subcategoria);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sku", p.sku);
            m.put("item", p.nombre);
            m.put("description", p.descripcion);
            m.put("image", servidor.imagen(p.nombre));
            m.put("points", p.puntos);
            m.put("availableQuantity", p.cantidadMaxima);
            m.put("itemCategoryLevel1", categorias.get(sub[1]));
            m.put("itemCategoryLevel2", sub[0]);
            return m;
        }).collect(Collectors.toList());
    }

    /**
     * Prices the items from the catalogue (not from what the app sends), refuses an unknown shop,
     * an unknown prize, more than a prize's maximum or more points than the shop has; otherwise
     * takes the points and answers one line per prize.
     */
    private Object canjear(JsonObject j) {
        String celular = s(j, "user");
        if (!servidor.tiendas.containsKey(celular)) return Collections.singletonList(linea("1", "Usuario no registrado", ""));
        int total = 0;
        for (JsonElement e : j.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            Premio p = premios.get(s(i, "sku"));
            int cantidad = i.get("requestedQuantity").getAsInt();
            if (p == null) return Collections.singletonList(linea("3", "Premio no disponible: " + s(i, "sku"), ""));
            if (cantidad < 1 || cantidad > p.cantidadMaxima) return Collections.singletonList(linea("4", "Cantidad no permitida de " + p.nombre, ""));
            total += p.puntos * cantidad;
        }
        if (total > puntosDe(celular)) return Collections.singletonList(linea("2", "Puntos insuficientes", ""));
        puntos.put(celular, puntosDe(celular) - total);
        List<Map<String, String>> respuesta = new ArrayList<>();
        for (JsonElement e : j.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            Premio p = premios.get(s(i, "sku"));
            Canje c = new Canje();
            c.celular = celular;
            c.sku = p.sku;
            c.cantidad = i.get("requestedQuantity").getAsInt();
            c.puntos = p.puntos * c.cantidad;
            c.referencia = "C" + (canjes.size() + 1);
            p.canjeados += c.cantidad;
            canjes.add(c);
            respuesta.add(linea("0", "Canje de " + c.cantidad + " " + p.nombre, c.referencia));
        }
        return respuesta;
    }

    private static Map<String, String> linea(String codigo, String mensaje, String referencia) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("codigoRta", codigo);
        m.put("rtaServicio", mensaje);
        m.put("referencia", referencia);
        m.put("idProveedor", "");
        return m;
    }
}
