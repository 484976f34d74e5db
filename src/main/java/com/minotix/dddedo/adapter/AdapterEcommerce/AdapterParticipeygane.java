/*
 * Shows one promotion image per campaign entry and opens a detail screen when an image is tapped.
 * Each bind loads the entry's URL with Picasso, scaled to the view and falling back to the
 * notfound drawable, and then evicts that URL from Picasso's memory cache. A tap builds
 * new_ParticipedetalleFragment from the entry's activity, its URL and its four title, subtitle and
 * detail fields. It then swaps that fragment into the main placeholder with a back-stack entry, so
 * Back returns to this list.
 */
package com.minotix.dddedo.adapter.AdapterEcommerce;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.fragment.new_ParticipedetalleFragment;
import com.minotix.dddedo.vo.ParticipeyganeVO;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterParticipeygane extends RecyclerView.Adapter<AdapterParticipeygane.ViewHolder>{
    private Activity activity;
    private ArrayList<ParticipeyganeVO> campanas;
    private int tipo;
    Fragment fragment;

    /**
     * The fragment supplies the context for every Picasso call, so it must be attached whenever
     * rows are bound.
     */
    public AdapterParticipeygane(Activity activity, ArrayList<ParticipeyganeVO> campanas, Fragment fragment) {
        this.activity = activity;
        this.campanas = campanas;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_participe, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final ParticipeyganeVO participeyganeVO = campanas.get(position);
        final String url = participeyganeVO.getUrl();
        // fit() waits for the ImageView's measured size and scales the image to it; error() shows
        // notfound when the load fails.
        Picasso.with(fragment.getContext()).load(url).fit().error(R.drawable.notfound).into(holder.img_promo);
        // invalidate drops this URL from the memory cache, so the next bind loads it again instead
        // of reusing the cached bitmap.
        Picasso.with(fragment.getContext()).invalidate(url);
        holder.img_promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host is taken from the tapped view's context, so it must be an
                // AppCompatActivity for the cast and for the support fragment manager.
                AppCompatActivity activity = (AppCompatActivity) view.getContext();
                // Arguments go in a fixed order: activity, URL, titles 1 to 4, subtitles 1 to 4,
                // then details 1 to 4. That order must match the parameters of newInstance.
                new_ParticipedetalleFragment participeFragment = new_ParticipedetalleFragment.newInstance(
                        participeyganeVO.getActivity(),
                        url,
                        participeyganeVO.getTitulo1(),
                        participeyganeVO.getTitulo2(),
                        participeyganeVO.getTitulo3(),
                        participeyganeVO.getTitulo4(),
                        participeyganeVO.getSubtitulo1(),
                        participeyganeVO.getSubtitulo2(),
                        participeyganeVO.getSubtitulo3(),
                        participeyganeVO.getSubtitulo4(),
                        participeyganeVO.getDetalle1(),
                        participeyganeVO.getDetalle2(),
                        participeyganeVO.getDetalle3(),
                        participeyganeVO.getDetalle4()
                );
                replaceFragment(participeFragment, activity);
            }
        });
    }
    /**
     * Replaces whatever sits in main_fragment_placeholder, using a fade. addToBackStack(null)
     * records the transaction without a name, so Back pops it and restores the previous fragment.
     * commit schedules the change rather than running it at once.
     */
    private void replaceFragment(Fragment fragment, AppCompatActivity activity) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_fragment_placeholder, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public int getItemCount() {
        return campanas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_promo;
        private CardView cardImg;

        public ViewHolder(View view) {
            super(view);

            img_promo=(ImageView)view.findViewById(R.id.img_promo);
            cardImg =(CardView) view.findViewById(R.id.cardImg);

        }
    }
}
