/*
 * Shows a title-less acknowledgement dialog whose only dynamic text is the service answer stored
 * under RESPUESTA_SERVICIO in the caller's map. Its button closes it without notifying anyone.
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

public class DialogRtaHead extends Dialog implements View.OnClickListener {

    private TextView textDescripcion,textOK;
    private Activity activity;
    private HashMap<String, String> datosRta;

    public DialogRtaHead(Activity activity, HashMap<String, String> rta) {
        super(activity);
        this.activity = activity;
        this.datosRta = rta;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rta_head);

        textDescripcion = findViewById(R.id.textDescripcion);
        textOK = findViewById(R.id.textOK);

         textDescripcion.setTypeface(Tipografia.HelveticaNeueLight(activity));
         textOK.setTypeface(Tipografia.HelveticaNeueLight(activity));

         textOK.setOnClickListener(this);

         // Only the description is filled from the map, so the button keeps whatever text the
         // layout gives it.
         textDescripcion.setText(datosRta.get("RESPUESTA_SERVICIO"));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.textOK) {

            // No callback is invoked here; closing is the whole effect.
            dismiss();
        }
    }
}
