/*
 * Shows a single image in a title-less dialog and closes it when the close text is tapped. The
 * image is a drawable resource ID given to the constructor and applied as the ImageView background
 * once the views are bound in onCreate.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.minotix.dddedo.R;

public class DialogoPopupsComunidad extends Dialog implements View.OnClickListener {
    private Activity activity;
    ImageView imagen_popup;
    /**
     * Drawable resource ID. Because it is applied as a background, it stretches to the view's
     * bounds instead of being scaled as image content.
     */
    int imagen;
    TextView closePopupPositiveImg;

    public DialogoPopupsComunidad(Activity activity, int imagen) {
        super(activity);
        this.activity = activity;
        this.imagen = imagen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialogo_popups_comunidad);

        asociarComponentesGraficos();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the close view has this listener. The back key can still cancel the dialog,
            // since cancelability is left at its default.
            case R.id.closePopupPositiveImg:
                dismiss();
                break;

        }
    }
    private void asociarComponentesGraficos() {

        imagen_popup = (ImageView) findViewById(R.id.imagen_popup);
        closePopupPositiveImg = (TextView) findViewById(R.id.closePopupPositiveImg);

        imagen_popup.setBackgroundResource(imagen);

        closePopupPositiveImg.setOnClickListener(this);
    }
}
