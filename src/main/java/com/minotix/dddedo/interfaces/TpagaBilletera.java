/*
 * Progress toggles, a wallet request step with no arguments, and a response dialog given a
 * String-to-String map.
 */
package com.minotix.dddedo.interfaces;

import java.util.HashMap;

public interface TpagaBilletera {
    void showProgressDialog();
    void dismissProgressDialog();
    void solBilleteraTpaga();
    void openDialogRespuestaServicio(HashMap<String,String> datos);
}
