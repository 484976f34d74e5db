/*
 * Builds a Nequi withdrawal request and sends it through the TareaServicio base to the "Retiro/"
 * path of the Nequi API. The JSON is assembled once in the constructor from the line, amount,
 * token and IMEI. The result is delivered back to RetiroNequiActivity. The progress hooks go to
 * the same activity.
 */
package com.minotix.dddedo.Servicios;

import com.google.gson.JsonObject;
import com.minotix.dddedo.activities.RetiroNequiActivity;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

/**
 * Retiro Nequi armado con la linea, el valor y el token sueltos; entrega a la pantalla el numero
 * de autorizacion, el mensaje y el codigo de la respuesta.
 */
public class AsynktaskRetiroNequi extends TareaServicio {

    private final RetiroNequiActivity activity;

    public AsynktaskRetiroNequi(RetiroNequiActivity activity, String linea, String valor, String token, String imei) {
        // The body is built by a static helper because the super call must come first and cannot
        // use instance fields.
        super(Constans.API_URL_NEQUI + "Retiro/", json(activity, linea, valor, token, imei));
        this.activity = activity;
    }

    /**
     * Nests the request as {cabecera:{canal,fecha,usuario,imei},
     * cuerpo:{destino:{linea,valor,token}}}; usuario is the logged-in phone number.
     */
    private static String json(RetiroNequiActivity activity, String linea, String valor, String token, String imei) {
        JsonObject cabecera = new JsonObject();
        cabecera.addProperty("canal", "App");
        // ".999" is appended to the date-time text from Utils.
        cabecera.addProperty("fecha", Utils.determinarFechaHora() + ".999");
        cabecera.addProperty("usuario", SharedPreferencesDDDEDO.getNumeroCelularLogin(activity));
        cabecera.addProperty("imei", imei);
        JsonObject destino = new JsonObject();
        destino.addProperty("linea", linea);
        // valor is sent as a JSON number. A non-numeric string throws NumberFormatException here,
        // during construction on the caller's thread, before the task exists.
        destino.addProperty("valor", Integer.parseInt(valor));
        destino.addProperty("token", token);
        JsonObject cuerpo = new JsonObject();
        cuerpo.add("destino", destino);
        JsonObject solicitud = new JsonObject();
        solicitud.add("cabecera", cabecera);
        solicitud.add("cuerpo", cuerpo);
        return solicitud.toString();
    }

    @Override
    protected void mostrarProgreso() {
        activity.showProgressDialog();
    }

    @Override
    protected void ocultarProgreso() {
        activity.dismissProgressDialog();
    }

    @Override
    protected void entregar(HashMap<String, String> respuesta) {
        // If numeroAutorizacion is missing from the reply, String.valueOf turns the null into the
        // text "null" rather than passing null on.
        activity.retornoRetiroNequi(String.valueOf(respuesta.get("numeroAutorizacion")), respuesta.get(Constans.RTA_SERV), respuesta.get(Constans.CODIGO_RTA));
    }
}
