/*
 * Lets the user pick one of three options, stores the choice in the Singleton as opcionRecargado,
 * and closes. Choice 1 only finishes, returning to the previous screen; choices 2 and 3 first open
 * ActivityBancoRecargado or ActivityVoyCompadreRecargado. onCreate binds the three layouts to this
 * click listener and applies bold titles and light descriptions.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

public class ActivityCompadreRecargado extends Activity implements View.OnClickListener {

    RelativeLayout lnCompadreMandado;
    RelativeLayout lnCompadreBanco;
    RelativeLayout lnCompadreViene;

    /**
     * Shared Singleton through which the chosen option reaches other screens.
     */
    private Singleton single = Singleton.getInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compadre_recargado);

        Utils.buttonBack(this,true);

        lnCompadreMandado   = (RelativeLayout) findViewById(R.id.lnCompadreMandado);
        lnCompadreBanco     = (RelativeLayout) findViewById(R.id.lnCompadreBanco);
        lnCompadreViene     = (RelativeLayout) findViewById(R.id.lnCompadreViene);

        lnCompadreBanco.setOnClickListener(this);
        lnCompadreViene.setOnClickListener(this);
        lnCompadreMandado.setOnClickListener(this);

        TextView textTituloEntregamos      = (TextView) findViewById(R.id.textTituloEntregamos);
        TextView textMicompadreTehace      = (TextView) findViewById(R.id.textMicompadreTehace);
        TextView textDescripMicompadreTehace= (TextView) findViewById(R.id.textDescripMicompadreTehace);
        TextView textTituloEntuBanco        = (TextView) findViewById(R.id.textTituloEntuBanco);
        TextView textDescEntuBanco         = (TextView) findViewById(R.id.textDescEntuBanco);
        TextView textTituloVoyPorPlata      = (TextView) findViewById(R.id.textTituloVoyPorPlata);
        TextView textDescVoyxplata          = (TextView) findViewById(R.id.textDescVoyxplata);

        // Titles get the bold face and descriptions the light face.
        textTituloEntregamos.setTypeface(Tipografia.HelveticaNeueBd(this));
        textMicompadreTehace.setTypeface(Tipografia.HelveticaNeueBd(this));
        textDescripMicompadreTehace.setTypeface(Tipografia.HelveticaNeueLight(this));
        textTituloEntuBanco.setTypeface(Tipografia.HelveticaNeueBd(this));
        textDescEntuBanco.setTypeface(Tipografia.HelveticaNeueLight(this));
        textTituloVoyPorPlata.setTypeface(Tipografia.HelveticaNeueBd(this));
        textDescVoyxplata.setTypeface(Tipografia.HelveticaNeueLight(this));
    }

    @Override
    public void onClick(View v) {
        // Each branch writes its code before leaving, so a screen that reads opcionRecargado sees
        // "1", "2" or "3". Calling finish after startActivity removes this screen from the back
        // stack, so going back from the next screen skips it.
        switch (v.getId()) {

            case R.id.lnCompadreMandado:
                single.setOpcionRecargado("1");
                finish();
                break;
            case R.id.lnCompadreBanco:
                single.setOpcionRecargado("2");
                startActivity(new Intent(this,ActivityBancoRecargado.class));
                finish();
                break;
            case R.id.lnCompadreViene:
                single.setOpcionRecargado("3");
                startActivity(new Intent(this,ActivityVoyCompadreRecargado.class));
                finish();
                break;
        }
    }
}
