package com.minotix.dddedo.vo;

/**
 * Un proveedor dentro de una seccion de CatProveedores.
 */
public class SingleItemProveedor {
}
