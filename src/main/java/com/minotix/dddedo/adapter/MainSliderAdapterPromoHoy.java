/*
 * Feeds a banner slider with the images of today's promotions. The slide count is the size of the
 * promociones2 list, and each slide binds the image of the PromocionesHoyEntity at its position
 * through ImageSlideViewHolder. At construction it stores the activity and the lifecycle owner,
 * and it obtains the repository through Utils with the application context.
 */
package com.minotix.dddedo.adapter;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.database.Entities.PromocionesHoyEntity;
import com.minotix.dddedo.util.Utils;

import java.util.ArrayList;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class MainSliderAdapterPromoHoy extends SliderAdapter {
    private LifecycleOwner owner;
    private Activity activity;
    private EcommerceRepository repository;
    private ArrayList<PromocionesHoyEntity> promociones2;

    public MainSliderAdapterPromoHoy(Activity activity, LifecycleOwner owner, ArrayList<PromocionesHoyEntity> promociones){
        this.activity = activity;
        this.repository = Utils.getInstanceRepository(activity.getApplicationContext());
        this.owner = owner;
        this.promociones2 = promociones;
    }

    @Override
    public int getItemCount() {
        // The list is the one the caller passed in, not a copy, so the caller's later additions or
        // removals change this count.
        return promociones2.size();
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
        // Positions come from the slider within getItemCount, so get never receives an index past
        // the end of the list.
        imageSlideViewHolder.bindImageSlide(promociones2.get(position).getImagen());
    }
}
