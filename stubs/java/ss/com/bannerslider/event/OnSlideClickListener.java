/*
 * Stand-in for the banner slider library (ss.com.bannerslider 2.x): a tap on a slide.
 */
package ss.com.bannerslider.event;

public interface OnSlideClickListener {
    void onSlideClick(int position);
}
