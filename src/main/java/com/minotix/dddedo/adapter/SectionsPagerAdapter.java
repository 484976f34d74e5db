/*
 * Builds one tab per subcategory of a category, with the subcategory name as the title and a
 * PlaceholderFragment as the page. The constructor starts observing the repository's subcategories
 * for the id_categoria entry of dataPeticion. Each emission replaces the list and calls
 * notifyDataSetChanged, so getCount is zero until the first emission arrives. getItem writes the
 * requested subcategory's name and id into the shared dataPeticion map and passes that map to the
 * new fragment.
 */
package com.minotix.dddedo.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.minotix.dddedo.activities.ecommerce.PlaceholderFragment;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.SubcategoriaEntity;
import com.minotix.dddedo.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    private EcommerceRepository repository;
    private ArrayList<SubcategoriaEntity> subcategoriaArrayList;
    LifecycleOwner lifecycleOwner;
    private HashMap <String , String> dataPeticion;

    public SectionsPagerAdapter(Context context, FragmentManager fm, LifecycleOwner lifecycleOwner, HashMap <String, String> dataPeticion){
        super(fm);
        mContext = context;
        this.lifecycleOwner = lifecycleOwner;
        subcategoriaArrayList = new ArrayList<>();
        this.dataPeticion = dataPeticion;
        repository = Utils.getInstanceRepository(context.getApplicationContext());
        // dataPeticion must already hold id_categoria when the adapter is built; LiveData delivers
        // updates only while lifecycleOwner is started and stops observing once it is destroyed.
        setObserver(dataPeticion.get("id_categoria"));
    }

    @Override
    public Fragment getItem(int position) {
        SubcategoriaEntity entity = subcategoriaArrayList.get(position);

        // Every page receives the same map instance, so after this call its subcategory keys
        // always hold the page requested most recently; with two subcategories, building page 1
        // overwrites the values put for page 0.
        dataPeticion.remove("nombre_subcategoria");
        dataPeticion.remove("id_subcategoria");
        dataPeticion.put("nombre_subcategoria", entity.getNombre());
        dataPeticion.put("id_subcategoria", entity.getId());

        return PlaceholderFragment.newInstance(dataPeticion);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return subcategoriaArrayList.get(position).getNombre();
    }

    // Reloads the tabs whenever the subcategories of the category change
    private void setObserver( String idCategoria){
        repository.getSubcategoriaRepository().getAll(idCategoria).observe(lifecycleOwner, new Observer<List<SubcategoriaEntity>>() {
            @Override
            public void onChanged(@Nullable List<SubcategoriaEntity> subcategoriaEntities) {
                // subcategoriaEntities must be non-null, since addAll throws on null; for example,
                // three entities give three tabs once notifyDataSetChanged runs.
                subcategoriaArrayList.clear();
                subcategoriaArrayList.addAll(subcategoriaEntities);
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getCount() {
        return subcategoriaArrayList.size();
    }
}
