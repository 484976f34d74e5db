/*
 * Shows cart entries in a RecyclerView using the same row layout as the prize lists. Each row gets
 * the item's name, its points with a " pts" suffix and its image loaded through Picasso. Rows
 * change only when a caller pushes a fresh list through addAll, which replaces the whole content
 * and redraws every row. The repository is looked up from the application context at construction.
 */
package com.minotix.dddedo.adapter.AdapterMarketPlace;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.Marketplace.Repository.MarketplaceRepository;
import com.minotix.dddedo.database.EntitiesMarket.CarritoMarketEntity;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterCarritoMarket extends RecyclerView.Adapter<AdapterCarritoMarket.ViewHolder> {

    /**
     * Adapter-owned list that starts empty, so getItemCount is 0 until addAll is first called.
     */
    private List<CarritoMarketEntity> itemsCarrito = new ArrayList<>();
    private Activity activity;
    private MarketplaceRepository repository;
    private LifecycleOwner owner;

    public AdapterCarritoMarket(Activity activity, LifecycleOwner owner) {
        this.activity = activity;
        this.owner = owner;
        repository = Utils.getInstanceMarketRepository(activity.getApplicationContext());
    }

    /**
     * Clears the list and then copies the given entries, so later changes to the caller's list are
     * not seen here. notifyDataSetChanged redraws all rows because no per-item difference is
     * computed.
     */
    public void addAll(List<CarritoMarketEntity> carrito){
        this.itemsCarrito.clear();
        this.itemsCarrito.addAll(carrito);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AdapterCarritoMarket.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_premios_markeplace, parent, false);
        return new AdapterCarritoMarket.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCarritoMarket.ViewHolder holder, final int position) {

        final CarritoMarketEntity productos = itemsCarrito.get(position);

        // For example, a points value of 150 becomes "150 pts".
        String pts = productos.getPuntos()+ " pts";

        holder.textNombre.setText(productos.getNombre());
        holder.textValorPuntos.setText(pts );

        // fit() scales the image to the ImageView's measured size, and R.drawable.notfound is
        // shown if the load fails. The next line drops Picasso's in-memory cached copy of that
        // URL, so a later bind fetches it again.
        Picasso.with(activity).load(productos.getImagen()).fit().error(R.drawable.notfound).into(holder.imgPremio);
        Picasso.with(this.activity).invalidate(productos.getImagen());
    }

    @Override
    public int getItemCount() {
        return  this.itemsCarrito.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearMarket;
        ImageView imgPremio;
        TextView textNombre, textValorPuntos, textCancelar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linearMarket = (LinearLayout)itemView.findViewById(R.id.linearMarket);
            imgPremio = (ImageView)itemView.findViewById(R.id.imgPremio);
            textNombre = (TextView)itemView.findViewById(R.id.textNombre);
            textValorPuntos = (TextView)itemView.findViewById(R.id.textValorPuntos);
            textCancelar = (TextView)itemView.findViewById(R.id.textCancelar);

        }
    }


}
