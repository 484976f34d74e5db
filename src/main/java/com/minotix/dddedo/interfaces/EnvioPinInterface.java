/*
 * Progress toggles, a message callback that carries an int count, and a return-to-login step given
 * a phone number.
 */
package com.minotix.dddedo.interfaces;

public interface EnvioPinInterface {
    void showProgressDialog();
    void dismissProgressDialog();
    void envioMensaje(String mensaje, int cantDDe);
    void volverLogin(String numeroTel);
}
