/*
 * Presents two tappable rows, one for topping up and one for withdrawing, each opening its own
 * activity. The views are looked up first, then the click listeners and a light typeface are
 * applied in that order, because the last two steps use the fields the first step fills.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Tipografia;

public class MenuNequiActivity extends Activity implements View.OnClickListener {

    private LinearLayout layoutRecargaNequi;
    private LinearLayout layoutRetiroNequi;

    private TextView txtRecargaNequi;
    private TextView txtRetiroNequi;

    /**
     * Captures the activity itself for building intents in onClick.
     */
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_nequi);

        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        fijarTipografiaEnComponentesGraficos();
    }

    private void asociarComponentesGraficos() {

        layoutRecargaNequi = (LinearLayout) findViewById(R.id.layoutRecargaNequi);
        layoutRetiroNequi = (LinearLayout) findViewById(R.id.layoutRetiroNequi);

        txtRecargaNequi = (TextView) findViewById(R.id.txtRecargaNequi);
        txtRetiroNequi = (TextView) findViewById(R.id.txtRetiroNequi);
    }

    private void fijarEscuchadoresComponentesGraficos() {

        layoutRecargaNequi.setOnClickListener(this);
        layoutRetiroNequi.setOnClickListener(this);
    }

    private void fijarTipografiaEnComponentesGraficos() {
        // One typeface instance is loaded here and shared by both labels.
        Typeface fuenteHelveticaNeueLight = Tipografia.HelveticaNeueLight(getApplicationContext());

        txtRecargaNequi.setTypeface(fuenteHelveticaNeueLight);
        txtRetiroNequi.setTypeface(fuenteHelveticaNeueLight);

    }

    @Override
    public void onClick(View v) {

        // Only the two row layouts have this listener, so any other id falls through without
        // action.
        switch (v.getId()) {
            case R.id.layoutRecargaNequi:
                startActivity(new Intent(context, RecargaNequiActivity.class));
                break;
            case R.id.layoutRetiroNequi:
                startActivity(new Intent(context, RetiroNequiActivity.class));
                break;
        }
    }
}
