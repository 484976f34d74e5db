/*
 * A fragment version of the category list: a single column, with the title hidden, and an
 * analytics event logged on each view creation. It passes itself as CategoriasInterface to the
 * adapter and to AsyncTaskGetCatalogoProds, so they can show and hide its blocking progress
 * dialog. validarData has an empty body, so the with-data and no-data layouts it looks up are
 * never toggled here.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsyncTaskGetCatalogoProds;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterCatProdProv;
import com.minotix.dddedo.interfaces.Ecommerce.CategoriasInterface;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

public class CatalogoProdFragment extends Fragment implements CategoriasInterface{
    private RecyclerView recyclerCatProv;
    private AdapterCatProdProv adapterCatProdProv;
    private TextView textProveedor;
    private EcommerceRepository repository;
    private LinearLayout linearSinInfo,linearConInfo;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_catalogoprod, container, false);
        FirebaseAnalytics.getInstance(getActivity()).logEvent("categorias_pedidos_dedo", null);

        // A new dialog is created each time the view is created and is reused by the show and
        // dismiss callbacks.
        progressDialog = new ProgressDialog(getContext());
        recyclerCatProv = v.findViewById(R.id.recyclerCatProv);
        textProveedor = v.findViewById(R.id.textProveedor);
        // Hidden, so the CATEGORIAS text set below is never visible.
        textProveedor.setVisibility(View.GONE);

        repository = Utils.getInstanceRepository(getContext());

        linearConInfo = v.findViewById(R.id.linearConInfo);
        linearSinInfo = v.findViewById(R.id.linearSinInfo);

        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 1);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerCatProv.setLayoutManager(linearLayoutManager);
        recyclerCatProv.setHasFixedSize(true);

        HashMap<String, String> proveedoresmap=new HashMap<String, String>();
        textProveedor.setText("CATEGORIAS");
        proveedoresmap.put("id_proveedor", "0");
        proveedoresmap.put("nombre_proveedor", "");

        // The fragment is passed as both the second and the fourth adapter argument.
        adapterCatProdProv = new AdapterCatProdProv(getActivity(), this, proveedoresmap, this);
        recyclerCatProv.setAdapter(adapterCatProdProv);

        makePetitionCatprod();

        return v;
    }

    @Override
    public void validarData(Boolean vacio){
    }
    private void makePetitionCatprod(){
        if(Utils.haveInternet(getContext())){
            new AsyncTaskGetCatalogoProds(getActivity(), this).execute();
        }else{
            Utils.toastNoInternet(getContext());
        }
    }

    @Override
    public void showProgressDialog() {
        // The dialog cannot be cancelled by touching outside it or pressing back, so it closes
        // only through dismissProgressDialog.
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        // The null and isShowing checks make repeated or early dismiss calls do nothing.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
