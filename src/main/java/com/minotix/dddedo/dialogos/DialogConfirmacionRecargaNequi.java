/*
 * Displays the outcome of a Nequi recharge request as a message with close buttons, and reports
 * nothing back to its caller. It takes a plain Context, and the message shown is the
 * request-status description passed to the constructor. onCreate inflates
 * dialog_confirmacion_recarga_nequi, binds the views, then wires clicks and fonts, in an order the
 * helpers depend on. Both the cancel and accept views simply dismiss the dialog. The cancel view
 * is hidden when the transaction description is the text "null", leaving accept as the only way to
 * close the dialog.
 */
package com.minotix.dddedo.dialogos;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Tipografia;

public class DialogConfirmacionRecargaNequi extends Dialog implements View.OnClickListener {

    private Context recargaNequiActivity;
    private TextView txtDialogCerrar, txtDialogCancelCerrar, txtDialogAceptarCerrar, textMensaje;
    private String referencia;
    private boolean dialogoConfirmacionConPulgar;
    /**
     * Package-private and set only through the constructor; the transaction status controls button
     * visibility and the request status is the text shown.
     */
    String descripcionEstadoTransaccion, descripcionEstadoSolicitud;

    public DialogConfirmacionRecargaNequi(Context recargaNequiActivity, String referencia, String descripcionEstadoTransaccion, String descripcionEstadoSolicitud) {
        super(recargaNequiActivity);
        this.recargaNequiActivity = recargaNequiActivity;
        this.referencia = referencia;
        this.descripcionEstadoTransaccion = descripcionEstadoTransaccion;
        this.descripcionEstadoSolicitud = descripcionEstadoSolicitud;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because Android rejects feature requests once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirmacion_recarga_nequi);
        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        fijarTipografiaEnComponentesGraficos();
        textMensaje.setText(descripcionEstadoSolicitud);
        // Compares with the four-letter text "null", not a null reference; if the field itself
        // were null, calling equals on it would throw NullPointerException.
        if (descripcionEstadoTransaccion.equals("null")) {
            txtDialogCancelCerrar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Both branches behave the same, so the dialog closes without notifying the context.
        switch(v.getId()) {
            case R.id.txtDialogCancelCerrar:
                dismiss();
                break;
            case R.id.txtDialogAceptarCerrar:
                dismiss();
                break;
        }
    }

    private void asociarComponentesGraficos() {
        txtDialogCerrar = (TextView) findViewById(R.id.txtDialogCerrar);
        txtDialogCancelCerrar = (TextView) findViewById(R.id.txtDialogCancelCerrar);
        txtDialogAceptarCerrar = (TextView) findViewById(R.id.txtDialogAceptarCerrar);
        textMensaje = (TextView) findViewById(R.id.textMensaje);
    }

    private void fijarEscuchadoresComponentesGraficos() {
        txtDialogCancelCerrar.setOnClickListener(this);
        txtDialogAceptarCerrar.setOnClickListener(this);
    }

    private void fijarTipografiaEnComponentesGraficos() {
        // The Context is used here only to load the font, which is then applied to all four views.
        Typeface typeface = Tipografia.HelveticaNeueLight(recargaNequiActivity);
        txtDialogCerrar.setTypeface(typeface);
        txtDialogCancelCerrar.setTypeface(typeface);
        txtDialogAceptarCerrar.setTypeface(typeface);
        textMensaje.setTypeface(typeface);

    }
}
