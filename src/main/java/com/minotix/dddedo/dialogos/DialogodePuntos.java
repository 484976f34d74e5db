/*
 * Shows a points value with an animation on it and an accept button that closes the dialog.
 * onCreate sets the layout and calls implementaIU to bind the views and start the animation. It
 * then registers the click listener, applies the typeface, and writes the points text.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Tipografia;

public class DialogodePuntos extends Dialog implements View.OnClickListener {
    Activity activity;

    TextView txtPuntos;
    TextView txtDialogAceptar;

    /**
     * Kept as text and shown exactly as given, with no number formatting.
     */
    String puntos;

    public DialogodePuntos(Activity activity, String puntos) {
        super(activity);
        this.activity = activity;
        this.puntos = puntos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialogo_puntos);
        // Must run before the listener and typeface lines, which use the views it binds.
        implementaIU();

        txtDialogAceptar.setOnClickListener(this);
        fijarTipografiaEnComponentesGraficos();

        txtPuntos.setText(puntos);
    }

    private void fijarTipografiaEnComponentesGraficos() {
        Typeface tipografia = Tipografia.HelveticaNeueLight(activity);
        txtPuntos.setTypeface(tipografia);
        txtDialogAceptar.setTypeface(tipografia);
    }
    /**
     * Asocia los componentes gráficos del layout del diálogo con las variables de la clase.
     */
    void implementaIU() {
        txtPuntos = (TextView) findViewById(R.id.txtPuntos);
        txtDialogAceptar = (TextView) findViewById(R.id.txtDialogAceptar);
        // Loads R.anim.animacion with the activity as context and starts it on the points text.
        Animation shakeAnimationOne = AnimationUtils.loadAnimation(this.activity, R.anim.animacion);
        txtPuntos.startAnimation(shakeAnimationOne);
    }

    @Override
    public void onClick(View view) {
        // txtDialogAceptar is the only view given this listener, so its click always dismisses the
        // dialog.
        switch (view.getId()) {
            case R.id.txtDialogAceptar:
                dismiss();
                break;
        }
    }
}
