/*
 * Progress dialog toggles, plus a callback that receives a service response as a String-to-String
 * map.
 */
package com.minotix.dddedo.interfaces;

import java.util.HashMap;

public interface DigitNumRecarga {

    void showProgressDialog();
    void dismissProgressDialog();
    void openDialogRespuestaServicio(HashMap<String,String> confiRecarga);

}
