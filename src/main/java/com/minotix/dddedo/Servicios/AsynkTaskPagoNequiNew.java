package com.minotix.dddedo.Servicios;

import android.content.Context;

import com.minotix.dddedo.interfaces.PagNequi;
import com.minotix.dddedo.util.Constans;

import java.util.HashMap;

/**
 * Solicitud de pago desde una linea Nequi. La respuesta siempre trae "codigoQR" (el texto "null"
 * cuando el servicio no entrega uno), que la pantalla muestra como codigo QR.
 */
public class AsynkTaskPagoNequiNew extends TareaNequi {

    public AsynkTaskPagoNequiNew(Context context, String json, PagNequi pantalla) {
        super(Constans.API_URL_NEQUI + "Pago/", json, pantalla);
    }

    @Override
    protected void entregar(HashMap<String, String> respuesta) {
        if (respuesta.get("codigoQR") == null) respuesta.put("codigoQR", "null");
        super.entregar(respuesta);
    }
}
