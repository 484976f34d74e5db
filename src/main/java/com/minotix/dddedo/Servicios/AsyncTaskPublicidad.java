/*
 * Fills the two hooks of TareaLista for the advertising popup: consultar fetches and parses the
 * ads, and notificar refreshes the popup adapter. The list given to the constructor goes to
 * TareaLista together with the activity, and the adapter is kept here only to be notified.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;

import com.google.gson.Gson;
import com.minotix.dddedo.adapter.AdapterPublicidad;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.vo.PublicidadVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Trae las publicidades vigentes para la tienda ({"codigo"}) y llena el popup de publicidad.
 */
public class AsyncTaskPublicidad extends TareaLista<PublicidadVO> {

    private final String json;
    private final AdapterPublicidad adapter;

    public AsyncTaskPublicidad(Activity activity, String json, List<PublicidadVO> publicidad, AdapterPublicidad adapter) {
        super(activity, publicidad);
        this.json = json;
        this.adapter = adapter;
    }

    @Override
    protected List<PublicidadVO> consultar() throws Exception {
        // Gson parses into an array, and copying that into an ArrayList gives a resizable list,
        // which Arrays.asList alone would not.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(Conexion.post(Constans.URL_9443 + "Publicidad/", json, Constans.STR_AUTORIZACION_DATAUSER), PublicidadVO[].class)));
    }

    @Override
    protected void notificar() {
        adapter.notifyDataSetChanged();
    }
}
