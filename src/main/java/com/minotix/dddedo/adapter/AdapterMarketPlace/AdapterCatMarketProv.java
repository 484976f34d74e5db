/*
 * Lists marketplace categories as cards and opens the tabbed category view when one is tapped. The
 * constructor subscribes to the repository's category LiveData for the given lifecycle owner. From
 * then on the list is refilled and redrawn on every emission until that owner is destroyed. A tap
 * swaps the main fragment container for a CategoriaMarketTabs built from the shared provider map,
 * then writes the tapped category's id and name into that same map.
 */
package com.minotix.dddedo.adapter.AdapterMarketPlace;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.Marketplace.CategoriaMarketTabs;
import com.minotix.dddedo.activities.Marketplace.Repository.MarketplaceRepository;
import com.minotix.dddedo.database.EntitiesMarket.CategoriaMarketEntity;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdapterCatMarketProv extends RecyclerView.Adapter<AdapterCatMarketProv.ViewHolder> {

    private ArrayList<CategoriaMarketEntity> categoriaArrayList;
    private MarketplaceRepository repository;
    private LifecycleOwner owner;
    /**
     * Map shared with the caller and passed to each tapped category screen; clicks overwrite its
     * id_categoria and nombre_categoria keys.
     */
    private HashMap<String, String> dataProveedor;
    private Activity activity;
    Fragment fragment;

    public AdapterCatMarketProv(Activity activity, LifecycleOwner owner, HashMap<String, String> dataProveedor, Fragment fragment) {
        this.activity = activity;
        this.owner = owner;
        this.dataProveedor = dataProveedor;
        this.fragment= fragment;
        repository = Utils.getInstanceMarketRepository(activity.getApplicationContext());
        categoriaArrayList = new ArrayList<>();
        // Called last, after the list exists, because LiveData delivers its current value at once
        // when the owner is already started.
        setObserver();
    }

    private void setObserver(){
        repository.getCategoriaMarketRepository().getAll().observe(owner, new Observer<List<CategoriaMarketEntity>>() {
            @Override
            public void onChanged(@Nullable List<CategoriaMarketEntity> categoria) {
                // Each emission replaces the whole list rather than merging into it, so the rows
                // mirror the latest query result.
                categoriaArrayList.clear();
                categoriaArrayList.addAll(categoria);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_catprod, parent, false);
        return new AdapterCatMarketProv.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CategoriaMarketEntity categoria = categoriaArrayList.get(position);
        holder.textDescripcion.setText(categoria.getNombre());
        // fit() sizes the image to the view, and notfound is shown on error. The invalidate on the
        // next line drops the memory-cached copy, so the image is fetched again on the next bind.
        Picasso.with(this.fragment.getContext()).load(categoria.getImagen()).fit().error(R.drawable.notfound).into(holder.imgProducto);
        Picasso.with(this.activity).invalidate(categoria.getImagen());
        holder.cardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card's context is cast to AppCompatActivity, so the list must sit directly
                // in one for its support fragment manager to be reached.
                AppCompatActivity activity = (AppCompatActivity)view.getContext();
                Fragment categoriasMarketTabs = CategoriaMarketTabs.newInstance(dataProveedor);
                replaceFragment(categoriasMarketTabs, activity);
                // The map is handed to newInstance and the transaction is committed before these
                // keys change. The new values are seen by whatever reads the map afterwards,
                // including the next tap.
                dataProveedor.remove("nombre_categoria");
                dataProveedor.remove("id_categoria");
                dataProveedor.put("id_categoria", categoria.getId());
                dataProveedor.put("nombre_categoria", categoria.getNombre());
            }
        });
    }

    private void replaceFragment(Fragment fragment, AppCompatActivity activity) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_fragment_placeholder, fragment);//R.id.main_fragment_placeholder es el ID del contenedor definido en tu Actividad principal
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The back stack entry lets Back pop this replacement and show the category list again.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public int getItemCount() {
        return this.categoriaArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgProducto;
        private TextView textDescripcion;
        private CardView cardItem;

        public ViewHolder(View itemView) {
            super(itemView);
            cardItem      = (CardView)  itemView.findViewById(R.id.cardItem);
            imgProducto   = (ImageView) itemView.findViewById(R.id.imgProducto);
            textDescripcion= (TextView) itemView.findViewById(R.id.textDescripcion);
            // The name view is styled but then hidden, so cards show only the image even though
            // onBindViewHolder still sets the text.
            textDescripcion.setTypeface(Tipografia.HelveticaNeueBd(activity));
            textDescripcion.setVisibility(View.GONE);
        }
    }
}
