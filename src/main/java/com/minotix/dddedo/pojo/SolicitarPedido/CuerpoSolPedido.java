/*
 * Builds the body of an order request. It holds the user, an external reference, delivery date,
 * hour and instructions, and the payment method. It also carries three lists: vouchers, promotions
 * and suppliers, each supplier with its own products. Gson writes everything under the annotated
 * keys. Each list is nested as a JSON array of the corresponding objects.
 */
package com.minotix.dddedo.pojo.SolicitarPedido;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Cuerpo de la solicitud de pedido: datos de entrega, bonos, promociones y productos por proveedor.
 */
public class CuerpoSolPedido {

    @SerializedName("usuario")
    @Expose
    private String usuario;
    @SerializedName("referenciaExterna")
    @Expose
    private String referenciaExterna;
    /**
     * Delivery date and hour are separate free-form strings. No format or range is checked here.
     */
    @SerializedName("fechaEntrega")
    @Expose
    private String fechaEntrega;
    @SerializedName("horaEntrega")
    @Expose
    private String horaEntrega;
    @SerializedName("instruccion")
    @Expose
    private String instruccion;
    @SerializedName("metodoPago")
    @Expose
    private String metodoPago;
    /**
     * Each list setter keeps the reference it receives rather than a copy, so later changes the
     * caller makes to the list show up at serialization time. A null list is omitted under Gson's
     * defaults, while an empty list is written as [].
     */
    @SerializedName("bonos")
    @Expose
    private List<BonosPedido> bonos;
    @SerializedName("promociones")
    @Expose
    private List<PromocionesPedido> promociones;
    /**
     * Products are grouped by supplier through Proveedores, giving an array of supplier objects
     * each with its own "producto" array.
     */
    @SerializedName("proveedores")
    @Expose
    private List<Proveedores> proveedores;

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public void setReferenciaExterna(String referenciaExterna) {
        this.referenciaExterna = referenciaExterna;
    }

    public void setFechaEntrega(String fechaEntrega) {
        this.fechaEntrega = fechaEntrega;
    }

    public void setHoraEntrega(String horaEntrega) {
        this.horaEntrega = horaEntrega;
    }

    public void setInstruccion(String instruccion) {
        this.instruccion = instruccion;
    }

    public void setMetodoPago(String metodoPago) {
        this.metodoPago = metodoPago;
    }

    public void setBonos(List<BonosPedido> bonos) {
        this.bonos = bonos;
    }

    public void setPromociones(List<PromocionesPedido> promociones) {
        this.promociones = promociones;
    }

    public void setProveedores(List<Proveedores> proveedores) {
        this.proveedores = proveedores;
    }
}
