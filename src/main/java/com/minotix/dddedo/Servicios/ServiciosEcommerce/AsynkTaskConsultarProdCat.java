package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.ProductoEntity;
import com.minotix.dddedo.interfaces.Ecommerce.ProductosInterface;
import com.minotix.dddedo.pojo.SolicitarPedido.Producto;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;
import java.util.List;

/**
 * Trae una pagina de los productos de una subcategoria (de un proveedor, o de todos con el id_proveedor
 * "0") y la guarda en la tabla Producto con esa subcategoria.
 */
public class AsynkTaskConsultarProdCat extends AsyncTask<Void, Void, List<Producto>> {

    private final Activity activity;
    private final ProductosInterface interfaz;
    private final int pagina;
    private final String idSubcategoria;

    public AsynkTaskConsultarProdCat(Activity activity, HashMap<String, String> dataPeticion, String nombreCategoria, String nombreSubcategoria, String idSubcategoria, int pagina, ProductosInterface interfaz) {
        this.activity = activity;
        this.pagina = pagina;
        this.interfaz = interfaz;
        this.idSubcategoria = idSubcategoria;
    }

    @Override
    protected void onPreExecute() {
        interfaz.showProgressDialog();
    }

    @Override
    protected List<Producto> doInBackground(Void... voids) {
        try {
            List<Producto> productos = PeticionTienda.productos(PeticionTienda.post("ProductosSubcategoria", PeticionTienda.pagina(activity, "idSubcategoria", idSubcategoria, pagina)));
            EcommerceRepository repository = Utils.getInstanceRepository(activity);
            for (Producto p : productos) {
                repository.getProductoRepository().add(new ProductoEntity(p.getNombre(), p.getProducto(), p.getImagen(), p.getDescripcion(), p.getProveedor(), p.getMarca(),
                        p.getValor(), p.getDescuento(), p.getCantidad(), p.getUnidadMedida(), idSubcategoria, p.getContenido(), PeticionTienda.conDescuento(p),
                        p.getCantidadDisponible(), PeticionTienda.entero(p.getIva()), p.getCategoriaNivel1(), p.getCategoriaNivel1Imagen(),
                        p.getCategoriaNivel2(), p.getCategoriaNivel2Imagen(), p.getProveedorImagen(), p.getMarcaImagen(), p.getImpoconsumo(), p.getZona()));
            }
            return productos;
        } catch (Exception e) {
            Log.e("AsynkTaskConsultarProdCat", e.toString());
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
