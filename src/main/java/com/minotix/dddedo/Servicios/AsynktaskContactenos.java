/*
 * Loads the Contactenos menu options into a caller-owned list through TareaLista, which receives
 * the Activity and the list. This class supplies the query, the optional progress dialog and the
 * adapter refresh.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;

import com.minotix.dddedo.adapter.AdapterContactenos;
import com.minotix.dddedo.fragment.new_SoporteFragment;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;

import java.util.List;

/**
 * Trae las opciones del menu Contactenos (servicio principal "5") y llena la grilla.
 */
public class AsynktaskContactenos extends TareaLista<SubServiciosPrincipalesVO> {

    /**
     * Not final, because the fragment constructor sets it after delegating. It stays null when the
     * task is built from an Activity, and then the progress hooks do nothing.
     */
    private new_SoporteFragment fragment;
    private final AdapterContactenos adapter;

    public AsynktaskContactenos(new_SoporteFragment fragment, List<SubServiciosPrincipalesVO> listServicios, AdapterContactenos adapter) {
        // fragment.getActivity() is null while the fragment is not attached, so this constructor
        // needs an attached fragment.
        this(fragment.getActivity(), listServicios, adapter);
        this.fragment = fragment;
    }

    public AsynktaskContactenos(Activity activity, List<SubServiciosPrincipalesVO> listServicios, AdapterContactenos adapter) {
        super(activity, listServicios);
        this.adapter = adapter;
    }

    @Override
    protected void mostrarProgreso() {
        if (fragment != null) fragment.showProgressDialog();
    }

    @Override
    protected void ocultarProgreso() {
        if (fragment != null) fragment.dismissProgressDialog();
    }

    @Override
    protected List<SubServiciosPrincipalesVO> consultar() throws Exception {
        return Transacciones.menu(context, "5");
    }

    @Override
    protected void notificar() {
        adapter.notifyDataSetChanged();
    }
}
