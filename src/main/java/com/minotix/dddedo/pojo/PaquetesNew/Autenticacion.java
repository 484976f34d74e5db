package com.minotix.dddedo.pojo.PaquetesNew;

import com.minotix.dddedo.pojo.PagarFact.AutenticacionPagarFact;

/**
 * Autenticacion de la consulta de paquetes: celular, PIN cifrado, token e IMEI.
 */
public class Autenticacion extends AutenticacionPagarFact {
}
