/*
 * Clears quantities, reports the current sku as a String, and returns an int from
 * goProductosAdicionales.
 */
package com.minotix.dddedo.interfaces;

public interface InterfacePromoMixta {

    void vaciarCantidades();
    String skuActual();
    int goProductosAdicionales();
}
