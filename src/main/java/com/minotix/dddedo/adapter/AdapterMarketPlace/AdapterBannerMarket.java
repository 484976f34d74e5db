/*
 * Feeds a banner slider from a list of banner records. The slider asks getItemCount for the number
 * of slides, which is the list size. It then calls onBindImageSlide for each index, which hands
 * that banner's getSmall() value to the slide holder to load. The list passed to the constructor
 * is kept by reference, not copied.
 */
package com.minotix.dddedo.adapter.AdapterMarketPlace;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.dialogos.DialogImagenes;
import com.minotix.dddedo.vo.bannerMarketVO;

import java.util.ArrayList;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class AdapterBannerMarket extends SliderAdapter {

    /**
     * The caller's own list object; slider positions index straight into it.
     */
    private ArrayList<bannerMarketVO> banners;
    private Activity activity;
    private LifecycleOwner owner;


    public AdapterBannerMarket(@NonNull Activity activity, @NonNull LifecycleOwner owner,
                               @NonNull ArrayList<bannerMarketVO> banners) {
        this.banners = banners;
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
        // Position runs from 0 to getItemCount()-1, so it indexes the list directly; an empty list
        // yields no slides.
        viewHolder.bindImageSlide(banners.get(position).getSmall());
    }

    private void showDialog(String img) {
        DialogImagenes dialogImagenes = new DialogImagenes(activity, img);
        dialogImagenes.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        dialogImagenes.show();
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_promo;

        public ViewHolder(View view) {
            super(view);
            img_promo = (ImageView) view.findViewById(R.id.img_promo);
        }
    }

}
