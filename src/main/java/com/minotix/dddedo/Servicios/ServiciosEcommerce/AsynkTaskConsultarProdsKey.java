/*
 * Specialises TareaProductos for the Buscar service, sending the search word as the palabra
 * parameter with a page number. It fills in three hooks. mostrarProgreso and terminar open and
 * close the interface's progress dialog, and terminar also forwards whether the page had data.
 * guardar maps each Producto into a SearchEntity row.
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;

import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.SearchEntity;
import com.minotix.dddedo.interfaces.Ecommerce.ProductosInterface;
import com.minotix.dddedo.pojo.SolicitarPedido.Producto;

/**
 * Trae una pagina de los productos que contienen la palabra buscada y la guarda en SearchProducto.
 */
public class AsynkTaskConsultarProdsKey extends TareaProductos {

    private final ProductosInterface interfaz;

    public AsynkTaskConsultarProdsKey(Activity activity, String palabra, int pagina, ProductosInterface interfaz) {
        // The word is passed as it is under the palabra parameter.
        super(activity, "Buscar", "palabra", palabra, pagina);
        this.interfaz = interfaz;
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
        // The discounted price comes from PeticionTienda.conDescuento and the IVA is converted by
        // PeticionTienda.entero. Every other field is copied from the product as it is.
        repository.getSearchRepository().add(new SearchEntity(p.getNombre(), p.getProducto(), p.getImagen(), p.getDescripcion(), p.getProveedor(), p.getMarca(),
                p.getValor(), p.getDescuento(), p.getCantidad(), p.getUnidadMedida(), p.getContenido(), PeticionTienda.conDescuento(p),
                p.getCantidadDisponible(), PeticionTienda.entero(p.getIva()), p.getCategoriaNivel1(), p.getCategoriaNivel1Imagen(),
                p.getCategoriaNivel2(), p.getCategoriaNivel2Imagen(), p.getProveedorImagen(), p.getMarcaImagen(), p.getImpoconsumo(), p.getZona()));
    }
}
