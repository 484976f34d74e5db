/*
 * Single callback that delivers two lists, notifications and message totals, together with a
 * boolean flag named mostartMensajes.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import com.minotix.dddedo.vo.notificacionTotalVO;
import com.minotix.dddedo.vo.notificacionesVO;

import java.util.ArrayList;

public interface NotificacionesInterface {
    void cargarNotificaciones(ArrayList<notificacionesVO> response, ArrayList<notificacionTotalVO> responseMensajes, boolean mostartMensajes);
}
