/*
 * Groups a supplier id with the list of products ordered from it. This is the element type of the
 * "proveedores" array in CuerpoSolPedido.
 */
package com.minotix.dddedo.pojo.SolicitarPedido;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Los productos de un proveedor en la solicitud de pedido.
 */
public class Proveedores {

    @SerializedName("proveedor")
    @Expose
    private String proveedor;
    /**
     * The JSON key is singular ("producto") even though the value is a list.
     */
    @SerializedName("producto")
    @Expose
    private List<Producto> producto;

    public void setProveedor(String proveedor) {
        this.proveedor = proveedor;
    }

    public void setProducto(List<Producto> producto) {
        this.producto = producto;
    }
}
