package com.minotix.dddedo.Servicios;

import com.minotix.dddedo.activities.HomeActivity;

import java.util.HashMap;

/**
 * Compra la oferta del canal de seguros ("apikey&idoferta&ipcliente") y muestra la respuesta.
 */
public class AsynkTaskCanalSegurosComprar extends AsynkTaskCanalSeguros {

    public AsynkTaskCanalSegurosComprar(HomeActivity homeActivity, String consulta) {
        super(homeActivity, consulta, "comprar");
    }

    @Override
    protected void entregar(HashMap<String, String> respuesta) {
        homeActivity.openDialogRespuestaServicio(respuesta);
    }
}
