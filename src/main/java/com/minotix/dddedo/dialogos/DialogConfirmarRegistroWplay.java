/*
 * Confirmation dialog for a registration step, with two modes chosen by the rtaUsuarioExiste flag
 * given to the constructor. When the flag is true it shows the registro_wplay text, and confirming
 * starts ActivityRegistroWplay. When the flag is false it shows descrRegistroMJ with a question
 * mark, and confirming calls enviaDatos on the owning activity. Both modes dismiss after
 * confirming, and cancelling only dismisses.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ActivityRegistroWplay;
import com.minotix.dddedo.util.Tipografia;

public class DialogConfirmarRegistroWplay extends Dialog implements
        View.OnClickListener {

    private Activity activity;
    /**
     * Selects both the message in onCreate and the confirm action in onClick. It is fixed at
     * construction, so the text shown always matches the action taken.
     */
    private boolean rtaUsuarioExiste = false;
    private TextView textTitulo;
    private TextView textDescripcion;
    private TextView confirmar_recarga;
    private TextView cancelar_recarga;

    public DialogConfirmarRegistroWplay(Activity activity,
                                        boolean rtaUsuarioExiste) {
        super(activity);
        this.activity = activity;
        this.rtaUsuarioExiste = rtaUsuarioExiste;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_conf_generico);
        textTitulo = (TextView) findViewById(R.id.textTitulo);
        textDescripcion = (TextView) findViewById(R.id.textDescripcion);
        cancelar_recarga = (TextView) findViewById(R.id.cancelar_recarga);
        confirmar_recarga = (TextView) findViewById(R.id.confirmar_recarga);
        textTitulo.setTypeface(Tipografia.HelveticaNeueBd(activity));
        textDescripcion.setTypeface(Tipografia.HelveticaNeueLight(activity));
        cancelar_recarga.setTypeface(Tipografia.HelveticaNeueLight(activity));
        cancelar_recarga.setOnClickListener(this);
        confirmar_recarga.setTypeface(Tipografia.HelveticaNeueLight(activity));
        confirmar_recarga.setOnClickListener(this);
        // Because + binds tighter than ?:, the "?" is added only in the descrRegistroMJ branch,
        // and the registro_wplay text is shown unchanged.
        String mensaje = rtaUsuarioExiste ? activity.getResources().getString(
                R.string.registro_wplay)
                : activity.getResources().getString(R.string.descrRegistroMJ)
                + "?";
        textDescripcion.setText(mensaje);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmar_recarga) {
            // When true, the activity serves only as the Intent context, so any activity works.
            // When false, the activity must be an ActivityRegistroWplay for the cast to succeed.
            if (rtaUsuarioExiste)
                activity.startActivity(new Intent(activity,
                        ActivityRegistroWplay.class));
            else
                ((ActivityRegistroWplay) activity).enviaDatos();
            dismiss();
        }

        // Cancelling has the same effect in both modes: the dialog closes and nothing else runs.
        if (v == cancelar_recarga) {
            dismiss();
        }

    }
}
