/*
 * Single callback that hands one SubServiciosPrincipalesVO to the implementer through
 * realizaIntent.
 */
package com.minotix.dddedo.interfaces;

import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;

public interface AdapterMenuNew {
    void realizaIntent(SubServiciosPrincipalesVO sub);
}
