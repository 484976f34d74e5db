/*
 * Fetches the customer service lines through the TareaLista hooks with the key "LINEAS". One task
 * serves two screens: each constructor wraps its adapter's notifyDataSetChanged in a Runnable, and
 * notificar runs it.
 */
package com.minotix.dddedo.Servicios;

import android.app.Activity;

import com.minotix.dddedo.adapter.AdapterLineas;
import com.minotix.dddedo.adapter.AdapterWhatsApp;
import com.minotix.dddedo.vo.whastappVO;

import java.util.List;

/**
 * Trae las lineas de atencion al cliente (ServicioTx "6") para la grilla de lineas o la lista de
 * WhatsApp.
 */
public class AsynktaskWhatsApp extends TareaLista<whastappVO> {

    private final String json;
    /**
     * Lets either adapter type be refreshed through one field without a shared adapter type.
     */
    private final Runnable notificar;

    /**
     * The overloads differ only in the adapter type; json and the list are handled the same way.
     */
    public AsynktaskWhatsApp(Activity activity, String json, List<whastappVO> listServicios, AdapterLineas adapter) {
        super(activity, listServicios);
        this.json = json;
        notificar = adapter::notifyDataSetChanged;
    }

    public AsynktaskWhatsApp(Activity activity, String json, List<whastappVO> listServicios, AdapterWhatsApp adapter) {
        super(activity, listServicios);
        this.json = json;
        notificar = adapter::notifyDataSetChanged;
    }

    @Override
    protected List<whastappVO> consultar() throws Exception {
        return Transacciones.lista(json, "LINEAS", whastappVO[].class);
    }

    @Override
    protected void notificar() {
        notificar.run();
    }
}
