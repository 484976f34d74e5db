/*
 * Progress toggles, three steps that each take a String map (response dialog, confirmation dialog
 * and invoice payment), and cerrarSesion with no arguments.
 */
package com.minotix.dddedo.interfaces;

import java.util.HashMap;

public interface RecaudoManual {

    void showProgressDialog();
    void dismissProgressDialog();
    void openDialogRespuestaServicio(HashMap<String,String> respuesta);
    void openDialogConfirmacion(HashMap<String,String> confiRecarga);
    void pagarFactura(HashMap<String,String> confiPago);
    void cerrarSesion();

}
