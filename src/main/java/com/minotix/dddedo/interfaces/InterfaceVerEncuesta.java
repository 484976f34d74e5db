/*
 * Two callbacks: volverEncuestas with no arguments, and mostarDialogo given a String-to-String
 * map.
 */
package com.minotix.dddedo.interfaces;

import java.util.HashMap;

public interface InterfaceVerEncuesta {
    void volverEncuestas();
    void mostarDialogo(HashMap<String,String> rta);
}
