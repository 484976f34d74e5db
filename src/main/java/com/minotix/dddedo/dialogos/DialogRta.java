/*
 * Shows a service response text taken from a map under the title set in the layout, with an OK
 * button that closes the dialog.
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

import java.util.HashMap;

public class DialogRta extends Dialog implements View.OnClickListener {
    private Activity activity;
    private TextView textTitulo, textDescripcion, textOK;
    /**
     * Only the RESPUESTA_SERVICIO entry is read. A missing key passes null to setText.
     */
    private HashMap<String, String> datosRta;

    public DialogRta(Activity activity, HashMap<String, String> datosRta) {
        super(activity);
        this.activity = activity;
        this.datosRta = datosRta;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rta);

        textTitulo = (TextView) findViewById(R.id.textTitulo);
        textDescripcion = (TextView) findViewById(R.id.textDescripcion);
        textOK = (TextView) findViewById(R.id.textOK);

        // The title is set in bold, and the description and button in light Helvetica Neue.
        textTitulo.setTypeface(Tipografia.HelveticaNeueBd(activity));
        textDescripcion.setTypeface(Tipografia.HelveticaNeueLight(activity));
        textOK.setTypeface(Tipografia.HelveticaNeueLight(activity));
        textOK.setOnClickListener(this);

        // datosRta must be non-null here. The title is never set in code, so it keeps the text
        // from the layout.
        textDescripcion.setText(datosRta.get("RESPUESTA_SERVICIO"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textOK:
                dismiss();
                break;
        }
    }

}
