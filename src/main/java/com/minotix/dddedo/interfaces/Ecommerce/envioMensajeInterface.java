/*
 * Progress toggles plus validarData, which receives a String result rather than a Boolean.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

public interface envioMensajeInterface {
    void showProgressDialog();
    void dismissProgressDialog();
    void validarData(String data);
}
