/*
 * Lists the prizes of one category and opens a prize's detail screen on tap. The constructor
 * starts observing the repository's prizes for the given category id. On each emission the list is
 * replaced and redrawn, and the new row count is passed to ProductosInterface.validaNohayDatos so
 * the host can react to an empty result. A row tap builds a PremiosMarket from that prize and
 * swaps it into the main fragment container of the host fragment's activity. The adapter also acts
 * as a click listener for the cart icon.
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.Marketplace.PlaceholderMarket;
import com.minotix.dddedo.activities.Marketplace.PremiosMarket;
import com.minotix.dddedo.activities.Marketplace.Repository.MarketplaceRepository;
import com.minotix.dddedo.database.EntitiesMarket.PremioMarketEntity;
import com.minotix.dddedo.interfaces.Ecommerce.ProductosInterface;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterPremios extends RecyclerView.Adapter<AdapterPremios.ViewHolder> implements View.OnClickListener{

    Fragment fragment;
    private MarketplaceRepository repository;
    private ProductosInterface productosInterface;
    private LifecycleOwner owner;
    private Activity activity;
    /**
     * Rows shown, owned by the adapter and refilled only by the observer.
     */
    private ArrayList<PremioMarketEntity> productoArrayList;
    PlaceholderMarket anInterface;

    public AdapterPremios(Activity activity, LifecycleOwner owner, String id_categoria,
                          PlaceholderMarket anInterface, ProductosInterface productosInterface,
                          Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.owner = owner;
        repository = Utils.getInstanceMarketRepository(activity.getApplicationContext());
        productoArrayList = new ArrayList<>();
        this.productosInterface = productosInterface;
        this.anInterface = anInterface;
        // The category is fixed here, and nothing subscribes again later, so showing another
        // category needs a new adapter.
        setObserver(id_categoria);
    }

    private void setObserver(String id_categoria){
        repository.getPremiosRepository().getAll(id_categoria).observe(owner, new Observer<List<PremioMarketEntity>>() {
            @Override
            public void onChanged(@Nullable List<PremioMarketEntity> producto) {
                productoArrayList.clear();
                productoArrayList.addAll(producto);
                notifyDataSetChanged();
                // Runs after notifyDataSetChanged with the fresh size, for example 0 for an empty
                // category, so the callback sees the same count the list now has.
                productosInterface.validaNohayDatos(getItemCount());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_premios_markeplace, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final PremioMarketEntity premios = productoArrayList.get(position);

        // For example, a points value of 300 shows as "300 pts".
        String pts = premios.getPuntos()+" pts";

        holder.textNombre.setText(premios.getNombre());
        holder.textValorPuntos.setText(pts);

        Picasso.with(activity).load(premios.getImagen()).fit().error(R.drawable.notfound).into(holder.imgPremio);
        // Drops the memory-cached copy of this URL right after queuing the load, so the next bind
        // fetches the image again.
        Picasso.with(this.activity).invalidate(premios.getImagen());

        // The listener captures this row's prize object rather than the position. Each rebind
        // installs a new listener that replaces the old one.
        holder.linearMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment premiosMarket = PremiosMarket.newInstance(premios);
                replaceFragment(premiosMarket);
            }
        });
    }

    private void replaceFragment(Fragment fragment) {
        // Goes through the host fragment's activity, so that fragment must be attached when a row
        // is tapped. The parameter shadows the field of the same name.
        FragmentTransaction transaction = this.fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_fragment_placeholder, fragment);//R.id.main_fragment_placeholder es el ID del contenedor definido en tu Actividad principal
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public int getItemCount() {
        return  this.productoArrayList.size();
    }

    @Override
    public void onClick(View view) {
        // Only a view with id imgcart leads to the cart; clicks from any other view are ignored.
        if(view.getId() == R.id.imgcart){
            Utils.changeToCarritoMarket(activity);
        }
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
