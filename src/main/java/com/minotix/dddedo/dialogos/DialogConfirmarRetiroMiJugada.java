/*
 * Shows one of three panels of the dialog_conf_retiro_mijugada layout for a withdrawal, and the
 * choice is driven by the datosRetiro map: a confirmation panel, an error panel or a success
 * panel. onCreate looks up the views of all three panels, sets typefaces and registers this as
 * listener for the four action views. It then calls showDialog, which picks the panel from
 * TIPO_DIALOGO and writes RESPUESTA_SERVICIO into that panel's text. Confirming passes the same
 * map to enviaRetiro on the owning activity, OK on the error panel may first return to login, and
 * every action ends by dismissing.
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
import com.minotix.dddedo.activities.ActivityRetiroMiJugada;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

public class DialogConfirmarRetiroMiJugada extends Dialog implements
        View.OnClickListener {

    private Activity activity;
    /**
     * TIPO_DIALOGO and RESPUESTA_SERVICIO are read at creation, and CODIGO_RESPUESTA when OK is
     * pressed. If TIPO_DIALOGO or CODIGO_RESPUESTA is missing, get returns null and the equals
     * call on it throws NullPointerException.
     */
    private HashMap<String, String> datosRetiro;
    private TextView textTitulo;
    private TextView textDescripcion;
    private TextView confirmar;
    private TextView cancelar;
    private TextView textTituloError;
    private TextView textDescripcionError;
    private TextView textOK;
    /**
     * These are sibling containers. For each recognised dialog type, showDialog makes one of the
     * three VISIBLE and the other two GONE.
     */
    private RelativeLayout lyConfirmacionRetiro;
    private RelativeLayout lyMsgError;
    // Recarga Exitosa
    private TextView text_exito;
    private TextView aceptar_exito;
    private RelativeLayout recarga_exitosa_lyt;

    public DialogConfirmarRetiroMiJugada(Activity activity,
                                         HashMap<String, String> datosRetiro) {
        super(activity);
        this.activity = activity;
        this.datosRetiro = datosRetiro;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_conf_retiro_mijugada);
        lyConfirmacionRetiro = (RelativeLayout) findViewById(R.id.lyConfirmacionRetiro);
        lyMsgError = (RelativeLayout) findViewById(R.id.lyMsgError);
        recarga_exitosa_lyt = (RelativeLayout) findViewById(R.id.recarga_exitosa_lyt);
        textTitulo = (TextView) findViewById(R.id.textTitulo);
        textDescripcion = (TextView) findViewById(R.id.textDescripcion);
        cancelar = (TextView) findViewById(R.id.cancelar);
        confirmar = (TextView) findViewById(R.id.confirmar);
        textTitulo.setTypeface(Tipografia.HelveticaNeueBd(activity));
        textDescripcion.setTypeface(Tipografia.HelveticaNeueLight(activity));
        cancelar.setTypeface(Tipografia.HelveticaNeueLight(activity));
        cancelar.setOnClickListener(this);
        confirmar.setTypeface(Tipografia.HelveticaNeueLight(activity));
        confirmar.setOnClickListener(this);

        // The error and success views are looked up even when the confirmation panel is shown,
        // because showDialog may write into either of them and onClick compares against all four
        // action views.
        textTituloError = (TextView) findViewById(R.id.textTituloError);
        textDescripcionError = (TextView) findViewById(R.id.textDescripcionError);
        textOK = (TextView) findViewById(R.id.textOK);
        textOK.setTypeface(Tipografia.HelveticaNeueLight(activity));
        textTituloError.setTypeface(Tipografia.HelveticaNeueBd(activity));
        textDescripcionError.setTypeface(Tipografia.HelveticaNeueLight(activity));

        textOK.setOnClickListener(this);
        //Recarga Exitosa
        text_exito = (TextView) findViewById(R.id.text_exito);
        aceptar_exito = (TextView) findViewById(R.id.aceptar_exito);
        text_exito.setTypeface(Tipografia.HelveticaNeueLight(activity));
        aceptar_exito.setTypeface(Tipografia.HelveticaNeueLight(activity));
        aceptar_exito.setOnClickListener(this);
        // Called last, after every view field is assigned; running it earlier would dereference
        // null views.
        showDialog();
    }

    @Override
    public void onClick(View v) {
        // The whole map is passed on, so the activity receives the same keys that chose this
        // panel.
        if (v == confirmar) {
            ((ActivityRetiroMiJugada) activity).enviaRetiro(datosRetiro);
            dismiss();
        }
        if (v == cancelar) {
            dismiss();
        }
        if (v == textOK) {
            // Only the code "-9" triggers Utils.retornarLogin, and it runs before the dialog is
            // dismissed. Any other code just closes the dialog.
            if (datosRetiro.get("CODIGO_RESPUESTA").equals("-9")) {
                Utils.retornarLogin(activity);
            }
            dismiss();
        }
        if (v == aceptar_exito) {
            dismiss();
        }

    }

    /**
     * Public, but it uses the views found in onCreate, so it must not run before the dialog has
     * been shown. For example, with TIPO_DIALOGO "DIALOGO_ERROR" the RESPUESTA_SERVICIO text goes
     * to textDescripcionError and only lyMsgError stays visible. A type that matches none of the
     * three strings changes no visibility, so the layout's own defaults remain.
     */
    public void showDialog() {
        String rtaConf = datosRetiro.get("RESPUESTA_SERVICIO");
        String tipoDialogo = datosRetiro.get("TIPO_DIALOGO");

        if (tipoDialogo.equals("DIALOGO_CONFIRMACION")) {
            textDescripcion.setText(rtaConf);
            lyConfirmacionRetiro.setVisibility(View.VISIBLE);
            lyMsgError.setVisibility(View.GONE);
            recarga_exitosa_lyt.setVisibility(View.GONE);
        } else if (tipoDialogo.equals("DIALOGO_ERROR")) {
            textDescripcionError.setText(rtaConf);
            lyMsgError.setVisibility(View.VISIBLE);
            lyConfirmacionRetiro.setVisibility(View.GONE);
            recarga_exitosa_lyt.setVisibility(View.GONE);
        } else if (tipoDialogo.equals("DIALOGO_EXITOSO")) {
            text_exito.setText(rtaConf);
            recarga_exitosa_lyt.setVisibility(View.VISIBLE);
            lyMsgError.setVisibility(View.GONE);
            lyConfirmacionRetiro.setVisibility(View.GONE);
        }
    }
}
