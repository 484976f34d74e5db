package com.minotix.dddedo.vo;

/**
 * Datos de un compadre de la tienda (lista guardada en Singleton).
 */
public class DatosCompadreVO {
}
