/*
 * Shows a supplier's product categories as cards, and tapping one swaps the main fragment
 * container to a CategoriaProdTabsActivity fragment. The supplier comes from the "id_proveedor"
 * key of the map passed to the constructor. A LiveData observer on the category repository refills
 * the list and redraws on every change. The same map is handed to the new fragment and then
 * updated with the tapped category's id and name.
 */
package com.minotix.dddedo.adapter.AdapterEcommerce;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.CategoriaProdTabsActivity;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.CategoriaEntity;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdapterCatProdProv extends RecyclerView.Adapter<AdapterCatProdProv.ViewHolder>{

    private ArrayList<CategoriaEntity> categoriaArrayList;
    private Activity activity;
    private HashMap<String, String> dataProveedor;

    private EcommerceRepository repository;
    private LifecycleOwner owner;
    /**
     * Kept from the constructor argument; onClick declares a local with the same name that shadows
     * it.
     */
    Fragment fragment;

    public AdapterCatProdProv(Activity activity, LifecycleOwner owner, HashMap<String, String> dataProveedor, Fragment frag) {
        this.activity = activity;
        this.owner = owner;
        this.dataProveedor = dataProveedor;
        this.fragment = frag;
        repository = Utils.getInstanceRepository(activity.getApplicationContext());
        categoriaArrayList = new ArrayList<>();
        // The query runs once for the supplier id present at construction, so later changes to
        // "id_proveedor" in the map do not query again.
        setObserver(dataProveedor.get("id_proveedor"));
    }

    private void setObserver(String idProveedor){
        repository.getCategoriaRepository().getAll(idProveedor).observe(owner, new Observer<List<CategoriaEntity>>() {
            @Override
            public void onChanged(@Nullable List<CategoriaEntity> categoriaEntities) {
                categoriaArrayList.clear();
                categoriaArrayList.addAll(categoriaEntities);
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public AdapterCatProdProv.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_catprod, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCatProdProv.ViewHolder holder, int position) {

        final CategoriaEntity categoriaEntity = categoriaArrayList.get(position);
        holder.textDescripcion.setText(categoriaEntity.getNombre());

        // fit() sizes the image to the ImageView's measured bounds, so the load waits until layout
        // has run.
        Picasso.with(activity).load(categoriaEntity.getImagen()).fit().error(R.drawable.notfound).into(holder.imgProducto);
        Picasso.with(activity).invalidate(categoriaEntity.getImagen());

        holder.cardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Context wrapper = view.getContext();
                // The cast requires the row's context to be an AppCompatActivity itself, since it
                // is used to reach the support fragment manager.
                AppCompatActivity c = (AppCompatActivity) wrapper;
                CategoriaProdTabsActivity fragment = CategoriaProdTabsActivity.newInstance(dataProveedor);
                replaceFragment(fragment, c);

                // newInstance has already been given the map and the transaction committed before
                // these keys change, so they are set only after the fragment is created from the
                // map.
                dataProveedor.remove("nombre_categoria");
                dataProveedor.remove("id_categoria");
                dataProveedor.put("id_categoria", categoriaEntity.getId());
                dataProveedor.put("nombre_categoria",categoriaEntity.getNombre());
            }
        });
    }

    private void replaceFragment(Fragment fragment, AppCompatActivity appCompatAC){
        // Replaces whatever fragment is in main_fragment_placeholder using a fade; addToBackStack
        // lets Back return to the previous fragment, and commit schedules the change rather than
        // running it at once.
        FragmentTransaction transaction = appCompatAC.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_fragment_placeholder, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack( null);
        transaction.commit();
    }

    @Override
    public int getItemCount() {
        return categoriaArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView cardItem;
        private ImageView imgProducto;
        private TextView textDescripcion;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            cardItem = itemView.findViewById(R.id.cardItem);
            imgProducto = itemView.findViewById(R.id.imgProducto);
            textDescripcion = itemView.findViewById(R.id.textDescripcion);

            // The name is set on every bind, but the view is hidden here and nothing in this
            // adapter shows it again, so the name does not appear on the card.
            textDescripcion.setTypeface(Tipografia.HelveticaNeueBd(activity));
            textDescripcion.setVisibility(View.GONE);

        }
    }
}
