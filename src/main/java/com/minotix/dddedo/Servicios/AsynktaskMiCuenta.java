/*
 * Loads the Mi Cuenta menu options into a caller-owned list through TareaLista, which receives the
 * Activity and the list. This class supplies the query, the optional fragment progress dialog and
 * the adapter refresh.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;

import com.minotix.dddedo.adapter.AdapterMenuMiCuenta;
import com.minotix.dddedo.fragment.new_MicuentaFragment;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;

import java.util.List;

/**
 * Trae las opciones del menu Mi Cuenta (servicio principal "4") y llena la grilla.
 */
public class AsynktaskMiCuenta extends TareaLista<SubServiciosPrincipalesVO> {

    /**
     * Not final, because the fragment constructor sets it after delegating to the Activity
     * constructor. It stays null when built from an Activity, which turns off the progress hooks.
     */
    private new_MicuentaFragment fragment;
    private final AdapterMenuMiCuenta adapter;

    public AsynktaskMiCuenta(new_MicuentaFragment fragment, List<SubServiciosPrincipalesVO> listServicios, AdapterMenuMiCuenta adapter) {
        // fragment.getActivity() is null while the fragment is not attached, so this constructor
        // needs an attached fragment.
        this(fragment.getActivity(), listServicios, adapter);
        this.fragment = fragment;
    }

    public AsynktaskMiCuenta(Activity activity, List<SubServiciosPrincipalesVO> listServicios, AdapterMenuMiCuenta adapter) {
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
        return Transacciones.menu(context, "4");
    }

    @Override
    protected void notificar() {
        adapter.notifyDataSetChanged();
    }
}
