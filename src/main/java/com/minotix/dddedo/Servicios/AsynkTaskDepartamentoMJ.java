/*
 * Loads the issuing departments for the registration screen into a list shared with its spinner
 * adapter. doInBackground fetches a list of maps from Departamentos/ through
 * TareaServicio.consultarLista. onPostExecute rebuilds the list with a help row first, refreshes
 * the adapter and reports a code through FinalizaTarea so the caller can continue.
 */
package com.minotix.dddedo.Servicios;

import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ActivityRegistroMiJugada;
import com.minotix.dddedo.adapter.AdapterDepartamentosMJ;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.vo.DepartamentoVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Trae los departamentos de expedicion (MiJugada) al spinner, despues de la fila de ayuda (codigo
 * "0"), y entrega el codigo de la fila seleccionada para pedir sus municipios.
 */
public class AsynkTaskDepartamentoMJ extends AsyncTask<Void, Void, List<HashMap<String, String>>> {

    /**
     * Callback run once the list has been rebuilt. It receives the code taken from row 0.
     */
    public interface FinalizaTarea {
        void finalizaProceso(String idDepartamento);
    }

    private final ActivityRegistroMiJugada activity;
    private final ArrayList<DepartamentoVO> departamentos;
    private final String json;
    private final AdapterDepartamentosMJ adapter;
    private final FinalizaTarea finalizaTarea;

    public AsynkTaskDepartamentoMJ(ActivityRegistroMiJugada activity, ArrayList<DepartamentoVO> departamentos, String json,
                                   AdapterDepartamentosMJ adapter, FinalizaTarea finalizaTarea) {
        this.activity = activity;
        this.departamentos = departamentos;
        this.json = json;
        this.adapter = adapter;
        this.finalizaTarea = finalizaTarea;
    }

    @Override
    protected void onPreExecute() {
        activity.showProgressDialog();
    }

    @Override
    protected List<HashMap<String, String>> doInBackground(Void... voids) {
        try {
            return TareaServicio.consultarLista(Constans.API_URL_CIUDADES_MJ + "Departamentos/", json);
        } catch (Exception e) {
            Log.e("DepartamentoMJ", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<HashMap<String, String>> lista) {
        activity.dismissProgressDialog();
        // A null list means the fetch threw. The screen shows the no-connection message, and the
        // old rows stay as they were.
        if (lista == null) {
            activity.showMensaje(activity.getString(R.string.sin_cnx));
            return;
        }
        // The list is cleared before refilling, so a repeated run does not stack rows, and the
        // help row with code "0" always sits at index 0.
        departamentos.clear();
        departamentos.add(new DepartamentoVO("0", "Departamento de expedicion"));
        // Each map needs "id" and "nombre". For example, a reply with three departments gives four
        // rows: the help row plus three.
        for (HashMap<String, String> m : lista) departamentos.add(new DepartamentoVO(m.get("id"), m.get("nombre")));
        adapter.notifyDataSetChanged();
        // Index 0 is always the help row just added, so the code passed here is the one that row
        // was built with, not a department from the reply.
        finalizaTarea.finalizaProceso(departamentos.get(0).getCodigoMunicipio());
    }
}
