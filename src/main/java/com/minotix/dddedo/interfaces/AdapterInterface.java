/*
 * Single callback that receives one ServiciosVO through realizaIntent.
 */
package com.minotix.dddedo.interfaces;

import com.minotix.dddedo.vo.ServiciosVO;

public interface AdapterInterface {
    void realizaIntent(ServiciosVO objetoResultado);
}
