/*
 * Just the show and dismiss progress dialog pair, which InterfaceOperadorNuevo extends.
 */
package com.minotix.dddedo.interfaces;

public interface GenericInterface {

    void showProgressDialog();
    void dismissProgressDialog();

}
