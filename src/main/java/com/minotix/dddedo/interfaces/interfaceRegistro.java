/*
 * Progress toggles plus openDialog, which receives a telephone string.
 */
package com.minotix.dddedo.interfaces;

public interface interfaceRegistro {

    void showProgressDialog();
    void dismissProgressDialog();
    void openDialog(String telefono);

}
