/*
 * Shows a list of banner images, one row per NovedadesPromos entry, loading each entry's URL into
 * the row's ImageView with Picasso. The list is kept by reference as passed in, and getItemCount
 * follows its current size, so changes to it appear only after the caller notifies the adapter.
 */
package com.minotix.dddedo.adapter.AdapterEcommerce;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.dialogos.DialogImagenes;
import com.minotix.dddedo.vo.NovedadesPromos;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterBanner  extends RecyclerView.Adapter<AdapterBanner.ViewHolder>{

    private ArrayList<NovedadesPromos> banners;
    private Activity activity;
    private int width;
    private int heigth;

    public AdapterBanner(ArrayList<NovedadesPromos> bannerList, Activity activity, int width, int heigth){
        this.banners = bannerList;
        this.activity = activity;
        this.width = width;
        this.heigth = heigth;
    }

    @NonNull
    @Override
    public AdapterBanner.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_comunidad, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterBanner.ViewHolder holder, int position) {

        // Row position indexes the banner list directly, so it must stay in step with
        // getItemCount.
        String url = banners.get(position).getUrl();

        Picasso.with(activity).load(url)
                .into(holder.img_promo);
        // The load is queued asynchronously, and invalidate then drops Picasso's memory-cached
        // copy for this URL, so a later bind of the same URL does not take the image from memory
        // cache.
        Picasso.with(activity).invalidate(url);

    }

    private void showDialog(String imagen){
        DialogImagenes imagenes = new DialogImagenes(activity, imagen);
        imagenes.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        imagenes.show();
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_promo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Each banner layout must contain img_promo, or the field is null and binding fails.
            img_promo = itemView.findViewById(R.id.img_promo);
        }
    }
}
