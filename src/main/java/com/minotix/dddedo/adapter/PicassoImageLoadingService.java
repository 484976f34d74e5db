/*
 * Lets the banner slider load its images with Picasso. Each loadImage overload builds a Picasso
 * request from the stored context, for either a URL or a drawable resource, and delivers it into
 * the given ImageView. The last overload also sets the placeholder and error drawables.
 */
package com.minotix.dddedo.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import ss.com.bannerslider.ImageLoadingService;

public class PicassoImageLoadingService implements ImageLoadingService {
    public Context context;
    public PicassoImageLoadingService(Context context){
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        // Picasso.with returns the shared Picasso instance, so each call reuses one loader and its
        // cache.
        Picasso.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(int resource, ImageView imageView) {
        Picasso.with(context).load(resource).into(imageView);
    }

    @Override
    public void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView) {
        Picasso.with(context).load(url).placeholder(placeHolder).error(errorDrawable).into(imageView);
    }
}
