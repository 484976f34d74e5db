/*
 * Single callback that hands one MediosPagoVO to the implementer through realizaIntent.
 */
package com.minotix.dddedo.interfaces;

import com.minotix.dddedo.vo.MediosPagoVO;

public interface MedioPago {
    void realizaIntent(MediosPagoVO objetoResultado);
}
