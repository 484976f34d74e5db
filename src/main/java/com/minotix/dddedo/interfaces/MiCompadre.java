/*
 * Progress toggles plus a result callback that carries an error, a message and an int count.
 */
package com.minotix.dddedo.interfaces;

public interface MiCompadre {
    void showProgressDialog();
    void dismissProgressDialog();
    void retornoConsultarValorSugerido(String error, String mensaje, int cantDDe);
}
