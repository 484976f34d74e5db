package com.minotix.dddedo.Servicios;

import com.minotix.dddedo.activities.HomeActivity;
import com.minotix.dddedo.util.Constans;

import java.util.HashMap;

/**
 * Rechaza la oferta del canal de seguros ("apikey&idoferta&codigogrupo") y avisa con un toast.
 */
public class AsynkTaskCanalSegurosCancelar extends AsynkTaskCanalSeguros {

    public AsynkTaskCanalSegurosCancelar(HomeActivity homeActivity, String consulta) {
        super(homeActivity, consulta, "cancelar");
    }

    @Override
    protected void entregar(HashMap<String, String> respuesta) {
        homeActivity.showToast(respuesta.get(Constans.RTA_SERV));
    }
}
