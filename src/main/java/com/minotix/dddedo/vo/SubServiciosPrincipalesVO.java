package com.minotix.dddedo.vo;

import java.io.Serializable;

/**
 * Servicio principal/derivado del menu (lista guardada en Singleton).
 */
public class SubServiciosPrincipalesVO implements Serializable {
}
