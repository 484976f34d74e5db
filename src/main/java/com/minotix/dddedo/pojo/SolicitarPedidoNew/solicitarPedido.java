/*
 * Builds a flat order request that the whole object sends by itself. It reuses Producto and
 * PromocionesPedido from the SolicitarPedido package. Compared with CuerpoSolPedido it adds
 * "canal", has no "referenciaExterna" or "bonos", and lists products directly instead of grouping
 * them by supplier.
 */
package com.minotix.dddedo.pojo.SolicitarPedidoNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minotix.dddedo.pojo.SolicitarPedido.Producto;
import com.minotix.dddedo.pojo.SolicitarPedido.PromocionesPedido;
import java.util.List;

/**
 * Solicitud de pedido que se envia al servidor: entrega, promociones y productos del carrito.
 */
public class solicitarPedido {

    /**
     * The channel sits in the body itself, since this request has no separate header object.
     */
    @SerializedName("canal")
    @Expose
    private String canal;
    @SerializedName("usuario")
    @Expose
    private String usuario;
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
    @SerializedName("promociones")
    @Expose
    private List<PromocionesPedido> promociones;
    /**
     * A single flat product array. Unlike CuerpoSolPedido, there is no per-supplier wrapper, and
     * the list is stored by reference, not copied.
     */
    @SerializedName("producto")
    @Expose
    private List<Producto> producto;

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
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

    public void setPromociones(List<PromocionesPedido> promociones) {
        this.promociones = promociones;
    }

    public void setProducto(List<Producto> producto) {
        this.producto = producto;
    }
}
