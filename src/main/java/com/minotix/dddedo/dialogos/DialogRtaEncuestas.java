/*
 * Shows a title-less dialog whose title, body and button text all come from a string map passed in
 * by the caller. It reuses the services response layout. The constructor only stores the activity,
 * the map and the callback. The views are filled in onCreate, so the map's contents at show time
 * are what the user sees. Tapping the button tells the callback to go back to the surveys and then
 * closes the dialog.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.InterfaceVerEncuesta;
import com.minotix.dddedo.util.Tipografia;

import java.util.HashMap;

public class DialogRtaEncuestas extends Dialog implements View.OnClickListener {

    InterfaceVerEncuesta interfaceVerEncuesta;
    private TextView textTitulo,textDescripcion,textOK;
    private Activity activity;
    private HashMap<String, String> datosRta;

    public DialogRtaEncuestas(Activity activity, HashMap<String, String> rta, InterfaceVerEncuesta encuestasFragment) {
        super(activity);
        this.activity = activity;
        this.datosRta = rta;
        this.interfaceVerEncuesta = encuestasFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires this window feature to be requested before any content is set, so it
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rta_servicios);

        textTitulo = findViewById(R.id.textTitulo);
        textDescripcion = findViewById(R.id.textDescripcion);
        textOK = findViewById(R.id.textOK);

         textTitulo.setTypeface(Tipografia.HelveticaNeueBd(activity));
         textDescripcion.setTypeface(Tipografia.HelveticaNeueLight(activity));
         textOK.setTypeface(Tipografia.HelveticaNeueLight(activity));

         textOK.setOnClickListener(this);

         // The keys TITULO, DESCRIPCION and BOTON are read here. A key missing from the map gives
         // null from get.
         textTitulo.setText(datosRta.get("TITULO"));
         textDescripcion.setText(datosRta.get("DESCRIPCION"));
         textOK.setText(datosRta.get("BOTON"));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.textOK) {
            // The callback runs before dismiss, so the caller reacts while the dialog is still
            // attached.
            interfaceVerEncuesta.volverEncuestas();
            dismiss();
        }
    }
}
