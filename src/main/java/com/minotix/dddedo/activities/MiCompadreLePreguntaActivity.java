/*
 * Shows a survey screen with three options. Tapping any of them opens WebEncuestaActivity and
 * stores, in the shared Singleton, a form URL that ends with the phone number saved at login. All
 * three options build the same URL, so the choice of option does not change which form is loaded.
 * Setup looks up the views first, because the listener and typeface steps that follow use those
 * fields.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

public class MiCompadreLePreguntaActivity extends Activity implements View.OnClickListener {

    TextView txtEncabezadoMiCompadreLePregunta;
    TextView txtDescripcionLePregunta;
    TextView txtAlpina;
    TextView txtColombina;
    TextView txtCocaCola;
    /**
     * Static, so every instance of this activity shares the one Singleton reference.
     */
    static Singleton single = Singleton.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mi_compadre_le_pregunta);

        asociarComponentesGraficos();
        Utils.buttonBack(MiCompadreLePreguntaActivity.this, true);
        fijarEscuchadoresComponentesGraficos();
        // Runs after asociarComponentesGraficos, because it styles the fields that method fills.
        fijarTipografiaEnComponentesGraficos();

    }

    @Override
    public void onClick(View v) {
        // The three checks are independent ifs, but a view has only one id, so at most one branch
        // runs per click.
        if (v.getId() == R.id.txtAlpina) {
            startActivity(new Intent(MiCompadreLePreguntaActivity.this, WebEncuestaActivity.class));
            // startActivity only queues the launch, so the URL stored right after it is already in
            // place before the new activity is created. The phone number is appended as the value
            // of the lineaAliado query parameter.
            single.setUrlMiCompadreLePregunta("https://forms.example:4435/Formulario?lineaAliado=" + SharedPreferencesDDDEDO.getNumeroCelularLogin(MiCompadreLePreguntaActivity.this.getApplicationContext()));
        }
        if (v.getId() == R.id.txtColombina) {
            startActivity(new Intent(MiCompadreLePreguntaActivity.this, WebEncuestaActivity.class));
            single.setUrlMiCompadreLePregunta("https://forms.example:4435/Formulario?lineaAliado=" + SharedPreferencesDDDEDO.getNumeroCelularLogin(MiCompadreLePreguntaActivity.this.getApplicationContext()));
        }
        if (v.getId() == R.id.txtCocaCola) {
            startActivity(new Intent(MiCompadreLePreguntaActivity.this, WebEncuestaActivity.class));
            single.setUrlMiCompadreLePregunta("https://forms.example:4435/Formulario?lineaAliado=" + SharedPreferencesDDDEDO.getNumeroCelularLogin(MiCompadreLePreguntaActivity.this.getApplicationContext()));
        }
    }

    private void asociarComponentesGraficos() {

        txtEncabezadoMiCompadreLePregunta = (TextView) findViewById(R.id.txtEncabezadoMiCompadreLePregunta);
        txtDescripcionLePregunta = (TextView) findViewById(R.id.txtDescripcionLePregunta);

        txtAlpina = (TextView) findViewById(R.id.txtAlpina);
        txtColombina = (TextView) findViewById(R.id.txtColombina);
        txtCocaCola = (TextView) findViewById(R.id.txtCocaCola);
    }

    private void fijarTipografiaEnComponentesGraficos() {
        Typeface fuenteHelveticaNeueLight = Tipografia.HelveticaNeueLight(getApplicationContext());
        Typeface fuenteHelveticaNeueRoman = Tipografia.HelveticaNeueRoman(getApplicationContext());
        // The Roman and bold faces are loaded, but only the light face is applied to the labels
        // below.
        Typeface fuenteHelveticaNeueBd = Tipografia.HelveticaNeueBd(getApplicationContext());

        txtEncabezadoMiCompadreLePregunta.setTypeface(fuenteHelveticaNeueLight);
        txtDescripcionLePregunta.setTypeface(fuenteHelveticaNeueLight);
        txtAlpina.setTypeface(fuenteHelveticaNeueLight);
        txtColombina.setTypeface(fuenteHelveticaNeueLight);
        txtCocaCola.setTypeface(fuenteHelveticaNeueLight);

    }

    private void fijarEscuchadoresComponentesGraficos() {
        // Only the three option labels listen for clicks. The header and description are
        // display-only.
        txtAlpina.setOnClickListener(this);
        txtColombina.setOnClickListener(this);
        txtCocaCola.setOnClickListener(this);
    }

}
