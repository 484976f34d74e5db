/*
 * Shows the result message after a user registration, with extra lines that depend on the chosen
 * payment option, and an OK button that opens LoginActivity. onCreate binds the views and sets
 * every text. It then hides the reminder lines by default and adjusts visibility by comparing
 * selectedText with two exact strings.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.Login.LoginActivity;

public class DialogRegistroUsuario extends Dialog {
    TextView textTitulo, textDescripcion, textOK, textRec, textDescripcion2, textDescripcion_cupo;
    Activity activity;
    String nombre, mensaje, selectedtext;

    public DialogRegistroUsuario(Activity activity, String nombre, String mensaje, String selectedText) {
        super(activity);
        this.activity = activity;
        this.nombre = nombre;
        this.mensaje = mensaje;
        this.selectedtext = selectedText;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rta_registro);
        bindUI();

        // Hidden by default, so that any option other than the two matched below shows neither
        // reminder line; in that case textDescripcion_cupo keeps the visibility set in the layout.
        textRec.setVisibility(View.GONE);
        textDescripcion2.setVisibility(View.GONE);

        textOK.setText(R.string.entendido);
        textTitulo.setText(R.string.felicidades);
        textRec.setText(R.string.recuerde2);
        textDescripcion2.setText(R.string.pagos_contra_entrega);
        textDescripcion.setText(mensaje);
        textDescripcion_cupo.setText(R.string.solicitar_cupo);

        // selectedtext must be non-null, since equals is called on it. The match is exact and
        // case-sensitive.
        if (selectedtext.equals("Efectivo")) {
            textRec.setVisibility(View.VISIBLE);
            textDescripcion2.setVisibility(View.VISIBLE);
            textDescripcion_cupo.setVisibility(View.GONE);
        } else if (selectedtext.equals("Cupo de operacion")) {
            textRec.setVisibility(View.GONE);
            textDescripcion2.setVisibility(View.GONE);
            textDescripcion_cupo.setVisibility(View.VISIBLE);
        }

        textOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts LoginActivity from the hosting activity; the dialog itself is not
                // dismissed here.
                Intent registro = new Intent(activity, LoginActivity.class);
                activity.startActivity(registro);

            }
        });

    }

    private void bindUI() {

        textTitulo = (TextView) findViewById(R.id.textTitulo);
        textDescripcion = (TextView) findViewById(R.id.textDescripcion);
        textOK = (TextView) findViewById(R.id.textOK);
        textRec = (TextView) findViewById(R.id.textRec);
        textDescripcion2 = (TextView) findViewById(R.id.textDescripcion2);
        textDescripcion_cupo = (TextView) findViewById(R.id.textDescripcion_cupo);

    }


}
