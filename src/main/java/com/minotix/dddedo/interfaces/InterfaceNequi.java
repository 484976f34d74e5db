/*
 * Progress toggles plus a response callback that takes a String map; PagNequi and RecNequi each
 * extend it.
 */
package com.minotix.dddedo.interfaces;

import java.util.HashMap;

public interface InterfaceNequi {

    void showProgressDialog();
    void dismissProgressDialog();
    void openDialogRespuestaServicio(HashMap<String,String> datos);

}
