/*
 * Shows a confirmation dialog with a caller-supplied message over MiCompadreLoAyudaActivity and
 * reports acceptance back to that activity. The constructor only stores the activity, the message
 * and the button flag. onCreate inflates the shared dialog_confirmacion layout, looks up its text
 * views, then wires clicks and sets the font; the lookup must come first because both later steps
 * dereference the fields it fills. Cancel only dismisses, while accept calls
 * retornoDialogConfirmacion on the activity and then dismisses.
 */
package com.minotix.dddedo.dialogos;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.MiCompadreLoAyudaActivity;
import com.minotix.dddedo.util.Tipografia;

public class DialogConfirmacionMiCompadreLoAyuda extends Dialog implements View.OnClickListener {

    private MiCompadreLoAyudaActivity miCompadreLoAyudaActivity;
    private TextView txtDialogCerrar, txtDialogCancelCerrar, txtDialogContenido, txtDialogAceptarCerrar;
    private String txtValorMandadoCompadre;
    /**
     * When false, the accept view is hidden, so the dialog can only be closed and the activity
     * callback never runs.
     */
    private boolean conBotonConfirmar;
    public DialogConfirmacionMiCompadreLoAyuda(MiCompadreLoAyudaActivity miCompadreLoAyudaActivity,
                                               String txtValorMandadoCompadre, boolean conBotonConfirmar) {
        super(miCompadreLoAyudaActivity);
        this.miCompadreLoAyudaActivity = miCompadreLoAyudaActivity;
        this.txtValorMandadoCompadre = txtValorMandadoCompadre;
        this.conBotonConfirmar = conBotonConfirmar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, because Android refuses window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirmacion);
        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        fijarTipografiaEnComponentesGraficos();
        txtDialogContenido.setText(txtValorMandadoCompadre);
        if (!conBotonConfirmar) {
            txtDialogAceptarCerrar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel and accept views carry this listener, so any other id falls through the
        // switch and nothing happens.
        switch(v.getId()) {
            case R.id.txtDialogCancelCerrar:
                dismiss();
                break;
            case R.id.txtDialogAceptarCerrar:
                miCompadreLoAyudaActivity.retornoDialogConfirmacion();
                dismiss();
                break;
        }
    }

    private void asociarComponentesGraficos() {
        // txtDialogCerrar gets the font below but no click listener, so tapping it does not close
        // the dialog from this class.
        txtDialogCerrar = (TextView) findViewById(R.id.txtDialogCerrar);
        txtDialogContenido = (TextView) findViewById(R.id.txtDialogContenido);
        txtDialogCancelCerrar = (TextView) findViewById(R.id.txtDialogCancelCerrar);
        txtDialogAceptarCerrar = (TextView) findViewById(R.id.txtDialogAceptarCerrar);

    }

    private void fijarEscuchadoresComponentesGraficos() {
        txtDialogCancelCerrar.setOnClickListener(this);
        txtDialogAceptarCerrar.setOnClickListener(this);
    }

    private void fijarTipografiaEnComponentesGraficos() {
        // Loads the font once with the activity as context and applies the same Typeface object to
        // all four views.
        Typeface typeface = Tipografia.HelveticaNeueLight(miCompadreLoAyudaActivity);
        txtDialogCerrar.setTypeface(typeface);
        txtDialogContenido.setTypeface(typeface);
        txtDialogCancelCerrar.setTypeface(typeface);
        txtDialogAceptarCerrar.setTypeface(typeface);
    }
}
