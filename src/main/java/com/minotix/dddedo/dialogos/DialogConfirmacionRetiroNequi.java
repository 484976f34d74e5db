/*
 * Asks the user to confirm a Nequi withdrawal for a given reference on RetiroNequiActivity. The
 * constructor stores the activity and reference. onCreate inflates dialog_confirmacion_pago_nequi,
 * binds the views and then wires clicks and fonts, which must follow the binding because they read
 * the fields. The content shows the reference after a "Ref. " prefix. Accept calls
 * retornoDialogConfirmacionRetiroNequi on the activity and then dismisses, while cancel only
 * dismisses.
 */
package com.minotix.dddedo.dialogos;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.RetiroNequiActivity;
import com.minotix.dddedo.util.Tipografia;

public class DialogConfirmacionRetiroNequi extends Dialog implements View.OnClickListener {

    private RetiroNequiActivity retiroNequiActivity;
    private TextView txtDialogCerrar, txtDialogCancelCerrar, txtDialogContenido, txtDialogAceptarCerrar;
    private String referencia;
    private boolean dialogoConfirmacionConPulgar;

    public DialogConfirmacionRetiroNequi(RetiroNequiActivity retiroNequiActivity, String referencia) {
        super(retiroNequiActivity);
        this.retiroNequiActivity = retiroNequiActivity;
        this.referencia = referencia;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirmacion_pago_nequi);
        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        fijarTipografiaEnComponentesGraficos();
        // String concatenation turns a null reference into "Ref. null" instead of throwing.
        txtDialogContenido.setText("Ref. " + referencia);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.txtDialogCancelCerrar:
                dismiss();
                break;
            // This is the only path that reaches the activity, and it runs before the dialog is
            // dismissed.
            case R.id.txtDialogAceptarCerrar:
                retiroNequiActivity.retornoDialogConfirmacionRetiroNequi();
                dismiss();
                break;
        }
    }

    private void asociarComponentesGraficos() {
        // The title view gets a font but no click listener.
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
        // Every view gets this same Typeface, loaded once with the activity as context.
        Typeface typeface = Tipografia.HelveticaNeueLight(retiroNequiActivity);
        txtDialogCerrar.setTypeface(typeface);
        txtDialogContenido.setTypeface(typeface);
        txtDialogCancelCerrar.setTypeface(typeface);
        txtDialogAceptarCerrar.setTypeface(typeface);
    }
}
