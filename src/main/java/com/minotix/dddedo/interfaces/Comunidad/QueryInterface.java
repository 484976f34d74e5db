/*
 * Single callback that receives query result data as a raw String through respuestaQR.
 */
package com.minotix.dddedo.interfaces.Comunidad;

public interface QueryInterface {
    void respuestaQR(String queryData);
}
