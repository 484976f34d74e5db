package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.pojo.SolicitarPedido.Producto;
import com.minotix.dddedo.util.Utils;

import java.util.List;

/**
 * Trae una pagina de productos de un servicio de pedidos y guarda cada uno en la tabla de la
 * tarea; cada tarea pone su tabla y la interfaz de su pantalla.
 */
abstract class TareaProductos extends AsyncTask<Void, Void, List<Producto>> {

    private final Activity activity;
    private final String servicio, campo, valor;
    private final int pagina;

    TareaProductos(Activity activity, String servicio, String campo, String valor, int pagina) {
        this.activity = activity;
        this.servicio = servicio;
        this.campo = campo;
        this.valor = valor;
        this.pagina = pagina;
    }

    /** showProgressDialog de la interfaz. */
    protected abstract void mostrarProgreso();

    /** dismissProgressDialog y convertTrue de la interfaz. */
    protected abstract void terminar(boolean contieneDatos);

    protected abstract void guardar(EcommerceRepository repository, Producto p);

    @Override
    protected void onPreExecute() {
        mostrarProgreso();
    }

    @Override
    protected List<Producto> doInBackground(Void... voids) {
        try {
            List<Producto> productos = PeticionTienda.productos(PeticionTienda.post(servicio, PeticionTienda.pagina(activity, campo, valor, pagina)));
            EcommerceRepository repository = Utils.getInstanceRepository(activity);
            for (Producto p : productos) {
                guardar(repository, p);
            }
            return productos;
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<Producto> productos) {
        // Solo una pagina con productos permite pedir la siguiente.
        terminar(productos != null && !productos.isEmpty());
    }
}
