/*
 * Specialises TareaProductos for the PreciosEspeciales service, filtering by subcategoria and page
 * number. It fills in three hooks. mostrarProgreso and terminar drive the interface's progress
 * dialog. terminar also forwards whether the page had data. guardar maps each Producto into a
 * PreciosEspecProductsEntity row.
 */
package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;

import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.PreciosEspecProductsEntity;
import com.minotix.dddedo.interfaces.Ecommerce.PreciosEspInterface;
import com.minotix.dddedo.pojo.SolicitarPedido.Producto;

/**
 * Trae una pagina de los productos con precio especial y la guarda en la tabla PreciosEspecProducts.
 */
public class AsynkTaskConsultarPreciosEspec extends TareaProductos {

    private final PreciosEspInterface interfaz;

    public AsynkTaskConsultarPreciosEspec(Activity activity, String subCategoria, int pagina, PreciosEspInterface interfaz) {
        // The service name, the parameter name with its value, and the page are handed to
        // TareaProductos.
        super(activity, "PreciosEspeciales", "subcategoria", subCategoria, pagina);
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
        // PeticionTienda.entero. Every other field is copied from the product as it is, in the
        // order the entity constructor takes them.
        repository.getPreciosEspecProdRepository().add(new PreciosEspecProductsEntity(p.getNombre(), p.getProducto(), p.getImagen(), p.getDescripcion(), p.getProveedor(), p.getMarca(),
                p.getValor(), p.getDescuento(), p.getCantidad(), p.getUnidadMedida(), p.getContenido(), PeticionTienda.conDescuento(p),
                p.getCantidadDisponible(), PeticionTienda.entero(p.getIva()), p.getCategoriaNivel1(), p.getCategoriaNivel1Imagen(),
                p.getCategoriaNivel2(), p.getCategoriaNivel2Imagen(), p.getProveedorImagen(), p.getMarcaImagen(), p.getImpoconsumo(), p.getZona()));
    }
}
