/*
 * Progress dialog toggles, plus validarData, which receives a boxed Boolean that may be null.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

public interface CategoriasInterface {

    void showProgressDialog();
    void dismissProgressDialog();
    void validarData(Boolean data);
}
