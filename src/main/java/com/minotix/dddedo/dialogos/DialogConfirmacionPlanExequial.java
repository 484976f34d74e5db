/*
 * Asks the user to confirm an action on PlanExequialActivity, showing a message passed in by the
 * caller and an optional accept button. Construction only records the activity, message and flag.
 * The view work happens in onCreate, which inflates dialog_confirmacion and fills the view fields
 * before the helpers that register clicks and fonts read them. Accepting calls
 * retornoDialogConfirmacion on the activity and closes the dialog, while cancelling just closes
 * it.
 */
package com.minotix.dddedo.dialogos;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.PlanExequialActivity;
import com.minotix.dddedo.util.Tipografia;

public class DialogConfirmacionPlanExequial extends Dialog implements View.OnClickListener {

    private PlanExequialActivity planExequialActivity;
    private TextView txtDialogCerrar, txtDialogCancelCerrar, txtDialogContenido, txtDialogAceptarCerrar;
    private String txtValorMandadoCompadre;
    /**
     * False hides the accept view in onCreate, leaving only cancel, which never reaches the
     * activity.
     */
    private boolean conBotonConfirmar;

    public DialogConfirmacionPlanExequial(PlanExequialActivity planExequialActivity, String txtValorMandadoCompadre, boolean conBotonConfirmar) {
        super(planExequialActivity);
        this.planExequialActivity = planExequialActivity;
        this.txtValorMandadoCompadre = txtValorMandadoCompadre;
        this.conBotonConfirmar = conBotonConfirmar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required before setContentView; requesting a window feature after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirmacion);

        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        fijarTipografiaEnComponentesGraficos();

        // A null message leaves the content view empty rather than failing, since setText accepts
        // null.
        txtDialogContenido.setText(txtValorMandadoCompadre);
        if (!conBotonConfirmar) {
            txtDialogAceptarCerrar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.txtDialogCancelCerrar:
                dismiss();
                break;
            // The activity is notified before dismiss, so its callback runs while the dialog is
            // still showing.
            case R.id.txtDialogAceptarCerrar:
                planExequialActivity.retornoDialogConfirmacion();
                dismiss();
                break;
        }
    }

    private void asociarComponentesGraficos() {
        // The title view is looked up only for its font; it gets no listener and never triggers
        // dismissal.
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
        Typeface typeface = Tipografia.HelveticaNeueLight(planExequialActivity);
        txtDialogCerrar.setTypeface(typeface);
        txtDialogContenido.setTypeface(typeface);
        txtDialogCancelCerrar.setTypeface(typeface);
        txtDialogAceptarCerrar.setTypeface(typeface);
    }
}
