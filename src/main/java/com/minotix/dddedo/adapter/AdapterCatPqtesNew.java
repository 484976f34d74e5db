/*
 * Shows categories as image rows and opens a detail screen for the one tapped. Each bind loads the
 * category's image with Picasso into the row's ImageView. It also sets a click listener that
 * starts ActivityDetalleCategoria with the category name under the "nombre_categoria" extra. Row
 * count and order come only from the list passed to the constructor.
 */
package com.minotix.dddedo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ActivityDetalleCategoria;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.vo.CategoriasVONew;
import com.minotix.dddedo.vo.PaquetesVONew;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterCatPqtesNew extends RecyclerView.Adapter<AdapterCatPqtesNew.ViewHolder> {

    private Activity activity;
    private ArrayList<CategoriasVONew> arraycategoriasVONews;
    private Singleton single = Singleton.getInstance();
    private ArrayList<PaquetesVONew> paquetesVONews = single.getPaquetesVONews();

    public AdapterCatPqtesNew(Activity activity, ArrayList<CategoriasVONew> arraycategoriasVONews) {
        this.activity = activity;
        this.arraycategoriasVONews = arraycategoriasVONews;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_categorias_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CategoriasVONew categoriasVONew = arraycategoriasVONews.get(position);
        Picasso.with(activity).load(categoriasVONew.getImagen()).into(holder.imgPaqte);
        // Removes this image's entry from Picasso's memory cache right after queuing the load, so
        // a later bind of the same address is fetched again instead of drawn from memory.
        Picasso.with(activity).invalidate(categoriasVONew.getImagen());

        // The listener is replaced on every bind and captures the category bound now, so a
        // recycled row opens the right detail screen.
        holder.linearDatos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ActivityDetalleCategoria.class);
                intent.putExtra("nombre_categoria", categoriasVONew.getNombre());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arraycategoriasVONews.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout linearDatos;
        ImageView imgPaqte;
        public ViewHolder(View itemView) {
            super(itemView);
            linearDatos =  itemView.findViewById(R.id.linearDatos);
            imgPaqte = (ImageView) itemView.findViewById(R.id.imgPaqte);
        }
    }
}
