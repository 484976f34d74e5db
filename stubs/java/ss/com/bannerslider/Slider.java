/*
 * Stand-in for the banner slider library (ss.com.bannerslider 2.x), which no registry serves:
 * a slider that shows one slide of its adapter at a time, loads its image through the
 * ImageLoadingService given to init(), moves to the next slide every interval, and reports a
 * tap on the slide shown.
 */
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.event.OnSlideClickListener;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class Slider extends FrameLayout {

    private static ImageLoadingService imageLoadingService;

    private final ImageView imagen;
    private SliderAdapter adapter;
    private OnSlideClickListener listener;
    private int seleccionado;
    private int intervalo;

    private final Runnable avanzar = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getItemCount() > 0) {
                setSelectedSlide((seleccionado + 1) % adapter.getItemCount());
            }
            if (intervalo > 0) postDelayed(this, intervalo);
        }
    };

    /**
     * The slider's layout attributes, such as its interval, go unread and no indicator is drawn,
     * whereas the library takes them from the layout and shows indicators unless they are hidden.
     */
    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imagen = new ImageView(context);
        imagen.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imagen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imagen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && adapter != null && seleccionado < adapter.getItemCount()) {
                    listener.onSlideClick(seleccionado);
                }
            }
        });
    }

    public static void init(ImageLoadingService service) {
        imageLoadingService = service;
    }

    public static ImageLoadingService getImageLoadingService() {
        return imageLoadingService;
    }

    public void setInterval(int interval) {
        removeCallbacks(avanzar);
        intervalo = interval;
        if (interval > 0) postDelayed(avanzar, interval);
    }

    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        setSelectedSlide(0);
    }

    public void setSelectedSlide(int position) {
        seleccionado = position;
        if (adapter != null && position < adapter.getItemCount()) {
            adapter.onBindImageSlide(position, new ImageSlideViewHolder(imagen));
        }
    }

    public void setOnSlideClickListener(OnSlideClickListener listener) {
        this.listener = listener;
    }
}
