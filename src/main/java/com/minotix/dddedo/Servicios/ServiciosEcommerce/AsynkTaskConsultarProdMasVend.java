package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.MasPedidoProductsEntity;
import com.minotix.dddedo.interfaces.Ecommerce.MasVendidosInterface;
import com.minotix.dddedo.pojo.SolicitarPedido.Producto;
import com.minotix.dddedo.util.Utils;

import java.util.List;

/**
 * Trae una pagina de los productos mas pedidos y la guarda en la tabla MasPedidoProducts.
 */
public class AsynkTaskConsultarProdMasVend extends AsyncTask<Void, Void, List<Producto>> {

    private final Activity activity;
    private final MasVendidosInterface interfaz;
    private final int pagina;
    private final String subCategoria;

    public AsynkTaskConsultarProdMasVend(Activity activity, String subCategoria, int pagina, MasVendidosInterface interfaz) {
        this.activity = activity;
        this.pagina = pagina;
        this.interfaz = interfaz;
        this.subCategoria = subCategoria;
    }

    @Override
    protected void onPreExecute() {
        interfaz.showProgressDialog();
    }

    @Override
    protected List<Producto> doInBackground(Void... voids) {
        try {
            List<Producto> productos = PeticionTienda.productos(PeticionTienda.post("MasPedidos", PeticionTienda.pagina(activity, "subcategoria", subCategoria, pagina)));
            EcommerceRepository repository = Utils.getInstanceRepository(activity);
            for (Producto p : productos) {
                repository.getMasPedidProdRepository().add(new MasPedidoProductsEntity(p.getNombre(), p.getProducto(), p.getImagen(), p.getDescripcion(), p.getProveedor(), p.getMarca(),
                        p.getValor(), p.getDescuento(), p.getCantidad(), p.getUnidadMedida(), p.getContenido(), PeticionTienda.conDescuento(p),
                        p.getCantidadDisponible(), PeticionTienda.entero(p.getIva()), p.getCategoriaNivel1(), p.getCategoriaNivel1Imagen(),
                        p.getCategoriaNivel2(), p.getCategoriaNivel2Imagen(), p.getProveedorImagen(), p.getMarcaImagen(), p.getImpoconsumo(), p.getZona()));
            }
            return productos;
        } catch (Exception e) {
            Log.e("AsynkTaskConsultarProdMasVend", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<Producto> productos) {
        interfaz.dismissProgressDialog();
        // Solo una pagina con productos permite pedir la siguiente.
        interfaz.convertTrue(productos != null && !productos.isEmpty());
    }
}
