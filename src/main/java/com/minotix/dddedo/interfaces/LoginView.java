/*
 * Progress toggles, a login call given a phone number and a password, and three steps with no
 * arguments: obtieneDatos, ingresoCorrecto and obtieneRoles.
 */
package com.minotix.dddedo.interfaces;

public interface LoginView {
    void showProgressDialog();
    void dismissProgressDialog();
    void login(String numeroTel, String password);
    void obtieneDatos();
    void ingresoCorrecto();
    void obtieneRoles();

}
