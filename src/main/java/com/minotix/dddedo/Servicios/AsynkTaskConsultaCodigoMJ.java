package com.minotix.dddedo.Servicios;

import com.minotix.dddedo.activities.ActivityRetiroMiJugada;
import com.minotix.dddedo.util.Constans;

import java.util.HashMap;

/**
 * Primer paso del retiro MiJugada: consulta el codigo de retiro de la cuenta. Con un codigo valido
 * la pantalla pide confirmar el retiro (DIALOGO_CONFIRMACION); si no, muestra el error.
 */
public class AsynkTaskConsultaCodigoMJ extends TareaServicio {

    private final ActivityRetiroMiJugada activity;
    private final HashMap<String, String> datosRetiro;
    private final String dialogoExito;

    public AsynkTaskConsultaCodigoMJ(ActivityRetiroMiJugada activity, String json, HashMap<String, String> datosRetiro) {
        this(activity, json, datosRetiro, Constans.URL_CONSULTACODIGO_MJ, "DIALOGO_CONFIRMACION");
    }

    AsynkTaskConsultaCodigoMJ(ActivityRetiroMiJugada activity, String json, HashMap<String, String> datosRetiro, String ruta, String dialogoExito) {
        super(Constans.API_URL_MIJUGADA + ruta, json);
        this.activity = activity;
        this.datosRetiro = datosRetiro;
        this.dialogoExito = dialogoExito;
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
        String codigo = respuesta.get(Constans.CODIGO_RTA);
        datosRetiro.put(Constans.TIPO_DIALOGO, "0".equals(codigo) ? dialogoExito : "DIALOGO_ERROR");
        datosRetiro.put(Constans.CODIGO_RTA, codigo);
        datosRetiro.put(Constans.RTA_SERV, respuesta.get(Constans.RTA_SERV));
        // El valor total del retiro se toma de la consulta del codigo.
        if (dialogoExito.equals("DIALOGO_CONFIRMACION") && respuesta.containsKey(Constans.VLR_RETIRO_TOTAL)) datosRetiro.put(Constans.VLR_RETIRO_TOTAL, respuesta.get(Constans.VLR_RETIRO_TOTAL));
        activity.openDialogRespuestaServicio(datosRetiro);
    }
}
