/*
 * Shows the popular prizes list, fed by a repository LiveData that is observed for the given
 * lifecycle owner from the constructor onward. Each emission replaces the list, redraws every row
 * and passes the new count to MarketplaceInterface.validaNohayDatos. Rows use the shared prize
 * layout with the name, "N pts" and a Picasso image. A tap opens PremiosMarket for that entry
 * inside the main fragment container and adds a back stack entry.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.Marketplace.PremiosMarket;
import com.minotix.dddedo.activities.Marketplace.Repository.MarketplaceRepository;
import com.minotix.dddedo.database.EntitiesMarket.PremiosPopularesEntity;
import com.minotix.dddedo.interfaces.Marketplace.MarketplaceInterface;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterPremiosPopulares extends RecyclerView.Adapter<AdapterPremiosPopulares.ViewHolder> {

    private Activity activity;
    private MarketplaceRepository repository;
    private LifecycleOwner owner;
    /**
     * Adapter-owned copy of the latest emission; it is empty until the first one arrives, so
     * getItemCount is 0 before that.
     */
    private ArrayList<PremiosPopularesEntity> premiosArrayList;
    private MarketplaceInterface marketplaceInterface;
    Fragment fragment;

    public AdapterPremiosPopulares(Activity activity, LifecycleOwner owner,
                                   MarketplaceInterface marketplaceInterface, Fragment fragment) {
        this.activity = activity;
        this.owner = owner;
        this.fragment = fragment;
        repository = Utils.getInstanceMarketRepository(activity.getApplicationContext());
        premiosArrayList = new ArrayList<>();
        this.marketplaceInterface = marketplaceInterface;
        // Subscribes last so the list and callback are set before the observer can first fire.
        setObserver();
    }

    private void setObserver(){
        repository.getPremiosPopularesRepository().getAll().observe(owner, new Observer<List<PremiosPopularesEntity>>() {
            @Override
            public void onChanged(List<PremiosPopularesEntity> premios) {
                premiosArrayList.clear();
                premiosArrayList.addAll(premios);
                notifyDataSetChanged();
                // Called with the count after the swap, so 0 here means the latest result was
                // empty.
                marketplaceInterface.validaNohayDatos(getItemCount());
            }
        });
    }


    @NonNull
    @Override
    public AdapterPremiosPopulares.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_premios_markeplace, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterPremiosPopulares.ViewHolder holder, int position) {
        final PremiosPopularesEntity premios = premiosArrayList.get(position);

        String pts = premios.getPuntos()+" pts";

        holder.textNombre.setText(premios.getNombre());
        holder.textValorPuntos.setText(pts);

        // Loads and invalidates with the fragment's context, so the fragment must be attached when
        // rows bind. The invalidate drops the cached copy, so a later bind fetches the image
        // again.
        Picasso.with(this.fragment.getContext()).load(premios.getImagen()).fit().error(R.drawable.notfound).into(holder.imgPremio);
        Picasso.with(this.fragment.getContext()).invalidate(premios.getImagen());

        // Each bind sets a new listener on the row container, replacing the one left from the
        // row's previous item.
        holder.linearMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment premiosMarket = PremiosMarket.newInstance(premios);
                replaceFragment(premiosMarket);
            }
        });
    }

    private void replaceFragment(Fragment fragment) {
        // Uses the host fragment's activity, which must be non-null, meaning the fragment must be
        // attached, at click time.
        FragmentTransaction transaction = this.fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_fragment_placeholder, fragment);//R.id.main_fragment_placeholder es el ID del contenedor definido en tu Actividad principal
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The back stack entry means Back pops the detail screen and restores the list fragment.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public int getItemCount() {
        return this.premiosArrayList.size();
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
