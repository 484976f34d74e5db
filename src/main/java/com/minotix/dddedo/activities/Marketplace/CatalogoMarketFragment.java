/*
 * Fragment that lists marketplace categories in a single-column grid. It builds the adapter with a
 * request map holding "0" for id_proveedor and an empty nombre_proveedor, and fills the cart badge
 * from the repository. It then starts AsyncTaskCategoriaMarketplace if the device is online, or
 * shows a toast if it is not. Tapping the cart icon opens the cart screen, and the progress-dialog
 * methods implement CategoriasInterface.
 */
package com.minotix.dddedo.activities.Marketplace;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosMarketplace.AsyncTaskCategoriaMarketplace;
import com.minotix.dddedo.activities.Marketplace.Repository.MarketplaceRepository;
import com.minotix.dddedo.adapter.AdapterMarketPlace.AdapterCatMarketProv;
import com.minotix.dddedo.interfaces.Ecommerce.CategoriasInterface;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

public class CatalogoMarketFragment extends Fragment implements View.OnClickListener, CategoriasInterface {

    private RecyclerView recyclerCatMarket;
    private AdapterCatMarketProv adapterCatProdProv;
    private MarketplaceRepository repository;
    private ProgressDialog progressDialog;
    private TextView cart_badge;
    private ImageView ivCard;
    private LinearLayout linearSinInfo,linearConInfo;
    private TextView textProveedor;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_catalogo_market, container, false);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.logEvent("categorias_marketplace_dedo", null);
        // Created once per view; showProgressDialog and dismissProgressDialog reuse this instance.
        progressDialog = new ProgressDialog(getContext());


        recyclerCatMarket = (RecyclerView) view.findViewById(R.id.recyclerCatMarket);
        repository = Utils.getInstanceMarketRepository(getContext());
        cart_badge = (TextView) view.findViewById(R.id.cart_badge);
        ivCard = (ImageView) view.findViewById(R.id.imgcart);
        ivCard.setOnClickListener(this);
        // A span count of 1 makes the grid behave as a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerCatMarket.setLayoutManager(gridLayoutManager);
        recyclerCatMarket.setHasFixedSize(true);
        // Fixed keys passed to the adapter: id_proveedor is "0" and nombre_proveedor is empty.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("id_proveedor","0");
        hashMap.put("nombre_proveedor","");

        // The fragment is passed both as the host fragment and as the CategoriasInterface
        // listener.
        adapterCatProdProv = new AdapterCatMarketProv(getActivity(), this, hashMap, this);
        recyclerCatMarket.setAdapter(adapterCatProdProv);
        // The badge is filled from the stored cart rows through the shared repository.
        Utils.updateCountCarMark(this,cart_badge,repository);
        makePetitionCatprod();
        return view;
    }

    @Override
    public void onClick(View v) {
        // imgcart is the only view registered with this listener.
        if (v.getId() == R.id.imgcart){
            Utils.changeToCarritoMarket(getActivity());
        }
    }

    private void makePetitionCatprod() {
        if (Utils.haveInternet(getContext())) {
            // The task receives only the activity; this fragment is not passed to it as a
            // listener.
            AsyncTaskCategoriaMarketplace asyncTaskCategoriaMarketplace = new AsyncTaskCategoriaMarketplace(getActivity());
            asyncTaskCategoriaMarketplace.execute();
        } else {
            Utils.toastNoInternet(getContext());
        }
    }

    @Override
    public void validarData(Boolean data) {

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
        // The guard makes repeated or early calls harmless when the dialog was never shown or is
        // already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
