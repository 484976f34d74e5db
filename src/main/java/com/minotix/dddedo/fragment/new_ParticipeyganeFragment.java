/*
 * Lists campaigns in a vertical RecyclerView. onCreateView builds an empty list and adapter, then
 * enviaValidarPublicidad encodes a code derived from the stored user as JSON and starts
 * AsyncTaskParticipeygane with that same list and adapter. As the CategoriasInterface handed to
 * the adapter and task, the fragment switches between the content and empty-state layouts and
 * shows or hides the progress dialog. onDestroyView cancels the task and closes the dialog.
 */
package com.minotix.dddedo.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsyncTaskParticipeygane;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterParticipeygane;
import com.minotix.dddedo.interfaces.Ecommerce.CategoriasInterface;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.CodigoPublicidad;
import com.minotix.dddedo.vo.ParticipeyganeVO;

import java.util.ArrayList;
import java.util.HashMap;

public class new_ParticipeyganeFragment extends Fragment implements CategoriasInterface {
    private RecyclerView recyclerPromos;
    private AdapterParticipeygane adapterParticipeygane;
    private EcommerceRepository repository;
    private ImageView ivCard;
    private TextView txtTitulo;
    ArrayList<ParticipeyganeVO> campanas;
    private ProgressDialog progressDialog;
    private LinearLayout linearConInfo, linearSinInfo;
    private AsyncTaskParticipeygane taskParticipeygane;

    public new_ParticipeyganeFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_promociones, container, false);

        FirebaseAnalytics mFireb = FirebaseAnalytics.getInstance(getActivity());
        mFireb.logEvent("participeygane_dedo", null);

        repository = Utils.getInstanceRepository(getContext());
        progressDialog = new ProgressDialog(getContext());
        recyclerPromos = view.findViewById(R.id.recyclermasPromos);
        ivCard = view.findViewById(R.id.imgcart);
        txtTitulo = view.findViewById(R.id.txtTitulo);
        linearConInfo = view.findViewById(R.id.linearConInfo);
        linearSinInfo = view.findViewById(R.id.linearSinInfo);
        // The reused activity_promociones layout keeps its title hidden in this fragment.
        txtTitulo.setVisibility(View.GONE);
        repository = Utils.getInstanceRepository(getContext());
        campanas = new ArrayList<>();
        // The fragment itself is passed as the adapter's CategoriasInterface callback.
        adapterParticipeygane = new AdapterParticipeygane(getActivity(), campanas, this);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerPromos.setLayoutManager(linearLayoutManager);
        recyclerPromos.setHasFixedSize(true);
        recyclerPromos.setAdapter(adapterParticipeygane);
        enviaValidarPublicidad();
        return view;
    }

    public void enviaValidarPublicidad() {

        // Only fields marked @Expose are serialized, so any CodigoPublicidad field without that
        // annotation is left out of the JSON.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        HashMap<String, String> datosUsuario = SharedPreferencesDDDEDO.getDatosUsuario(getContext());
        String codigoPublicidad = null;
        // With no stored user data, the code stays null and Gson's default drops null fields,
        // giving "{}". Integer.valueOf throws NumberFormatException if "usuario" is missing or not
        // numeric.
        if (datosUsuario != null) {
            codigoPublicidad = Utils.generarCod(Integer.valueOf(datosUsuario.get("usuario")));
        }
        CodigoPublicidad codigoPublicidadVo = new CodigoPublicidad();
        codigoPublicidadVo.setCodigo(codigoPublicidad);
        String envioCodigo = gson.toJson(codigoPublicidadVo);

        taskParticipeygane = new AsyncTaskParticipeygane(getActivity(), new_ParticipeyganeFragment.this, campanas, adapterParticipeygane, envioCodigo);
        taskParticipeygane.execute();
    }

    @Override
    public void onDestroyView() {
        // cancel(true) lets the background work be interrupted. Clearing the reference makes a
        // second call skip the cancel.
        if (taskParticipeygane != null) {
            taskParticipeygane.cancel(true);
            taskParticipeygane = null;
        }
        dismissProgressDialog();
        super.onDestroyView();
    }

    @Override
    public void validarData(Boolean vacio) {
        // true shows only the empty-state layout, and false shows only the content layout.
        if (vacio) {
            linearConInfo.setVisibility(View.GONE);
            linearSinInfo.setVisibility(View.VISIBLE);
        } else {
            linearConInfo.setVisibility(View.VISIBLE);
            linearSinInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        // The guard keeps the call harmless when the dialog is not showing or was never created.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
