/*
 * Same four callbacks as MasVendidosInterface: progress toggles, an int count check and a boxed
 * Boolean flag.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

public interface PreciosEspInterface {

    void showProgressDialog();
    void dismissProgressDialog();
    void validaNohayDatos(int conteo);
    void convertTrue(Boolean contieneDatos);

}
