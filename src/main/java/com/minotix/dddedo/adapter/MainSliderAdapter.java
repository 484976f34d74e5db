/*
 * Feeds a banner slider with promotion images. The slide count is the size of the promociones
 * list. Each slide is bound through the slider library's ImageSlideViewHolder to the image of the
 * promotion at the same position. The repository is obtained through Utils with the application
 * context when the adapter is built.
 */
package com.minotix.dddedo.adapter;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.PromocionesEntity;
import com.minotix.dddedo.util.Utils;

import java.util.ArrayList;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class MainSliderAdapter extends SliderAdapter{
    private LifecycleOwner owner;
    private Activity activity;
    private EcommerceRepository repository;
    private ArrayList<PromocionesEntity> promociones;

    public MainSliderAdapter(Activity activity, LifecycleOwner owner, ArrayList<PromocionesEntity> promociones){
        this.activity = activity;
        this.repository = Utils.getInstanceRepository(activity.getApplicationContext());
        this.owner = owner;
        this.promociones = promociones;
    }

    @Override
    public int getItemCount() {
        // The field refers to the caller's list, so later changes the caller makes to it change
        // this count; an empty list gives no slides.
        return promociones.size();
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
        // position runs from 0 to getItemCount minus one, so each index maps straight onto one
        // promotion.
        imageSlideViewHolder.bindImageSlide(promociones.get(position).getImagen());
    }
}
