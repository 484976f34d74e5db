/*
 * Stand-in for the banner slider library (ss.com.bannerslider 2.x): the slide being bound, whose
 * image is loaded through the slider's ImageLoadingService.
 */
package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

import ss.com.bannerslider.Slider;

public class ImageSlideViewHolder {
    public final ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }

    public void bindImageSlide(String imageUrl) {
        imageView.setTag(imageUrl);
        if (imageUrl != null && Slider.getImageLoadingService() != null) {
            Slider.getImageLoadingService().loadImage(imageUrl, imageView);
        }
    }
}
