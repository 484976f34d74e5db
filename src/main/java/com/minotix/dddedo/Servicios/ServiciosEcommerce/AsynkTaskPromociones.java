/*
 * Downloads the promotions of one type from the "Promociones" orders service and writes them to
 * three repositories: the promotion, its bundled products and its additional products. The request
 * body is the logged-in store's phone plus tipo. Each element becomes a PromocionesEntity stamped
 * with that tipo. Its optional "productos" and "adicionales" arrays become child rows that carry
 * the parent's getNombre() value. Nothing is returned to the UI; an exception is logged and stops
 * the run, and rows already written stay.
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.PromocionesAdicionalEntity;
import com.minotix.dddedo.database.Entities.PromocionesEntity;
import com.minotix.dddedo.database.Entities.PromocionesProductEntity;
import com.minotix.dddedo.pojo.SolicitarPedido.Producto;
import com.minotix.dddedo.util.Utils;

/**
 * Trae las promociones de un tipo (1 a 4) y las guarda en PromocionesProducts, con los productos
 * de cada promocion en PromocionesProduct y sus productos adicionales en PromocionesAdicionales,
 * ligados por id_skuPadre al sku de la promocion.
 */
public class AsynkTaskPromociones extends AsyncTask<Void, Void, Void> {

    private final Activity activity;
    private final int tipo;

    /**
     * The constructor is package-private, so callers outside the package use the T1 to T4
     * subclasses. tipo is both sent to the server and stored in every promotion row.
     */
    AsynkTaskPromociones(Activity activity, int tipo) {
        this.activity = activity;
        this.tipo = tipo;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // usuario builds a new JsonObject on each call, so adding tipo here changes only this
            // request's body.
            JsonObject cuerpo = PeticionTienda.usuario(activity);
            cuerpo.addProperty("tipo", tipo);
            EcommerceRepository repository = Utils.getInstanceRepository(activity);
            for (JsonElement e : PeticionTienda.post("Promociones", cuerpo).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Producto p = PeticionTienda.GSON.fromJson(o, Producto.class);
                // The stored discounted value follows conDescuento: valor 2000 with descuento 25
                // is stored as 2000*75/100 = 1500.
                repository.getPromocionesProdRepository().add(new PromocionesEntity(p.getNombre(), p.getProducto(), p.getImagen(), p.getDescripcion(),
                        p.getProveedor(), p.getMarca(), p.getValor(), p.getDescuento(), p.getCantidad(), p.getUnidadMedida(), p.getContenido(),
                        PeticionTienda.conDescuento(p), p.getCantidadDisponible(), PeticionTienda.entero(p.getIva()), p.getCategoriaNivel1(),
                        p.getCategoriaNivel1Imagen(), p.getCategoriaNivel2(), p.getCategoriaNivel2Imagen(), p.getProveedorImagen(),
                        p.getMarcaImagen(), tipo, p.getImpoconsumo(), p.getZona()));
                // Both child arrays are optional; a promotion with neither is stored alone.
                if (o.has("productos")) {
                    for (JsonElement h : o.getAsJsonArray("productos")) {
                        Producto q = PeticionTienda.GSON.fromJson(h, Producto.class);
                        JsonObject u = h.getAsJsonObject();
                        // The bundled product row adds unidadesMinimas, unidadesMaximas and
                        // unidadesObligatorias from the raw JSON. If any is missing, the null
                        // lookup throws and aborts the rest of the load. The last text argument,
                        // p.getNombre(), ties the row to its promotion.
                        repository.getPromocionesProductRepository().add(new PromocionesProductEntity(q.getNombre(), q.getProducto(), q.getImagen(),
                                q.getDescripcion(), q.getProveedor(), q.getMarca(), q.getValor(), q.getDescuento(), q.getCantidad(),
                                q.getUnidadMedida(), q.getContenido(), PeticionTienda.conDescuento(q), q.getCantidadDisponible(),
                                PeticionTienda.entero(q.getIva()), q.getCategoriaNivel1(), q.getCategoriaNivel1Imagen(), q.getCategoriaNivel2(),
                                q.getCategoriaNivel2Imagen(), q.getProveedorImagen(), q.getMarcaImagen(), u.get("unidadesMinimas").getAsInt(),
                                u.get("unidadesMaximas").getAsInt(), u.get("unidadesObligatorias").getAsInt(), p.getNombre(),
                                q.getImpoconsumo(), q.getZona()));
                    }
                }
                if (o.has("adicionales")) {
                    for (JsonElement h : o.getAsJsonArray("adicionales")) {
                        Producto q = PeticionTienda.GSON.fromJson(h, Producto.class);
                        JsonObject u = h.getAsJsonObject();
                        PromocionesAdicionalEntity adicional = new PromocionesAdicionalEntity(q.getNombre(), q.getProducto(), q.getImagen(),
                                q.getDescripcion(), q.getProveedor(), q.getMarca(), q.getValor(), q.getDescuento(), q.getCantidad(),
                                q.getUnidadMedida(), q.getContenido(), PeticionTienda.conDescuento(q), q.getCantidadDisponible(),
                                PeticionTienda.entero(q.getIva()), q.getCategoriaNivel1(), q.getCategoriaNivel1Imagen(), q.getCategoriaNivel2(),
                                q.getCategoriaNivel2Imagen(), q.getProveedorImagen(), q.getMarcaImagen(), u.get("unidadesMinimas").getAsInt(),
                                u.get("unidadesMaximas").getAsInt(), u.get("unidadesObligatorias").getAsInt(), p.getNombre(),
                                q.getImpoconsumo(), q.getZona());
                        // Only additional products get cantidadTotal, and it is required in their
                        // JSON; a missing field throws before the row is added.
                        adicional.setCantidadTotal(u.get("cantidadTotal").getAsInt());
                        repository.getPromocionesAdicionalRepository().add(adicional);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("AsynkTaskPromociones", e.toString());
        }
        return null;
    }
}
