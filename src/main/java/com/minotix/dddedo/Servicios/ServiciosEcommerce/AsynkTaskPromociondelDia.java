/*
 * Loads today's promotions for the logged-in store from the "PromocionesDia" service, saves each
 * one as a PromocionesHoyEntity and collects it as a banner item. doInBackground parses every
 * array element twice: once as a Producto for the database row and once as a NovedadesPromos for
 * the banner list. onPostExecute appends the collected items to the caller's list on the UI thread
 * and refreshes the adapter when one was given.
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonElement;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterBanner;
import com.minotix.dddedo.database.Entities.PromocionesHoyEntity;
import com.minotix.dddedo.pojo.SolicitarPedido.Producto;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.NovedadesPromos;

import java.util.ArrayList;

/**
 * Trae las promociones del dia: las guarda en PromocionesHoy y pone su imagen en la lista de
 * banners (el adaptador puede ser null).
 */
public class AsynkTaskPromociondelDia extends AsyncTask<Void, Void, ArrayList<NovedadesPromos>> {

    private final Activity activity;
    private final ArrayList<NovedadesPromos> banners;
    private final AdapterBanner adapter;

    public AsynkTaskPromociondelDia(Activity activity, ArrayList<NovedadesPromos> banners, AdapterBanner adapter) {
        this.activity = activity;
        this.banners = banners;
        this.adapter = adapter;
    }

    @Override
    protected ArrayList<NovedadesPromos> doInBackground(Void... voids) {
        // On an exception partway through, the items collected so far are still returned and
        // shown, and the rows already inserted remain.
        ArrayList<NovedadesPromos> nuevos = new ArrayList<>();
        try {
            EcommerceRepository repository = Utils.getInstanceRepository(activity);
            for (JsonElement e : PeticionTienda.post("PromocionesDia", PeticionTienda.usuario(activity)).getAsJsonArray()) {
                Producto p = PeticionTienda.GSON.fromJson(e, Producto.class);
                // The stored price has the discount applied: valor 10000 with descuento 15 gives
                // 10000*(100-15)/100 = 8500. A null iva is stored as 0. tipo is read straight from
                // the element's JSON, so an element without it throws and ends the loop.
                repository.getPromocionesHoyRepository().add(new PromocionesHoyEntity(p.getNombre(), p.getProducto(), p.getImagen(), p.getDescripcion(),
                        p.getProveedor(), p.getMarca(), p.getValor(), p.getDescuento(), p.getCantidad(), p.getUnidadMedida(), p.getContenido(),
                        PeticionTienda.conDescuento(p), p.getCantidadDisponible(), PeticionTienda.entero(p.getIva()), p.getCategoriaNivel1(),
                        p.getCategoriaNivel1Imagen(), p.getCategoriaNivel2(), p.getCategoriaNivel2Imagen(), p.getProveedorImagen(),
                        p.getMarcaImagen(), e.getAsJsonObject().get("tipo").getAsInt(), p.getImpoconsumo(), p.getZona()));
                // The banner item is added only after its database insert returned, so every
                // banner from this run has its PromocionesHoy row.
                nuevos.add(PeticionTienda.GSON.fromJson(e, NovedadesPromos.class));
            }
        } catch (Exception e) {
            Log.e("AsynkTaskPromociondelDia", e.toString());
        }
        return nuevos;
    }

    @Override
    protected void onPostExecute(ArrayList<NovedadesPromos> nuevos) {
        // The list is appended to, not cleared, so running the task twice on the same list repeats
        // the banners.
        banners.addAll(nuevos);
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
