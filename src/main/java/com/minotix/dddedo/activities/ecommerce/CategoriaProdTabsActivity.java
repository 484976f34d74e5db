/*
 * A fragment that shows one category's subcategories as scrollable tabs over a ViewPager. It must
 * be built through newInstance, which stores the request map in the arguments under "has".
 * onCreate reads the map back. onCreateView then uses its "nombre_categoria" entry for the title
 * and passes the map to SectionsPagerAdapter, which supplies the pages. Search and cart taps are
 * forwarded through Utils using the host activity.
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.SectionsPagerAdapter;
import com.minotix.dddedo.database.Entities.SubcategoriaEntity;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoriaProdTabsActivity extends Fragment implements View.OnClickListener {

    private HashMap<String, String> dataPeticion;
    private TextView textCategoriaProd;
    TabLayout tabs;
    ViewPager viewPager;
    private ImageView imgsearch;
    private ImageView ivCard;
    private Typeface font;
    private ArrayList<SubcategoriaEntity> subcategoriaArrayList;
    private TextView txtBadge;
    private EcommerceRepository repository;

    /**
     * Packs the String map into the arguments Bundle, so the map is restored along with the
     * arguments when the system recreates the fragment.
     */
    public static CategoriaProdTabsActivity newInstance(HashMap<String, String> dataPeticion) {
        CategoriaProdTabsActivity fragment = new CategoriaProdTabsActivity();
        Bundle args = new Bundle();
        args.putSerializable("has", dataPeticion);
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments dataPeticion stays null, and onCreateView then throws on the title
        // lookup.
        if (getArguments() != null) {
            dataPeticion = (HashMap<String, String>) getArguments().getSerializable("has");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_categoria_prod_tabs, container, false);
        imgsearch = rootView.findViewById(R.id.imgsearch);
        viewPager = rootView.findViewById(R.id.pager);
        tabs = rootView.findViewById(R.id.tabsCategorias);
        txtBadge = rootView.findViewById(R.id.cart_badge);
        ivCard = rootView.findViewById(R.id.imgcart);

        textCategoriaProd = rootView.findViewById(R.id.textCategoriaProd);
        subcategoriaArrayList = new ArrayList<>();

        font = Tipografia.MontserratItalic(getContext());
        textCategoriaProd.setTypeface(font);

        imgsearch.setOnClickListener(this);
        ivCard.setOnClickListener(this);

        repository = Utils.getInstanceRepository(getContext());
        textCategoriaProd.setText(dataPeticion.get("nombre_categoria").toUpperCase());
        // The child fragment manager keeps the page fragments nested in this fragment, so they
        // follow its lifecycle rather than the activity's.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getContext(), getChildFragmentManager(), this, dataPeticion);
        viewPager.setAdapter(sectionsPagerAdapter);
        // Builds the tabs from the adapter's page titles. Scrollable mode lets many subcategory
        // tabs overflow sideways instead of being squeezed to fit.
        tabs.setupWithViewPager(viewPager);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));

        Utils.updateCountCar(this, txtBadge, repository);

        return rootView;
    }

    @Override
    public void onClick(View v) {

        // Navigation goes through the host activity from getActivity(), which is null once the
        // fragment is detached.
        switch (v.getId()) {
            case R.id.imgsearch:
                Utils.changeToSearch(getActivity());
                break;
            case R.id.imgcart:
                Utils.changeToCarrito(getActivity());
                break;
        }

    }
}
