/*
 * Shows a coupon response made of a title, a description and an optional remote image, closed by
 * an accept button. onCreate binds the views, registers this class as the click listener, and
 * fills in the texts. Picasso loads the image when a URL is given; a null URL removes the image
 * view from the layout.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Tipografia;
import com.squareup.picasso.Picasso;

public class DialogoRespuestaCupones extends Dialog implements View.OnClickListener {

    private Activity activity;
    private String descripcion;
    private String img;
    private String titulo;

    private TextView txtDescripcion;
    private TextView txtTitulo;
    private TextView txtAceptar;

    private ImageView imgMensaje;

    public DialogoRespuestaCupones(Activity activity, String descripcion, String img, String titulo) {

        super(activity);
        this.activity = activity;
        this.descripcion = descripcion;
        this.img = img;
        this.titulo = titulo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialogo_respuesta_cupones);
        // Must follow setContentView, because findViewById looks inside the content view set
        // there.
        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        txtTitulo.setText(titulo);
        txtDescripcion.setText(descripcion);
        if (img != null) {
            // Turns on Picasso's logging on the shared instance each time the dialog is created.
            Picasso.with(activity).setLoggingEnabled(true);
            // fit() scales the image to the view's bounds, and any load error shows the notfound
            // drawable instead.
            Picasso.with(activity).load(img).fit().error(R.drawable.notfound).into(imgMensaje);
        } else {
            // GONE rather than INVISIBLE, so the missing image takes no space and the texts close
            // up.
            imgMensaje.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

        // Only txtAceptar has this listener, so this is the single case that closes the dialog.
        switch (view.getId()) {
            case R.id.txtAceptar:
                dismiss();
                break;
        }
    }

    private void asociarComponentesGraficos() {
        txtDescripcion = (TextView) findViewById(R.id.txtDescripcion);
        txtTitulo = (TextView) findViewById(R.id.txtTitulo);
        txtAceptar = (TextView) findViewById(R.id.txtAceptar);
        imgMensaje = (ImageView) findViewById(R.id.imgMensaje);
    }

    private void fijarEscuchadoresComponentesGraficos() {
        txtAceptar.setOnClickListener(this);
    }

    /**
     * Applies the HelveticaNeueLight typeface from Tipografia to the description and the accept
     * text.
     */
    private void fijarTipografiaEnComponentesGraficos() {
        Typeface tipografia = Tipografia.HelveticaNeueLight(activity);
        txtDescripcion.setTypeface(tipografia);
        txtAceptar.setTypeface(tipografia);
    }

}
