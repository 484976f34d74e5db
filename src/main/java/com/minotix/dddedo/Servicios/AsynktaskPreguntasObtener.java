/*
 * Gets the questions of one section and hands them to the screen's list through the TareaLista
 * hooks. The progress hooks go to the activity. consultar sends the stored JSON through
 * Transacciones.lista with the key "PREGUNTAS" and the PreguntasObtenerVO array type. notificar
 * tells the adapter to redraw.
 */
package com.minotix.dddedo.Servicios;

import com.minotix.dddedo.activities.ActivityPreguntasObtener;
import com.minotix.dddedo.adapter.AdapterPreguntasObtener;
import com.minotix.dddedo.vo.PreguntasObtenerVO;

import java.util.List;

/**
 * Trae las preguntas de la seccion elegida (Preguntas{Seccion, Pregunta "0"}, ServicioTx "5").
 */
public class AsynktaskPreguntasObtener extends TareaLista<PreguntasObtenerVO> {

    /**
     * Request body built by the screen; it is sent unchanged on each query.
     */
    private final String json;
    private final ActivityPreguntasObtener activity;
    private final AdapterPreguntasObtener adapter;

    /**
     * The same list goes to the base class, and the adapter is kept so notificar can refresh it.
     */
    public AsynktaskPreguntasObtener(ActivityPreguntasObtener activity, String json, List<PreguntasObtenerVO> listServicios, AdapterPreguntasObtener adapter) {
        super(activity, listServicios);
        this.json = json;
        this.activity = activity;
        this.adapter = adapter;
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
    protected List<PreguntasObtenerVO> consultar() throws Exception {
        return Transacciones.lista(json, "PREGUNTAS", PreguntasObtenerVO[].class);
    }

    @Override
    protected void notificar() {
        adapter.notifyDataSetChanged();
    }
}
