/*
 * Confirms an action for PlanExequialDetalleActivity using the shared dialog_confirmacion layout,
 * and can also act as a one-button notice. onCreate inflates the layout, binds the views, then
 * registers clicks and fonts, in that order because the helpers use the bound fields. With
 * confirmation on, accept calls retornoDialogConfirmacionPlamExequialActivity and dismisses. With
 * it off, the accept view is removed and the cancel view is relabelled and recoloured so the
 * remaining button reads as an acknowledgement, yet it still only dismisses.
 */
package com.minotix.dddedo.dialogos;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.PlanExequialDetalleActivity;
import com.minotix.dddedo.util.Tipografia;

public class DialogConfirmacionPlanExequialDetalle extends Dialog implements View.OnClickListener {

    private PlanExequialDetalleActivity planExequialDetalleActivity;
    private TextView txtDialogCerrar, txtDialogCancelCerrar, txtDialogContenido, txtDialogAceptarCerrar;
    private String txtValorMandadoCompadre;
    /**
     * Chooses between a two-button confirmation and a single acknowledgement button.
     */
    private boolean conBotonConfirmar;

    public DialogConfirmacionPlanExequialDetalle(PlanExequialDetalleActivity planExequialDetalleActivity, String txtValorMandadoCompadre, boolean conBotonConfirmar) {
        super(planExequialDetalleActivity);
        this.planExequialDetalleActivity = planExequialDetalleActivity;
        this.txtValorMandadoCompadre = txtValorMandadoCompadre;
        this.conBotonConfirmar = conBotonConfirmar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since Android rejects feature requests after content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirmacion);

        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        fijarTipografiaEnComponentesGraficos();

        txtDialogContenido.setText(txtValorMandadoCompadre);
        if (!conBotonConfirmar) {
            txtDialogAceptarCerrar.setVisibility(View.GONE);
            // The single remaining button is the cancel view, so it still only dismisses; the new
            // label and colour just change how it looks.
            txtDialogCancelCerrar.setText("ACEPTAR");
            // ContextCompat resolves the colour resource through the activity, which also works on
            // older platform levels.
            txtDialogCancelCerrar.setTextColor(ContextCompat.getColor(planExequialDetalleActivity, R.color.amarilloApp));
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.txtDialogCancelCerrar:
                dismiss();
                break;
            case R.id.txtDialogAceptarCerrar:
                // Runs before dismiss, so the activity reacts while the dialog is still attached.
                planExequialDetalleActivity.retornoDialogConfirmacionPlamExequialActivity();
                dismiss();
                break;
        }
    }

    private void asociarComponentesGraficos() {
        // Every lookup must finish before the listener and font helpers run, or they would
        // dereference null fields.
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
        // One Typeface instance is shared across all four views.
        Typeface typeface = Tipografia.HelveticaNeueLight(planExequialDetalleActivity);
        txtDialogCerrar.setTypeface(typeface);
        txtDialogContenido.setTypeface(typeface);
        txtDialogCancelCerrar.setTypeface(typeface);
        txtDialogAceptarCerrar.setTypeface(typeface);
    }
}
