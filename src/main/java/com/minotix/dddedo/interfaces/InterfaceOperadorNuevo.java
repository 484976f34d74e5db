/*
 * Adds to GenericInterface's progress toggles: armarJsonV3 given a number string, a message
 * display and a response dialog from a String map.
 */
package com.minotix.dddedo.interfaces;

import java.util.HashMap;

public interface InterfaceOperadorNuevo extends GenericInterface{

    void armarJsonV3(String numero);
    void showMensaje(String mensaje);
    void openDialogRespuestaServicio(HashMap<String,String> result);
}
