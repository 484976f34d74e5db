/*
 * Displays one remote image, loaded by URL through Picasso, in a title-less dialog that a close
 * icon or the back key dismisses.
 */
package com.minotix.dddedo.dialogos;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;

import com.minotix.dddedo.R;
import com.squareup.picasso.Picasso;

public class DialogImagenes extends Dialog implements
        View.OnClickListener {

    private ImageView closePopupPositiveImg;
    private String urlImg;

    private ImageView img_mostrar;


    public DialogImagenes(Context a, String url) {
        super(a);
        this.urlImg = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on process-wide support for vector drawables from resources before the layout is
        // inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_mostrarimagenes);

        img_mostrar = (ImageView) findViewById(R.id.img_mostrar);
        closePopupPositiveImg = (ImageView) findViewById(R.id.closePopupPositiveImg);

        closePopupPositiveImg.setOnClickListener(this);

        // The load is asynchronous: the dialog appears first and the image fills in when fetched,
        // or the notfound drawable is shown if the load fails.
        Picasso.with(getContext()).load(urlImg).error(R.drawable.notfound).into(img_mostrar);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.closePopupPositiveImg:
                dismiss();
                break;
        }
    }



}
