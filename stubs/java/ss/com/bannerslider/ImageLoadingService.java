/*
 * Stand-in for the banner slider library (ss.com.bannerslider 2.x), which no registry serves:
 * the members the app calls. The app hands in the loader that fetches each slide's image.
 */
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {
    void loadImage(String url, ImageView imageView);

    void loadImage(int resource, ImageView imageView);

    void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView);
}
