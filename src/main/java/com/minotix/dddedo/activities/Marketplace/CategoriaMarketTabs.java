/*
 * Fragment that shows one category's subcategories as scrollable tabs over a ViewPager, under a
 * header with the category name, the user's point balance and the cart badge. newInstance puts the
 * request map into the arguments, onCreate reads it back, and onCreateView needs the key
 * "nombre_categoria" and passes the whole map to SectionsPagerAdapterMarket. The balance is
 * fetched with AsyncTaskPointsEncuestas and comes back through dialogoPuntos. Tapping the cart
 * icon opens the cart screen.
 */
package com.minotix.dddedo.activities.Marketplace;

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
import com.minotix.dddedo.Servicios.ServiciosMarketplace.AsyncTaskPointsEncuestas;
import com.minotix.dddedo.activities.Marketplace.Repository.MarketplaceRepository;
import com.minotix.dddedo.adapter.AdapterMarketPlace.SectionsPagerAdapterMarket;
import com.minotix.dddedo.database.EntitiesMarket.SubcategoriaMarketEntity;
import com.minotix.dddedo.interfaces.InterfacePuntos;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoriaMarketTabs extends Fragment implements View.OnClickListener, InterfacePuntos {

    /**
     * Bundle key under which newInstance stores the request map.
     */
    private static final String ARG_PRODCATPROV = "has";
    private HashMap<String, String> dataPeticion;
    private ArrayList<SubcategoriaMarketEntity> subcategoriaArrayList;
    private MarketplaceRepository repository;
    private TextView textViewPtsMarket;
    private TextView txtBadge;
    private ImageView ivCard, imgsearch;
    ViewPager viewPager;
    TabLayout tabs;
    private Typeface font;
    private TextView textCategoriaProd;

    /**
     * Storing the map in the arguments Bundle lets it survive the fragment being recreated, since
     * HashMap is Serializable.
     */
    public static CategoriaMarketTabs newInstance(HashMap<String, String> data) {

        CategoriaMarketTabs fragment = new CategoriaMarketTabs();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PRODCATPROV, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the fragment was created without arguments, dataPeticion stays null and the
            // lookup in onCreateView throws.
            dataPeticion = (HashMap<String, String>) getArguments().getSerializable(ARG_PRODCATPROV);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_categoria_market_tabs, container, false);

        imgsearch = (ImageView) view.findViewById(R.id.imgsearch);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        tabs = (TabLayout) view.findViewById(R.id.tabsCategorias);
        txtBadge = (TextView) view.findViewById(R.id.cart_badge);
        ivCard = (ImageView) view.findViewById(R.id.imgcart);

        textCategoriaProd = (TextView) view.findViewById(R.id.textCategoriaProd);
        textViewPtsMarket = (TextView) view.findViewById(R.id.textViewPtsMarket);

        subcategoriaArrayList = new ArrayList<>();
        font = Tipografia.MontserratItalic(getContext());
        textCategoriaProd.setTypeface(font);
        imgsearch.setOnClickListener(this);
        ivCard.setOnClickListener(this);
        repository = Utils.getInstanceMarketRepository(getContext());
        // The category name is shown upper-cased with the default locale; a missing key makes get
        // return null, and toUpperCase then throws.
        textCategoriaProd.setText(dataPeticion.get("nombre_categoria").toUpperCase());
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        SectionsPagerAdapterMarket sectionsPagerAdapterMarket = new SectionsPagerAdapterMarket(getContext(), getChildFragmentManager(), this, dataPeticion);

        viewPager.setAdapter(sectionsPagerAdapterMarket);
        tabs.setupWithViewPager(viewPager);
        // Scrollable mode keeps the tabs at their natural width instead of squeezing them when
        // there are many subcategories.
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps the tab indicator following the pages as the user swipes.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        // Starts the balance request once textViewPtsMarket is bound, since the callback writes
        // into it.
        validaPuntos();
        Utils.updateCountCarMark(this, txtBadge, repository);

        return view;
    }

    @Override
    public void dialogoPuntos(String points) {
        textViewPtsMarket.setText(points.concat(" pts"));
    }

    @Override
    public void validaPuntos() {
        // The activity is used as the task's context, and this fragment receives the result.
        AsyncTaskPointsEncuestas asyncTaskPointsEncuestas = new AsyncTaskPointsEncuestas(getActivity(), this);
        asyncTaskPointsEncuestas.execute();
    }

    @Override
    public void onClick(View v) {
        // Only the cart icon is handled; any other click does nothing.
        if (v.getId() == R.id.imgcart){
            Utils.changeToCarritoMarket(getActivity());
        }
    }
}
