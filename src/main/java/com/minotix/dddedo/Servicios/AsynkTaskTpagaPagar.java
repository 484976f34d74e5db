/*
 * Sends a Tpaga wallet recharge to Tpaga/Recarga/ through TareaServicio. It works through the
 * TpagaBilletera interface rather than a concrete activity, so any screen that implements it can
 * show the progress dialog and receive the response map unchanged.
 */
package com.minotix.dddedo.Servicios;

import android.content.Context;

import com.minotix.dddedo.interfaces.TpagaBilletera;
import com.minotix.dddedo.util.Constans;

import java.util.HashMap;

/**
 * Recarga a una billetera Tpaga con la clave (OTP) del cliente.
 */
public class AsynkTaskTpagaPagar extends TareaServicio {

    private final TpagaBilletera pantalla;

    public AsynkTaskTpagaPagar(Context context, String json, TpagaBilletera pantalla) {
        super(Constans.API_URL_SERVICIOS + "Tpaga/Recarga/", json);
        this.pantalla = pantalla;
    }

    @Override
    protected void mostrarProgreso() {
        pantalla.showProgressDialog();
    }

    @Override
    protected void ocultarProgreso() {
        pantalla.dismissProgressDialog();
    }

    @Override
    protected void entregar(HashMap<String, String> respuesta) {
        pantalla.openDialogRespuestaServicio(respuesta);
    }
}
