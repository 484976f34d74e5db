package com.minotix.dddedo.Servicios.ServiciosEcommerce;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.minotix.dddedo.interfaces.SaldoResumenInterface;
import com.minotix.dddedo.vo.dedoBonosVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Trae los bonos de la tienda para sus pedidos y los entrega en la lista dada.
 */
public class AsyncTaskDedoBonoPedidos extends AsyncTask<Void, Void, List<dedoBonosVO>> {

    private final Activity activity;
    private final ArrayList<dedoBonosVO> bonos;
    private final SaldoResumenInterface interfaz;

    public AsyncTaskDedoBonoPedidos(Activity activity, ArrayList<dedoBonosVO> bonos, SaldoResumenInterface interfaz) {
        this.activity = activity;
        this.bonos = bonos;
        this.interfaz = interfaz;
    }

    @Override
    protected List<dedoBonosVO> doInBackground(Void... voids) {
        try {
            return PeticionTienda.GSON.fromJson(PeticionTienda.post("Bonos", PeticionTienda.usuario(activity)), new TypeToken<List<dedoBonosVO>>() {}.getType());
        } catch (Exception e) {
            Log.e("AsyncTaskDedoBonoPedidos", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<dedoBonosVO> lista) {
        // La pantalla que pidio los bonos ya no esta (se salio de la pestana antes de la respuesta).
        if (lista == null || interfaz instanceof Fragment && !((Fragment) interfaz).isAdded()) return;
        bonos.clear();
        bonos.addAll(lista);
        interfaz.muestraDedoBono(bonos);
    }
}
