/*
 * Adds a confirmacionRecarga step with no arguments to InterfaceNequi's progress and response
 * callbacks.
 */
package com.minotix.dddedo.interfaces;

public interface RecNequi extends InterfaceNequi {
    void confirmacionRecarga();
}
