/*
 * Callbacks for a coupon flow. Validation and redemption results each arrive with an error string,
 * a message string and an int count, and the other methods toggle progress and move between
 * dialogs or back to login.
 */
package com.minotix.dddedo.interfaces;

public interface DdeDescuento {

    void retornoDialogoDDeDescuento(String error);
    void retornoValidaCupon(String error, String mensaje, int cantDDe);
    void retornoRedimeCupon(String error, String mensaje, int cantDDe);
    void retornoDialogoConfirmarRedencionCupon();
    void showProgressDialog();
    void dismissProgressDialog();
    void retornarLogin();
    void llamarPrimerDialog();
}
