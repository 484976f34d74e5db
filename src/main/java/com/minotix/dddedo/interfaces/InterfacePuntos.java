/*
 * A dialog callback that takes a message string, plus a validaPuntos step with no arguments.
 */
package com.minotix.dddedo.interfaces;

public interface InterfacePuntos {

    void dialogoPuntos(String mensaje);
    void validaPuntos();

}
