/*
 * Gets the answers to one question through the TareaLista hooks. The progress dialog is shown and
 * hidden on the activity. consultar sends the stored JSON with the key "RESPUESTAS" and the
 * PreguntasRespuestasVO array type. notificar refreshes the answers adapter.
 */
package com.minotix.dddedo.Servicios;

import com.minotix.dddedo.activities.ActivityPreguntasRespuestas;
import com.minotix.dddedo.adapter.AdapterPreguntasRespuestas;
import com.minotix.dddedo.vo.PreguntasRespuestasVO;

import java.util.List;

/**
 * Trae las respuestas a la pregunta elegida (Preguntas{Seccion, Pregunta}, ServicioTx "5").
 * El "1" que pasa la pantalla no cambia la consulta.
 */
public class AsynktaskPreguntasRespuestas extends TareaLista<PreguntasRespuestasVO> {

    private final String json;
    private final ActivityPreguntasRespuestas activity;
    private final AdapterPreguntasRespuestas adapter;

    /**
     * The opcion argument is neither stored nor read afterwards, so only json shapes the request.
     */
    public AsynktaskPreguntasRespuestas(ActivityPreguntasRespuestas activity, String json, String opcion, List<PreguntasRespuestasVO> listServicios, AdapterPreguntasRespuestas adapter) {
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
    protected List<PreguntasRespuestasVO> consultar() throws Exception {
        // The key "RESPUESTAS" and the element array type are the only things that set this query
        // apart from the other question lookups.
        return Transacciones.lista(json, "RESPUESTAS", PreguntasRespuestasVO[].class);
    }

    @Override
    protected void notificar() {
        adapter.notifyDataSetChanged();
    }
}
