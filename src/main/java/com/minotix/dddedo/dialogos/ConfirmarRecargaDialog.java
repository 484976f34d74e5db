/*
 * Walks the user through confirming a phone top-up in three panels held in one layout and switched
 * by visibility: a summary of amount and number, a PIN prompt, and a success notice. Confirm on
 * the summary reveals the PIN prompt, cancel on the PIN prompt goes back, and cancel on the
 * summary closes the dialog. The PIN is checked against the value saved in shared preferences. The
 * success panel's accept button opens the home screen and finishes the calling activity.
 */
package com.minotix.dddedo.dialogos;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.HacerRecargaActivity;
import com.minotix.dddedo.activities.new_HomeActivity;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

public class ConfirmarRecargaDialog  extends Dialog {
    /**
     * Shown verbatim in valor_recarga; no formatting is applied here.
     */
    String recarga;
    /**
     * Must not be null: onCreate calls concat on it.
     */
    String telefono;
    TextView label_confirmacion;
    TextView label_vender;
    TextView valor_recarga;
    TextView label_a;
    TextView valor_celular;
    TextView cancelar_recarga;
    TextView confirmar_recarga;
    LinearLayout confirmar_recarga_lyt;
    LinearLayout pin_lyt_recarga;
    TextView label_ingresarpin;
    TextView cancelar_pin;
    TextView confirmar_pin;
    EditText pin_campo;
    LinearLayout recarga_exitosa_lyt;
    TextView label_exito;
    TextView aceptar_exito;
    /**
     * Supplies the typefaces, the stored PIN, the toast context and the navigation target,
     * separately from the Context handed to the Dialog superclass.
     */
    HacerRecargaActivity activity;

    public ConfirmarRecargaDialog(Context context, String recarga, String telefono, HacerRecargaActivity activity) {
        super(context);
        this.recarga = recarga;
        this.telefono = telefono;
        this.activity = activity;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogo_confirmar_recarga);
        // A transparent window background lets only the layout's own background show instead of
        // the default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        this.label_confirmacion = (TextView) findViewById(R.id.label_confirmacion);
        this.label_confirmacion.setTypeface(Tipografia.HelveticaNeueRoman(this.activity));
        this.label_vender = (TextView) findViewById(R.id.label_vender);
        this.label_vender.setTypeface(Tipografia.HelveticaNeueLight(this.activity));
        this.valor_recarga = (TextView) findViewById(R.id.valor_recarga);
        this.valor_recarga.setTypeface(Tipografia.HelveticaNeueRoman(this.activity));
        this.valor_recarga.setText(this.recarga);
        this.label_a = (TextView) findViewById(R.id.label_a);
        this.label_a.setTypeface(Tipografia.HelveticaNeueLight(this.activity));
        this.valor_celular = (TextView) findViewById(R.id.valor_celular);
        this.valor_celular.setTypeface(Tipografia.HelveticaNeueRoman(this.activity));
        // Appends " ?" so the number closes the question, e.g. a telefono of "X" is shown as "X
        // ?".
        this.valor_celular.setText(this.telefono.concat(" ?"));
        this.cancelar_recarga = (TextView) findViewById(R.id.cancelar_recarga);
        this.cancelar_recarga.setTypeface(Tipografia.HelveticaNeueRoman(this.activity));
        this.confirmar_recarga = (TextView) findViewById(R.id.confirmar_recarga);
        this.confirmar_recarga.setTypeface(Tipografia.HelveticaNeueRoman(this.activity));
        this.confirmar_recarga_lyt = (LinearLayout)findViewById(R.id.confirmar_recarga_lyt);

        // Which panel is visible first comes from the layout; the listeners below only swap them.
        this.pin_lyt_recarga = (LinearLayout)findViewById(R.id.pin_lyt_recarga);
        this.label_ingresarpin = (TextView) findViewById(R.id.label_ingresarpin);
        this.label_ingresarpin.setTypeface(Tipografia.HelveticaNeueRoman(this.activity));
        this.cancelar_pin = (TextView) findViewById(R.id.cancelar_pin);
        this.cancelar_pin.setTypeface(Tipografia.HelveticaNeueRoman(this.activity));
        this.confirmar_pin = (TextView) findViewById(R.id.confirmar_pin);
        this.confirmar_pin.setTypeface(Tipografia.HelveticaNeueRoman(this.activity));
        this.pin_campo = (EditText) findViewById(R.id.pin_campo);
        this.pin_campo.setTypeface(Tipografia.HelveticaNeueRoman(this.activity));

        this.recarga_exitosa_lyt = (LinearLayout) findViewById(R.id.recarga_exitosa_lyt);
        this.label_exito = (TextView) findViewById(R.id.label_exito);
        this.label_exito.setTypeface(Tipografia.HelveticaNeueLight(this.activity));
        this.aceptar_exito= (TextView) findViewById(R.id.aceptar_exito);
        this.aceptar_exito.setTypeface(Tipografia.HelveticaNeueLight(this.activity));

        // Closes the whole dialog; the calling activity stays as it was.
        cancelar_recarga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmarRecargaDialog.this.dismiss();
            }
        });

        // Only swaps panels; nothing is checked or sent at this step.
        confirmar_recarga.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ConfirmarRecargaDialog.this.confirmar_recarga_lyt.setVisibility(View.GONE);
                ConfirmarRecargaDialog.this.pin_lyt_recarga.setVisibility(View.VISIBLE);
            }
        });

        // Returns to the summary without clearing the typed PIN, so it is still there if the user
        // confirms again.
        cancelar_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmarRecargaDialog.this.confirmar_recarga_lyt.setVisibility(View.VISIBLE);
                ConfirmarRecargaDialog.this.pin_lyt_recarga.setVisibility(View.GONE);
            }
        });

        // The typed PIN is encrypted as DialogPin does and compared with the one stored at login. On
        // a match, the PIN panel gives way to the success panel. Otherwise a toast is shown and the
        // PIN panel stays, so the user can retry.
        confirmar_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pin = ConfirmarRecargaDialog.this.pin_campo.getText().toString();
                // The input is trimmed before encryption, so surrounding spaces do not affect the
                // match. If no PIN is stored, equals receives null and returns false, which falls
                // to the error toast.
                if (DialogPin.encriptacionMD5("<PUBLIC_KEY>", pin.trim(), Constans.llave_encriptacion).equals(SharedPreferencesDDDEDO.getPin(ConfirmarRecargaDialog.this.activity))) {
                    ConfirmarRecargaDialog.this.pin_lyt_recarga.setVisibility(View.GONE);
                    ConfirmarRecargaDialog.this.recarga_exitosa_lyt.setVisibility(View.VISIBLE);
                } else {
                    // The dialog stays on the PIN panel with the wrong PIN still in the field.
                    Utils.toastGenerico(ConfirmarRecargaDialog.this.activity,"PIN incorrecto");
                }
            }
        });

        aceptar_exito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity after starting home removes the top-up screen from the
                // back stack, so pressing back from home does not return to it.
                ConfirmarRecargaDialog.this.activity.startActivity(new Intent(ConfirmarRecargaDialog.this.activity, new_HomeActivity.class));
                ConfirmarRecargaDialog.this.activity.finish();
            }
        });
    }
}
