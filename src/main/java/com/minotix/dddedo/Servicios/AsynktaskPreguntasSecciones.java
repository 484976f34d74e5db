/*
 * Gets the FAQ sections through the TareaLista hooks. The activity shows and hides the progress
 * dialog. consultar passes the stored JSON to Transacciones.lista with the key "SECCIONES" and the
 * preguntasVO array type. notificar redraws the sections adapter.
 */
package com.minotix.dddedo.Servicios;

import com.minotix.dddedo.activities.ActivityPreguntas;
import com.minotix.dddedo.adapter.AdadpterSeccionesPreguntas;
import com.minotix.dddedo.vo.preguntasVO;

import java.util.List;

/**
 * Trae las secciones de preguntas frecuentes (Preguntas{Seccion "0", Pregunta "0"}, ServicioTx "5").
 * El "1" que pasa la pantalla no cambia la consulta.
 */
public class AsynktaskPreguntasSecciones extends TareaLista<preguntasVO> {

    private final String json;
    private final ActivityPreguntas activity;
    private final AdadpterSeccionesPreguntas adapter;

    /**
     * opcion is accepted for the screen's call but not kept, so the request depends on json alone.
     */
    public AsynktaskPreguntasSecciones(ActivityPreguntas activity, String json, String opcion, List<preguntasVO> listServicios, AdadpterSeccionesPreguntas adapter) {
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
    protected List<preguntasVO> consultar() throws Exception {
        // Any exception thrown here goes out through the throws clause to the TareaLista base.
        return Transacciones.lista(json, "SECCIONES", preguntasVO[].class);
    }

    @Override
    protected void notificar() {
        adapter.notifyDataSetChanged();
    }
}
