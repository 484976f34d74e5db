/*
 * Shows a generic confirmation before a pool slot is assigned and, on acceptance, asks the hosting
 * activity to send that request. onCreate inflates dialog_conf_generico, binds its four text
 * views, sets a bold font on the title and a light one on the rest, and fills the description from
 * the conf_transaccion string resource. Clicks are matched by view identity: confirm calls
 * peticionAsignarCupoPolla on the activity and then dismisses, and cancel only dismisses.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ActivityAsignarCupoPolla;
import com.minotix.dddedo.util.Tipografia;

public class DialogConfirmarAsignarCupoPolla extends Dialog implements android.view.View.OnClickListener {

    private Activity activity;
    private TextView textTitulo, textDescripcion, cancelar_recarga, confirmar_recarga;

    public DialogConfirmarAsignarCupoPolla(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because feature requests are refused after content is
        // set.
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
        String mensaje = this.activity.getResources().getString(R.string.conf_transaccion);
        textDescripcion.setText(mensaje);
    }

    @Override
    public void onClick(View v) {
        // The constructor accepts any Activity, but confirming casts it to
        // ActivityAsignarCupoPolla, so any other activity type throws ClassCastException here.
        if (v == confirmar_recarga) {
            ((ActivityAsignarCupoPolla) activity).peticionAsignarCupoPolla();
            dismiss();
        }
        if (v == cancelar_recarga) {
            dismiss();
        }
    }
}
