/*
 * Single callback that returns a boxed Boolean result to the implementer; the value can be null.
 */
package com.minotix.dddedo.interfaces;

public interface InterfaceDireccion {
    void retornoPedido(Boolean response);
}
