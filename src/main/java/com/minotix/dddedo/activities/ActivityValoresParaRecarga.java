/*
 * Lets the user pick a top-up amount from six presets or ask to type one. Each pick is saved into
 * the shared Singleton, and then ActivityRecargaOperadorNuevo is opened. The Singleton's DirectTV
 * flag selects which of the two price sets is both shown on the labels and stored on a click, so
 * labels and stored values always come from the same set. The custom option stores "0" instead of
 * a preset amount. The next screen only receives the choice through the Singleton, because no
 * intent extras are passed.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

public class ActivityValoresParaRecarga extends Activity implements View.OnClickListener{

	
	LinearLayout btnCincoMil, btnMil, btnDosMil, btnTresMil, btnDiezMil, btnVeinteMil, btnDigitarValor;
	
	TextView textHomeGiros, textHomeRecargas, textHomeCuenta, textHomeServicios, textHomeContactanos, textHomeSalir,
			 textHomeDigitarValor;
	
	private Singleton single = Singleton.getInstance();
	/**
	 * Regular price set, written with a dot as thousands separator for display; removing the dots
	 * gives the stored digits, e.g. "5.000" becomes "5000".
	 */
	private static final String VALOR_RECARGA_ITEM_1 = "5.000";
	private static final String VALOR_RECARGA_ITEM_2 = "1.000";
	private static final String VALOR_RECARGA_ITEM_3 = "2.000";
	private static final String VALOR_RECARGA_ITEM_4 = "3.000";
	private static final String VALOR_RECARGA_ITEM_5 = "10.000";
	private static final String VALOR_RECARGA_ITEM_6 = "20.000";

	/**
	 * Price set used whenever the DirectTV flag is not exactly "no"; e.g. "53.000" is shown as
	 * "$53.000" and stored as "53000".
	 */
	private static final String VALOR_RECARGA_ITEM_1_DIRECT_TV = "15.000";
	private static final String VALOR_RECARGA_ITEM_2_DIRECT_TV = "20.000";
	private static final String VALOR_RECARGA_ITEM_3_DIRECT_TV = "30.000";
	private static final String VALOR_RECARGA_ITEM_4_DIRECT_TV = "50.000";
	private static final String VALOR_RECARGA_ITEM_5_DIRECT_TV = "53.000";
	private static final String VALOR_RECARGA_ITEM_6_DIRECT_TV = "80.000";


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_valores_recargas);

		Utils.buttonBack(ActivityValoresParaRecarga.this, true);

		asociarComponentesGraficos();
		fijarEscuchadoresComponentesGraficos();
		fijarTipografiaEnComponentesGraficos();
		
		// Any flag value other than "no" shows the DirectTV prices, matching onClick, which stores
		// regular prices only for exactly "no".
		if (!single.getIsDirectTV().equals("no")) {
			
			// The six labels map to item numbers in a fixed order: Recargas 1, Giros 2, Servicios
			// 3, Cuenta 4, Contactanos 5, Salir 6; the label texts are reused here as price
			// captions.
			textHomeRecargas.setText("$"+VALOR_RECARGA_ITEM_1_DIRECT_TV);
			textHomeGiros.setText("$"+VALOR_RECARGA_ITEM_2_DIRECT_TV);
			textHomeServicios.setText("$"+VALOR_RECARGA_ITEM_3_DIRECT_TV);
			textHomeCuenta.setText("$"+VALOR_RECARGA_ITEM_4_DIRECT_TV);
			textHomeContactanos.setText("$"+VALOR_RECARGA_ITEM_5_DIRECT_TV);
			textHomeSalir.setText("$"+VALOR_RECARGA_ITEM_6_DIRECT_TV);
			
		} else {
			
			textHomeRecargas.setText("$"+VALOR_RECARGA_ITEM_1);
			textHomeGiros.setText("$"+VALOR_RECARGA_ITEM_2);
			textHomeServicios.setText("$"+VALOR_RECARGA_ITEM_3);
			textHomeCuenta.setText("$"+VALOR_RECARGA_ITEM_4);
			textHomeContactanos.setText("$"+VALOR_RECARGA_ITEM_5);
			textHomeSalir.setText("$"+VALOR_RECARGA_ITEM_6);
			
		}



	}

	@Override
	public void onClick(View v) {
		
		Intent miIntent;

		// Each preset case stores the amount for its item number and then starts the next screen;
		// the amount must be set before startActivity so that the new screen reads the current
		// value.
		switch (v.getId()) {
		case R.id.btnCincoMil:
			
			if (single.getIsDirectTV().equals("no")) {
				// Dots are removed so that only plain digits reach the Singleton, e.g. "1.000" is
				// stored as "1000".
				single.setValorRecarga(VALOR_RECARGA_ITEM_1.replace(".", ""));
			} else {
				single.setValorRecarga(VALOR_RECARGA_ITEM_1_DIRECT_TV.replace(".", ""));
			}
			

			miIntent = new Intent(this, ActivityRecargaOperadorNuevo.class);
			startActivity(miIntent);

			break;

		case R.id.btnMil:
			
			if (single.getIsDirectTV().equals("no")) {
				single.setValorRecarga(VALOR_RECARGA_ITEM_2.replace(".", ""));
			} else {
				single.setValorRecarga(VALOR_RECARGA_ITEM_2_DIRECT_TV.replace(".", ""));
			}

			miIntent = new Intent(this, ActivityRecargaOperadorNuevo.class);
			startActivity(miIntent);

			break;

		case R.id.btnDosMil:
			
			if (single.getIsDirectTV().equals("no")) {
				single.setValorRecarga(VALOR_RECARGA_ITEM_3.replace(".", ""));
			} else {
				single.setValorRecarga(VALOR_RECARGA_ITEM_3_DIRECT_TV.replace(".", ""));
			}

			miIntent = new Intent(this, ActivityRecargaOperadorNuevo.class);
			startActivity(miIntent);

			break;

		case R.id.btnTresMil:
			
			if (single.getIsDirectTV().equals("no")) {
				single.setValorRecarga(VALOR_RECARGA_ITEM_4.replace(".", ""));
			} else {
				single.setValorRecarga(VALOR_RECARGA_ITEM_4_DIRECT_TV.replace(".", ""));
			}
			

			miIntent = new Intent(this, ActivityRecargaOperadorNuevo.class);
			startActivity(miIntent);

			break;

		case R.id.btnDiezMil:
			
			if (single.getIsDirectTV().equals("no")) {
				single.setValorRecarga(VALOR_RECARGA_ITEM_5.replace(".", ""));
			} else {
				single.setValorRecarga(VALOR_RECARGA_ITEM_5_DIRECT_TV.replace(".", ""));
			}
			

			miIntent = new Intent(this, ActivityRecargaOperadorNuevo.class);
			startActivity(miIntent);

			break;

		case R.id.btnVeinteMil:
			
			if (single.getIsDirectTV().equals("no")) {
				single.setValorRecarga(VALOR_RECARGA_ITEM_6.replace(".", ""));
			} else {
				single.setValorRecarga(VALOR_RECARGA_ITEM_6_DIRECT_TV.replace(".", ""));
			}
			

			miIntent = new Intent(this, ActivityRecargaOperadorNuevo.class);
			startActivity(miIntent);

			break;
			
		case R.id.btnDigitarValor:
			
			// "0" is stored instead of a preset, so the value left from any earlier pick is
			// overwritten before the next screen opens.
			single.setValorRecarga("0");
			
			miIntent = new Intent(this, ActivityRecargaOperadorNuevo.class);
			
			startActivity(miIntent);
			
			break;
			
		}

	}

	/*
	 * Asocia el objeto Java al componente suministrado por el XML
	 */
	private void asociarComponentesGraficos(){

		btnCincoMil = (LinearLayout) findViewById(R.id.btnCincoMil);
		btnMil = (LinearLayout) findViewById(R.id.btnMil);
		btnDosMil = (LinearLayout) findViewById(R.id.btnDosMil);
		btnTresMil = (LinearLayout) findViewById(R.id.btnTresMil);
		btnDiezMil = (LinearLayout) findViewById(R.id.btnDiezMil);
		btnVeinteMil = (LinearLayout) findViewById(R.id.btnVeinteMil);
		
		btnDigitarValor = (LinearLayout) findViewById(R.id.btnDigitarValor);


		textHomeRecargas = (TextView)findViewById(R.id.textHomeRecargas);
		textHomeGiros = (TextView)findViewById(R.id.textHomeGiros);
		textHomeServicios = (TextView)findViewById(R.id.textHomeServicios);
		textHomeCuenta = (TextView)findViewById(R.id.textHomeCuenta);
		textHomeContactanos = (TextView)findViewById(R.id.textHomeContactanos);
		textHomeSalir = (TextView)findViewById(R.id.textHomeSalir);
		textHomeDigitarValor = (TextView)findViewById(R.id.textHomeDigitarValor);

	}

	/*
	 * Pone a escuchar los clics que se hagan sobre los botones que se hacen referencia en el método
	 */
	private void fijarEscuchadoresComponentesGraficos(){

		// All seven tappable layouts share this activity as their listener, and onClick tells them
		// apart by view id.
		btnCincoMil.setOnClickListener(ActivityValoresParaRecarga.this);
		btnMil.setOnClickListener(ActivityValoresParaRecarga.this);
		btnDosMil.setOnClickListener(ActivityValoresParaRecarga.this);
		btnTresMil.setOnClickListener(ActivityValoresParaRecarga.this);
		btnDiezMil.setOnClickListener(ActivityValoresParaRecarga.this);
		btnVeinteMil.setOnClickListener(ActivityValoresParaRecarga.this);
		
		btnDigitarValor.setOnClickListener(ActivityValoresParaRecarga.this);
	}

	/*
	 * Fija la tipografía de los componentes que se encuentran en el método
	 */
	private void fijarTipografiaEnComponentesGraficos(){

		// One typeface instance is loaded and applied to all seven labels, including the
		// custom-amount label that keeps its layout text.
		Typeface fuente = Tipografia.HelveticaNeueLight(
				this);


		textHomeRecargas.setTypeface(fuente);
		textHomeGiros.setTypeface(fuente);
		textHomeServicios.setTypeface(fuente);
		textHomeCuenta.setTypeface(fuente);
		textHomeContactanos.setTypeface(fuente);
		textHomeSalir.setTypeface(fuente);
		textHomeDigitarValor.setTypeface(fuente);

	}

}
