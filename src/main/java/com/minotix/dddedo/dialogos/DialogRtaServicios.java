/*
 * Shows the outcome of a service call from a map holding CODIGO_RESPUESTA and RESPUESTA_SERVICIO.
 * The code picks the title and, on OK, where the user goes next. The code is read in onCreate and
 * kept in a field for onClick. showDialog switches between the error and success layouts using
 * views found in onCreate, so it only works once the dialog has been created.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

public class DialogRtaServicios extends Dialog implements View.OnClickListener {

    private TextView textTitulo, textDescripcion, textOK;
    private Activity activity;
    private RelativeLayout lyMsgError, recarga_exitosa_lyt;
    private HashMap<String, String> datosRta;
    /**
     * This is set in onCreate and read in onClick, so both branches see the same response code.
     */
    String codigo;

    public DialogRtaServicios(Activity activity, HashMap<String, String> rta) {
        super(activity);
        this.activity = activity;
        this.datosRta = rta;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rta_servicios);

        textTitulo = findViewById(R.id.textTitulo);
        textDescripcion = findViewById(R.id.textDescripcion);
        textOK = findViewById(R.id.textOK);

        textTitulo.setTypeface(Tipografia.HelveticaNeueBd(activity));
        textDescripcion.setTypeface(Tipografia.HelveticaNeueLight(activity));
        textOK.setTypeface(Tipografia.HelveticaNeueLight(activity));

        lyMsgError = findViewById(R.id.lyMsgError);
        recarga_exitosa_lyt = findViewById(R.id.recarga_exitosa_lyt);

        textOK.setOnClickListener(this);

        // equals is called on this value in the lines below, so the map must contain
        // CODIGO_RESPUESTA.
        codigo = datosRta.get("CODIGO_RESPUESTA");

        // For example, "0" gives the titulo_dia_senor_aliado string, while "-9", "1" or any other
        // code gives titulo_salio_mal.
        textTitulo.setText((codigo.equals("0")) ? activity.getString(R.string.titulo_dia_senor_aliado) :
                activity.getString(R.string.titulo_salio_mal));
        textDescripcion.setText(datosRta.get("RESPUESTA_SERVICIO"));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.textOK) {

            // Si la compra se hizo con éxito, se devuelve a MenuPrincipal
            if (codigo.equals("-9")) {
                // Code "-9" sends the user back to the login screen.
                Utils.retornarLogin(activity);
            } else if (codigo.equals("0")) {
                // Code "0" returns to the main menu; any other code only closes the dialog.
                Utils.retornaMenuPrinc(activity);
            }

            // dismiss runs after any navigation, for every code.
            dismiss();
        }
    }

    public void showDialog(String code) {
        // Only the exact string "0" counts as success. "0" shows the success layout and hides the
        // error one; "-9" does the reverse.
        boolean r = code.equals("0");
        lyMsgError.setVisibility(r ? View.GONE : View.VISIBLE);
        recarga_exitosa_lyt.setVisibility(r ? View.VISIBLE : View.GONE);

    }
}
