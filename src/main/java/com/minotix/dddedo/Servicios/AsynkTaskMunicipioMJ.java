/*
 * Loads the municipalities of the department named in the caller's JSON body into the list behind
 * the city spinner, then refreshes its adapter. It shows no progress dialog and no error message.
 * On failure the previous entries stay.
 */
package com.minotix.dddedo.Servicios;

import android.os.AsyncTask;
import android.util.Log;

import com.minotix.dddedo.activities.ActivityRegistroMiJugada;
import com.minotix.dddedo.adapter.AdapterMunicipiosMJ;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.vo.MunicipioVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Trae los municipios del departamento pedido (MiJugada) al spinner de ciudad de expedicion.
 */
public class AsynkTaskMunicipioMJ extends AsyncTask<Void, Void, List<HashMap<String, String>>> {

    private final ArrayList<MunicipioVO> municipios;
    private final String json;
    private final AdapterMunicipiosMJ adapter;

    public AsynkTaskMunicipioMJ(ActivityRegistroMiJugada activity, ArrayList<MunicipioVO> municipios, String json, AdapterMunicipiosMJ adapter) {
        this.municipios = municipios;
        this.json = json;
        this.adapter = adapter;
    }

    @Override
    protected List<HashMap<String, String>> doInBackground(Void... voids) {
        try {
            return TareaServicio.consultarLista(Constans.API_URL_CIUDADES_MJ + "Municipios/", json);
        } catch (Exception e) {
            Log.e("MunicipioMJ", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<HashMap<String, String>> lista) {
        if (lista == null) return;
        // Cleared only after a successful fetch, so a new department's towns replace the old ones
        // instead of being appended.
        municipios.clear();
        // Built from each map's "id" and "nombre". An empty reply leaves the spinner with no
        // entries.
        for (HashMap<String, String> m : lista) municipios.add(new MunicipioVO(m.get("id"), m.get("nombre")));
        adapter.notifyDataSetChanged();
    }
}
