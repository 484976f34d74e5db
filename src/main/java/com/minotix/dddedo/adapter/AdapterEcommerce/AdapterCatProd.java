/*
 * Shows the subcategories of one category as clickable cards and opens ProductosActivity for the
 * card tapped. The category id comes from the "id_categoria" key of the request map given to the
 * constructor. A LiveData observer on the subcategory repository refills the list and redraws
 * whenever that query's result changes. A tap writes the chosen subcategory's name and id into the
 * same request map and passes it on to the next screen.
 */
package com.minotix.dddedo.adapter.AdapterEcommerce;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.ProductosActivity;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.SubcategoriaEntity;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdapterCatProd  extends RecyclerView.Adapter<AdapterCatProd.ViewHolder>{

    private ArrayList<SubcategoriaEntity> subcategoriaArrayList;
    private Activity activity;
    /**
     * Shared with whoever built the adapter, not copied, and clicks write subcategory keys into
     * it.
     */
    private HashMap<String, String> dataPeticion;

    private EcommerceRepository repository;
    private LifecycleOwner owner;

    public AdapterCatProd(Activity activity, LifecycleOwner owner, HashMap<String, String> dataPeticion) {
        this.activity = activity;
        this.owner = owner;
        this.dataPeticion = dataPeticion;
        repository = Utils.getInstanceRepository(activity.getApplicationContext());
        subcategoriaArrayList = new ArrayList<>();
        // A missing "id_categoria" key yields null here, and that null is what the repository
        // query receives.
        setObserver(dataPeticion.get("id_categoria"));
    }

    private void setObserver(String idCategoria){
        repository.getSubcategoriaRepository().getAll(idCategoria).observe(owner, new Observer<List<SubcategoriaEntity>>() {
            @Override
            public void onChanged(@Nullable List<SubcategoriaEntity> subcategoriaEntities) {
                // Clearing and adding keeps the same list instance, so the field stays the one
                // onBindViewHolder reads.
                subcategoriaArrayList.clear();
                subcategoriaArrayList.addAll(subcategoriaEntities);
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public AdapterCatProd.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catprods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCatProd.ViewHolder holder, int position) {

        final SubcategoriaEntity subcategoriaEntity = subcategoriaArrayList.get(position);
        holder.textDescripcion.setText(subcategoriaEntity.getNombre());

        // If the load fails the notfound drawable is shown; the invalidate that follows drops the
        // memory-cached copy of that image URL.
        Picasso.with(activity).load(subcategoriaEntity.getImagen()).error(R.drawable.notfound).into(holder.imgProducto);
        Picasso.with(activity).invalidate(subcategoriaEntity.getImagen());

        holder.cardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets nombre_subcategoria and id_subcategoria to the tapped card's values, then
                // attaches the map as a Serializable extra under "data_peticion", so
                // ProductosActivity gets the category keys plus the subcategory chosen here.
                dataPeticion.remove("nombre_subcategoria");
                dataPeticion.remove("id_subcategoria");
                dataPeticion.put("nombre_subcategoria", subcategoriaEntity.getNombre());
                dataPeticion.put("id_subcategoria", subcategoriaEntity.getId());
                Intent intent = new Intent(activity, ProductosActivity.class);
                intent.putExtra("data_peticion", dataPeticion);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return subcategoriaArrayList.size();
    }

    /**
     * The class is inner, not static, so it can reach the adapter's activity for the typeface;
     * setting the typeface here does it once per holder instead of on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView cardItem;
        private ImageView imgProducto;
        private TextView textDescripcion;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            cardItem = itemView.findViewById(R.id.cardItem);
            imgProducto = itemView.findViewById(R.id.imgProducto);
            textDescripcion = itemView.findViewById(R.id.textDescripcion);

            textDescripcion.setTypeface(Tipografia.HelveticaNeueBd(activity));

        }
    }
}
