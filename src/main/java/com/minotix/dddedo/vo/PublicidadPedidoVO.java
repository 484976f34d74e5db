package com.minotix.dddedo.vo;

/**
 * Publicidad de pedidos del inicio anterior (HomeActivity solo guarda la lista).
 */
public class PublicidadPedidoVO {
}
