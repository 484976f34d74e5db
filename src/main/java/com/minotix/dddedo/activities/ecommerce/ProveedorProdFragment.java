/*
 * Shows one provider's product categories in a single-column list, titled with the provider's name
 * in upper case and an italic font, with header icons that open the cart and search screens.
 * Callers build it through newInstance, which stores the provider id and name in the arguments
 * bundle. onCreate copies them into fields, and onCreateView passes both to the list adapter in a
 * map and sets the title. The cart badge is refreshed each time the view is created.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterCatProdProv;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

public class ProveedorProdFragment extends Fragment implements View.OnClickListener {
    private RecyclerView recyclerCatProv;
    private TextView textProveedor;
    private ImageView imgsearch;
    private TextView txtBadge;
    private ImageView ivCard;

    private AdapterCatProdProv adapterCatProdProv;
    private Typeface font;
    private EcommerceRepository repository;
    String id, proveedor;
    public ProveedorProdFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory rather than the bare constructor so the id and name are kept in the
     * arguments bundle when the fragment is re-created; the keys written here must match the ones
     * read in onCreate.
     */
    public static ProveedorProdFragment newInstance(String idProveedor, String nombreProveedor) {
        ProveedorProdFragment fragment = new ProveedorProdFragment();
        Bundle args = new Bundle();
        args.putString("id_proveedor", idProveedor);
        args.putString("nombre_proveedor", nombreProveedor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments bundle, both fields become empty strings, so the adapter map and the
        // toUpperCase call in onCreateView get an empty title rather than null.
        if (getArguments() != null) {
            id = getArguments().getString("id_proveedor");
            proveedor = getArguments().getString("nombre_proveedor");
        }else{
            id = "";
            proveedor = "";
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_proveedor, container, false);
        recyclerCatProv = (RecyclerView) view.findViewById(R.id.recyclerCatProv);
        textProveedor = (TextView) view.findViewById(R.id.textProveedor);
        imgsearch = (ImageView) view.findViewById(R.id.imgsearch);
        txtBadge = (TextView) view.findViewById(R.id.cart_badge);
        ivCard = (ImageView) view.findViewById(R.id.imgcart);
        
        font = Tipografia.MontserratItalic(getContext());
        textProveedor.setTypeface(font);

        repository = Utils.getInstanceRepository(getContext());

        imgsearch.setOnClickListener(this);
        ivCard.setOnClickListener(this);
        // A grid with a span count of one lays the categories out as a plain vertical list, one
        // per row.
        GridLayoutManager llm = new GridLayoutManager(getContext(), 1);

        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerCatProv.setLayoutManager(llm);
        recyclerCatProv.setHasFixedSize(true);

        // The adapter receives the provider data through this map, under the same two keys used
        // for the fragment arguments.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id_proveedor", id);
        hashMap.put("nombre_proveedor", proveedor);

        adapterCatProdProv = new AdapterCatProdProv(getActivity(), this, hashMap,this);
        recyclerCatProv.setAdapter(adapterCatProdProv);
        textProveedor.setText(proveedor.toUpperCase());

        // This runs after the repository is obtained above, because the repository is passed in
        // here.
        Utils.updateCountCar(this, txtBadge, repository);
        
        return view;
    }

    @Override
    public void onClick(View view) {
        // Only the search icon and the cart icon have this fragment as their listener, so any
        // other id falls through and is ignored.
        switch (view.getId()){
            case R.id.imgcart:
                Utils.changeToCarrito(getActivity());
                break;
            case R.id.imgsearch:
                Utils.changeToSearch(getActivity());
                break;
        }
    }
}
