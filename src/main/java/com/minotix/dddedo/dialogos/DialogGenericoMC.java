/*
 * Shows a titled message box over the account fragment, with the given phone text as its body and
 * one accept button that only closes it. onCreate wires the views in a fixed order: lookup first,
 * then listeners and typefaces, which read the fields set by the lookup.
 */
package com.minotix.dddedo.dialogos;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.fragment.new_MicuentaFragment;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;

public class DialogGenericoMC extends Dialog implements View.OnClickListener {
    private Singleton single = Singleton.getInstance();
    /**
     * Host fragment whose context backs both the dialog and the typeface lookup, so it must
     * already have a context when the dialog is built.
     */
    new_MicuentaFragment c;
    TextView txtTituloGenericoMC, txtDialogContenidoGenericoMC, txtDialogAceptaGenericoMC;
    String telefono;

    public DialogGenericoMC(new_MicuentaFragment a, String telefono) {
        super(a.getContext());
        this.c = a;
        this.telefono = telefono;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_generico_mi_cuenta);
        Log.e("TAG","DialogGenericoMC");
        // Runs first because the next two helpers dereference the fields it fills.
        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        fijarTipografiaEnComponentesGraficos();

        txtTituloGenericoMC.setText("Mi Cuenta");
        // The constructor's string is shown as given; a null shows an empty body.
        txtDialogContenidoGenericoMC.setText(telefono);
    }

    private void asociarComponentesGraficos(){
        txtTituloGenericoMC = (TextView)findViewById(R.id.txtTituloGenericoMC);
        txtDialogContenidoGenericoMC = (TextView)findViewById(R.id.txtDialogContenidoGenericoMC);
        txtDialogAceptaGenericoMC = (TextView)findViewById(R.id.txtDialogAceptaGenericoMC);
    }

    private void fijarEscuchadoresComponentesGraficos(){
        txtDialogAceptaGenericoMC.setOnClickListener(this);
    }

    private void fijarTipografiaEnComponentesGraficos(){
        Typeface thinHelv = Tipografia.HelveticaNeueLight(c.getContext());
        txtTituloGenericoMC.setTypeface(thinHelv);
        txtDialogContenidoGenericoMC.setTypeface(thinHelv);
        txtDialogAceptaGenericoMC.setTypeface(thinHelv);
    }

    @Override
    public void onClick(View v) {
        // Only the accept view is registered, so no other id reaches this switch.
        switch (v.getId()) {
            case R.id.txtDialogAceptaGenericoMC:
                dismiss();
                break;
        }
    }
}
