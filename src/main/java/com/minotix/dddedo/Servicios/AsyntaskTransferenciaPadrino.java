/*
 * Sends the sponsor's balance transfer JSON to the transactions API through TareaServicio. The
 * screen then returns to the menu with a title chosen from the response code and with the
 * service's text.
 */
package com.minotix.dddedo.Servicios;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ActivityTransferenciasPadrino;
import com.minotix.dddedo.util.Constans;

import java.util.HashMap;

/**
 * Transferencia de saldo del padrino a otra tienda (servicio de transacciones).
 */
public class AsyntaskTransferenciaPadrino extends TareaServicio {

    private final ActivityTransferenciasPadrino activity;

    public AsyntaskTransferenciaPadrino(ActivityTransferenciasPadrino activity, String json) {
        // The base API URL is used as it stands, with no path appended.
        super(Constans.API_URL, json);
        this.activity = activity;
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
        // Only the exact code "0" counts as success. For example "0" selects
        // titulo_dia_senor_aliado, while "05" or a missing code selects titulo_salio_mal.
        boolean exitosa = "0".equals(respuesta.get(Constans.CODIGO_RTA));
        activity.volverMenu(activity.getString(exitosa ? R.string.titulo_dia_senor_aliado : R.string.titulo_salio_mal),
                respuesta.get(Constans.RTA_SERV));
    }
}
