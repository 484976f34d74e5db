/*
 * Shows an image from a URL, scaled by Picasso to a fixed 900 by 1200, with a text button that
 * closes the dialog. A null URL skips loading and leaves the image view as the layout defines it.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.minotix.dddedo.R;
import com.squareup.picasso.Picasso;

public class DialogMis_Puntos extends Dialog implements
        android.view.View.OnClickListener {

    private TextView closePopupPositiveImg;
    /**
     * Context passed in separately from the dialog's own; the Picasso calls use it.
     */
    Context context;
    Activity activity;
    String url;
    private ImageView img_mostrar;


    public DialogMis_Puntos(Context c, Activity a, String url) {
        super(c);
        this.context = c;
        this.activity = a;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_puntos);

        closePopupPositiveImg = (TextView) findViewById(R.id.closePopupPositiveImg);
        img_mostrar = (ImageView) findViewById(R.id.img_mostrar);
        if (url != null) {
            // resize without a crop option decodes to exactly 900x1200, so an image with a
            // different aspect ratio is stretched to fit.
            Picasso.with(context).load(url).resize(900, 1200).into(img_mostrar);
            // Drops any memory-cached copy for this URL, so a later opening fetches the image
            // again instead of reusing the cached bitmap.
            Picasso.with(context).invalidate(url);

        }
        closePopupPositiveImg.setOnClickListener(this);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        // Only the close text has this listener, so this is the only case reached.
        switch (v.getId()) {
            case R.id.closePopupPositiveImg:
                dismiss();
                break;


        }
    }


}
