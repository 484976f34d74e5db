/*
 * Shows a one-button notice in the shared dialog_rta layout. It fills the description with the
 * mensaje_cedula string, and the title keeps whatever the layout defines. Tapping OK dismisses it.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Tipografia;

public class DialogCedula extends Dialog implements View.OnClickListener{
    /**
     * Used only as the source of typefaces and of the message string.
     */
    private Activity activity;

    private TextView textTitulo;
    private TextView textDescripcion;
    private TextView textOK;

    public DialogCedula(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rta);

        textTitulo = (TextView)findViewById(R.id.textTitulo);
        textDescripcion = (TextView)findViewById(R.id.textDescripcion);
        textOK = (TextView)findViewById(R.id.textOK);

        textTitulo.setTypeface(Tipografia.HelveticaNeueBd(activity));
        textDescripcion.setTypeface(Tipografia.HelveticaNeueLight(activity));

        textOK.setTypeface(Tipografia.HelveticaNeueLight(activity));
        textOK.setOnClickListener(this);

        String mensaje = activity.getString(R.string.mensaje_cedula);
        textDescripcion.setText(mensaje);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // textOK is the only view given this listener, so this case is the only one ever
            // reached.
            case R.id.textOK: this.dismiss();
        }
    }
}
