package com.minotix.dddedo.Servicios;

import android.content.Context;
import android.os.AsyncTask;

import com.minotix.dddedo.util.Utils;

import java.util.List;

/**
 * Consulta una lista en segundo plano, la agrega a la lista que muestra la pantalla y avisa al
 * adaptador; un rechazo o un error se muestra en un toast. Cada tarea pone su consulta y el
 * dialogo de progreso de su pantalla.
 */
abstract class TareaLista<T> extends AsyncTask<Void, Void, List<T>> {

    protected final Context context;
    private final List<T> lista;
    private String error;

    TareaLista(Context context, List<T> lista) {
        this.context = context;
        this.lista = lista;
    }

    protected abstract List<T> consultar() throws Exception;

    protected void mostrarProgreso() {
    }

    protected void ocultarProgreso() {
    }

    /** notifyDataSetChanged del adaptador de la pantalla. */
    protected abstract void notificar();

    @Override
    protected void onPreExecute() {
        mostrarProgreso();
    }

    @Override
    protected List<T> doInBackground(Void... voids) {
        try {
            return consultar();
        } catch (Exception e) {
            error = Transacciones.error(context, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<T> datos) {
        ocultarProgreso();
        if (datos == null) {
            Utils.toastGenerico(context, error);
            return;
        }
        lista.addAll(datos);
        notificar();
    }
}
