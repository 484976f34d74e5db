/*
 * Progress toggles plus an int count check and a boxed Boolean flag, matching PreciosEspInterface.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

public interface ProductosInterface {

    void showProgressDialog();
    void dismissProgressDialog();
    void validaNohayDatos(int conteo);
    void convertTrue(Boolean contieneDatos);

}
