/*
 * One method, validaCantidades, which returns a boolean check result to the caller.
 */
package com.minotix.dddedo.interfaces;

public interface InterfacePromoAdicional {
    boolean validaCantidades();
}
