/*
 * Adds a servicioPagoNequi step with no arguments to InterfaceNequi's progress and response
 * callbacks.
 */
package com.minotix.dddedo.interfaces;

public interface PagNequi extends InterfaceNequi {
    void servicioPagoNequi();

}
