/*
 * Specialises TareaProductos for the ProductosSubcategoria service, filtering by idSubcategoria
 * and page number. It fills in three hooks. mostrarProgreso and terminar open and close the
 * interface's progress dialog, and terminar also forwards whether the page had data. guardar
 * writes each product as a ProductoEntity tagged with the requested subcategory.
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;

import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.ProductoEntity;
import com.minotix.dddedo.interfaces.Ecommerce.ProductosInterface;
import com.minotix.dddedo.pojo.SolicitarPedido.Producto;

import java.util.HashMap;

/**
 * Trae una pagina de los productos de una subcategoria (de un proveedor, o de todos con el id_proveedor
 * "0") y la guarda en la tabla Producto con esa subcategoria.
 */
public class AsynkTaskConsultarProdCat extends TareaProductos {

    private final ProductosInterface interfaz;
    private final String idSubcategoria;

    public AsynkTaskConsultarProdCat(Activity activity, HashMap<String, String> dataPeticion, String nombreCategoria, String nombreSubcategoria, String idSubcategoria, int pagina, ProductosInterface interfaz) {
        // The subcategory id is sent as the idSubcategoria parameter, along with the page number.
        super(activity, "ProductosSubcategoria", "idSubcategoria", idSubcategoria, pagina);
        this.interfaz = interfaz;
        // Kept so guardar can tag every stored row with the subcategory that was asked for,
        // instead of a value taken from the product.
        this.idSubcategoria = idSubcategoria;
    }

    @Override
    protected void mostrarProgreso() {
        interfaz.showProgressDialog();
    }

    @Override
    protected void terminar(boolean contieneDatos) {
        interfaz.dismissProgressDialog();
        // convertTrue gets the contieneDatos flag unchanged.
        interfaz.convertTrue(contieneDatos);
    }

    @Override
    protected void guardar(EcommerceRepository repository, Producto p) {
        // The requested idSubcategoria sits between the unit of measure and the content fields.
        // The discounted price comes from PeticionTienda.conDescuento and the IVA from
        // PeticionTienda.entero. Every other field is copied from the product as it is.
        repository.getProductoRepository().add(new ProductoEntity(p.getNombre(), p.getProducto(), p.getImagen(), p.getDescripcion(), p.getProveedor(), p.getMarca(),
                p.getValor(), p.getDescuento(), p.getCantidad(), p.getUnidadMedida(), idSubcategoria, p.getContenido(), PeticionTienda.conDescuento(p),
                p.getCantidadDisponible(), PeticionTienda.entero(p.getIva()), p.getCategoriaNivel1(), p.getCategoriaNivel1Imagen(),
                p.getCategoriaNivel2(), p.getCategoriaNivel2Imagen(), p.getProveedorImagen(), p.getMarcaImagen(), p.getImpoconsumo(), p.getZona()));
    }
}
