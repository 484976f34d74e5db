package com.minotix.dddedo.pojo.ConsultaFactura;

import com.minotix.dddedo.pojo.PagarFact.AutenticacionPagarFact;

/**
 * Autenticacion de la consulta de una factura: los mismos campos que la del pago.
 */
public class AutenticacionConsultaFact extends AutenticacionPagarFact {
}
