/*
 * Brands tab: shows the aisles, each with its suppliers, and offers cart and search shortcuts.
 * onCreateView attaches an AdapterCatProveedores tied to the view's lifecycle and binds the cart
 * badge to the repository. It then asks the aisle repository to fetch suppliers from the network.
 * The fragment starts that fetch but never reads its result itself.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterCatProveedores;
import com.minotix.dddedo.util.Utils;

/**
 * Pestana "Marcas": los pasillos, cada uno con sus proveedores, traidos del servidor.
 */
public class ProveedoresFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_proveedores, container, false);
        EcommerceRepository repository = Utils.getInstanceRepository(getContext());
        RecyclerView recyclerProvs = v.findViewById(R.id.recyclerProvs);
        recyclerProvs.setHasFixedSize(true);
        recyclerProvs.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerProvs.setAdapter(new AdapterCatProveedores(getContext(), getViewLifecycleOwner(), 1, this));
        v.findViewById(R.id.frameCart).setOnClickListener(this);
        v.findViewById(R.id.imgsearch).setOnClickListener(this);
        // The badge updates are tied to the view lifecycle owner, not to the fragment's own
        // lifecycle.
        Utils.updateCountCar(getViewLifecycleOwner(), (TextView) v.findViewById(R.id.cart_badge), repository);
        if (Utils.haveInternet(getContext())) {
            // With no connection nothing is fetched and only a toast is shown.
            repository.getPasilloRepository().getProveedoresFromNetwork();
        } else {
            Utils.toastNoInternet(getContext());
        }
        return v;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.frameCart) {
            Utils.changeToCarrito(getActivity());
        } else {
            // Only frameCart and imgsearch get this listener here, so every other click is the
            // search icon.
            Utils.changeToSearch(getActivity());
        }
    }
}
