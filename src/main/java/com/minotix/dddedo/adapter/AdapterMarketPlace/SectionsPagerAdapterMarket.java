/*
 * Builds one tab per subcategory of the category whose id is stored in the shared request map
 * under id_categoria. The constructor observes the repository's subcategories for that id. Each
 * emission replaces the list and calls notifyDataSetChanged so the tab count and titles follow it.
 * getItem writes the tab's subcategory id and name into the same map before creating a
 * PlaceholderMarket with it.
 */
package com.minotix.dddedo.adapter.AdapterMarketPlace;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.minotix.dddedo.activities.Marketplace.PlaceholderMarket;
import com.minotix.dddedo.activities.Marketplace.Repository.MarketplaceRepository;
import com.minotix.dddedo.database.EntitiesMarket.SubcategoriaMarketEntity;
import com.minotix.dddedo.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SectionsPagerAdapterMarket extends FragmentPagerAdapter {

    private final Context mContext;
    private ArrayList<SubcategoriaMarketEntity> subcategoriaArrayList;
    /**
     * Shared with the caller; it is read once for id_categoria and written by every getItem call.
     */
    private HashMap<String, String> dataPeticion;
    private MarketplaceRepository repository;
    LifecycleOwner lifecycleOwner;

    public SectionsPagerAdapterMarket(Context context, FragmentManager fm, LifecycleOwner lifecycleOwner,
                                      HashMap<String, String> dataPeticion) {
        super(fm);
        mContext = context;
        this.lifecycleOwner = lifecycleOwner;
        subcategoriaArrayList = new ArrayList<>();
        this.dataPeticion = dataPeticion;
        this.repository = Utils.getInstanceMarketRepository(context.getApplicationContext());
        setObserver(this.dataPeticion.get("id_categoria"));
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment yet for the position. The
        // map therefore ends up holding whichever subcategory was built last, for example tab 2
        // after tabs 0, 1 and 2 load.
        SubcategoriaMarketEntity subcategoria = subcategoriaArrayList.get(position);
        dataPeticion.remove("nombre_subcategoria");
        dataPeticion.remove("id_subcategoria");
        dataPeticion.put("nombre_subcategoria", subcategoria.getNombre());
        dataPeticion.put("id_subcategoria", subcategoria.getId());
        return PlaceholderMarket.newInstance(dataPeticion);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position is always below getCount, so the title comes straight from the list.
        return this.subcategoriaArrayList.get(position).getNombre();
    }

    private void setObserver(String id_categoria){
        repository.getSubcategoriaMarketRepository().getAll(id_categoria)
                .observe(this.lifecycleOwner, new Observer<List<SubcategoriaMarketEntity>>() {
            @Override
            public void onChanged(@Nullable List<SubcategoriaMarketEntity> subcategorias) {
                subcategoriaArrayList.clear();
                subcategoriaArrayList.addAll(subcategorias);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return this.subcategoriaArrayList.size();
    }
}
