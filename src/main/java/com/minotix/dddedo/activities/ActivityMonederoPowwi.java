/*
 * Menu screen with two tappable rows: one opens ActivityConsignacionPowwi and the other opens
 * ActivityRetiroPowwi. The activity itself is the click listener for both rows and routes each tap
 * by view id.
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

public class ActivityMonederoPowwi extends Activity implements View.OnClickListener {

	/**
	 * Field initializer that refers to the activity itself; onClick uses it as the context for
	 * both Intents.
	 */
	Context context = ActivityMonederoPowwi.this;
	//Elementos IU
	LinearLayout layoutRecargaPowwi, layoutRetiroPowwi;
	TextView txtRecargaPowwi, txtRetiroPowwi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_menu_powwi);
		
		// Order matters: the views are found before listeners and typefaces are applied to them.
		asociarComponentesGraficos();
		fijarEscuchadoresComponentesGraficos();
		fijarTipografiaEnComponentesGraficos();
	}
	
	//Metodo asociarComponentesGraficos
	private void asociarComponentesGraficos() {
		layoutRecargaPowwi = (LinearLayout) findViewById(R.id.layoutRecargaPowwi);
		layoutRetiroPowwi = (LinearLayout) findViewById(R.id.layoutRetiroPowwi);
		txtRecargaPowwi = (TextView) findViewById(R.id.txtRecargaPowwi);
		txtRetiroPowwi = (TextView) findViewById(R.id.txtRetiroPowwi);
	}
	
	private void fijarEscuchadoresComponentesGraficos() {
		layoutRecargaPowwi.setOnClickListener(this);
		layoutRetiroPowwi.setOnClickListener(this);
	}
	
	private void fijarTipografiaEnComponentesGraficos() {
		// Only the two labels get the light typeface; the row layouts only receive clicks.
		Typeface typefaceHelveticaNeueLight = Tipografia.HelveticaNeueLight(getApplicationContext());
		txtRecargaPowwi.setTypeface(typefaceHelveticaNeueLight);
		txtRetiroPowwi.setTypeface(typefaceHelveticaNeueLight);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layoutRecargaPowwi:
			Intent intentConsigancion = new Intent(context, ActivityConsignacionPowwi.class);
			startActivity(intentConsigancion);
			break;
		case R.id.layoutRetiroPowwi:
			Intent intentRetiro = new Intent(context, ActivityRetiroPowwi.class);
			startActivity(intentRetiro);
			break;
		// Only the two rows register this listener, so other ids do not arrive here.
		default:
			break;
		}
	}
}
