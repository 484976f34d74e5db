/*
 * Single callback that receives payment method entries as a String array, declared with C-style
 * brackets.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

public interface interfaceMetodoPago {
    void metodosPago(String metodos[]);
}
