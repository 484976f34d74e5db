/*
 * Shows a success message with one description text and an accept button that closes the dialog.
 * onCreate sets the layout, binds the views, registers this class as the click listener, applies
 * the typeface, and then writes the description.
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

public class DialogoRespuestaExitosa extends Dialog implements View.OnClickListener {

    private Activity activity;
    private String descripcion;

    private TextView txtDescripcion;
    private TextView txtAceptar;

    private ImageView imgMensaje;

    public DialogoRespuestaExitosa(Activity activity, String descripcion) {

        super(activity);
        this.activity = activity;
        this.descripcion = descripcion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Requested before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialogo_respuesta_exitosa);
        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        // Runs after asociarComponentesGraficos, because it sets the typeface on the views that
        // method binds.
        fijarTipografiaEnComponentesGraficos();
        txtDescripcion.setText(descripcion);
    }

    @Override
    public void onClick(View view) {

        // txtAceptar is the only view given this listener, so its click always dismisses the
        // dialog.
        switch (view.getId()) {
            case R.id.txtAceptar:
                dismiss();
                break;
        }
    }

    private void asociarComponentesGraficos() {

        txtDescripcion = (TextView) findViewById(R.id.txtDescripcion);
        txtAceptar = (TextView) findViewById(R.id.txtAceptar);
    }

    private void fijarEscuchadoresComponentesGraficos() {
        txtAceptar.setOnClickListener(this);
    }

    private void fijarTipografiaEnComponentesGraficos() {
        // Loads the typeface through Tipografia using the stored activity as context.
        Typeface tipografia = Tipografia.HelveticaNeueLight(activity);
        txtDescripcion.setTypeface(tipografia);
        txtAceptar.setTypeface(tipografia);
    }

}
