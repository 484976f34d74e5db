/*
 * Shows the store's community rewards in a RecyclerView that a background Firestore query fills.
 * onCreateView builds an empty list and an adapter over it, and encodes the user's code as JSON.
 * It then starts AsyncTaskConsultasFirestoreCupon in MODO_RECOMPENSAS with that list, the adapter
 * and this fragment. The fragment serves as the CategoriasInterface callback: it shows or hides a
 * blocking progress dialog and toggles the empty-state text.
 */
package com.minotix.dddedo.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosComunidad.AsyncTaskConsultasFirestoreCupon;
import com.minotix.dddedo.adapter.AdapterConsultasFirestoreCupon;
import com.minotix.dddedo.interfaces.Ecommerce.CategoriasInterface;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.CodigoPublicidad;
import com.minotix.dddedo.vo.TipoRecompensaCupon;

import java.util.ArrayList;

/**
 * Premios de la tienda en la comunidad: una tarjeta por tipo de recompensa (referidos, redencion,
 * cupones), o un aviso cuando aun no tiene ninguna.
 */
public class new_mispremiosFragment extends Fragment implements CategoriasInterface {

    /**
     * The same instance goes to the adapter and to the query task, so both work on one list.
     * Assigning a new list here would detach it from them.
     */
    private ArrayList<TipoRecompensaCupon> recompensas;
    private TextView txtSinPremios;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.new_fragment_mispremios, container, false);
        txtSinPremios = v.findViewById(R.id.txtSinPremios);
        progressDialog = new ProgressDialog(getContext());
        recompensas = new ArrayList<>();
        AdapterConsultasFirestoreCupon adapter = new AdapterConsultasFirestoreCupon(getActivity(), recompensas, 0);
        RecyclerView recyclerPremios = v.findViewById(R.id.recyclerPremios);
        recyclerPremios.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerPremios.setAdapter(adapter);

        CodigoPublicidad codigo = new CodigoPublicidad();
        // The code comes from the logged-in user's id stored in shared preferences. That value
        // must parse as an int, otherwise Integer.valueOf throws NumberFormatException and no view
        // is returned.
        codigo.setCodigo(Utils.generarCod(Integer.valueOf(SharedPreferencesDDDEDO.getDatosUsuario(getContext()).get(Constans.MAP_IDUSUARIO))));
        // Because of excludeFieldsWithoutExposeAnnotation, only CodigoPublicidad fields marked
        // @Expose are written to the JSON.
        String json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(codigo);
        // The fragment itself is passed as the callback target, so the three methods below are how
        // it gets progress and result notice.
        new AsyncTaskConsultasFirestoreCupon(getActivity(), json, null, this, AsyncTaskConsultasFirestoreCupon.MODO_RECOMPENSAS, recompensas, adapter).execute();
        return v;
    }

    @Override
    public void validarData(Boolean hayPremios) {
        // True hides the no-prizes text and false shows it. A null Boolean would throw
        // NullPointerException on unboxing.
        txtSinPremios.setVisibility(hayPremios ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        // Both touch-outside and back cancellation are turned off, so the dialog stays until
        // dismissProgressDialog runs.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        // The null and isShowing checks make a call without a matching show, or a repeated call,
        // do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
