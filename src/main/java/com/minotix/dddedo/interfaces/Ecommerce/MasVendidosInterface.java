/*
 * Progress toggles plus two data checks: one receives an int count, the other a boxed Boolean
 * flag.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

public interface MasVendidosInterface {

    void showProgressDialog();
    void dismissProgressDialog();
    void validaNohayDatos(int conteo);
    void convertTrue(Boolean contieneDatos);

}
