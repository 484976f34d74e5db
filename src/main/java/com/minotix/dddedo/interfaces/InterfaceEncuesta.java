/*
 * Single callback that hands one encuestasVO to the implementer through intentEncuestas.
 */
package com.minotix.dddedo.interfaces;

import com.minotix.dddedo.vo.encuestasVO;

public interface InterfaceEncuesta {
    void intentEncuestas(encuestasVO encuesta);
}
