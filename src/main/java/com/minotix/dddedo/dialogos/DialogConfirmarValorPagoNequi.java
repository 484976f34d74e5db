/*
 * Confirms paying the amount held in the shared Singleton from a given phone number. onCreate
 * fills the generic confirmation layout with a hard-coded "Pagar ... desde" message, and onClick
 * dispatches on the view id. Confirming calls servicioPagoNequi on the PagNequi callback and
 * dismisses the dialog, while cancelling only dismisses it.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.PagNequi;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

public class DialogConfirmarValorPagoNequi extends Dialog implements
		View.OnClickListener {

	Activity activity;
	String telefono;
	/**
	 * The amount is read from this instance only once, in onCreate, so it must be set before the
	 * dialog is first shown, and later changes are not reflected.
	 */
	private Singleton single = Singleton.getInstance();
	Utils util = new Utils();
	/**
	 * Caller-supplied callback and the only target of the confirm action.
	 */
	private PagNequi pagNequi;

	TextView textTitulo;
	TextView textDescripcion;
	TextView confirmar_recarga;
	TextView cancelar_recarga;

	public DialogConfirmarValorPagoNequi(Activity activity, String telefono,
			PagNequi pagNequi) {
		super(activity);
		this.activity = activity;
		this.telefono = telefono;
		this.pagNequi = pagNequi;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_conf_generico);
		textTitulo = (TextView) findViewById(R.id.textTitulo);
		textDescripcion = (TextView) findViewById(R.id.textDescripcion);
		cancelar_recarga = (TextView) findViewById(R.id.cancelar_recarga);
		confirmar_recarga = (TextView) findViewById(R.id.confirmar_recarga);
		
		textTitulo.setTypeface(Tipografia.HelveticaNeueBd(activity));
		textDescripcion.setTypeface(Tipografia.HelveticaNeueLight(activity));
		cancelar_recarga.setTypeface(Tipografia.HelveticaNeueLight(activity));
		confirmar_recarga.setTypeface(Tipografia.HelveticaNeueLight(activity));
		
		cancelar_recarga.setOnClickListener(this);
		confirmar_recarga.setOnClickListener(this);
		
		// For a stored value of 5000 the text is "Pagar 5000 desde", then a line break and the
		// phone number.
		textDescripcion.setText( "Pagar " + 
				single.getValorRecarga() + " desde \n" + telefono);

	}

	@Override
	public void onClick(View v) {
		// Compares ids rather than view references. A click on any other view falls through the
		// switch without effect.
		switch (v.getId()) {

		case R.id.confirmar_recarga:
			// The callback runs before dismiss, so the payment call starts while the dialog is
			// still showing.
			pagNequi.servicioPagoNequi();
			dismiss();
			break;

		case R.id.cancelar_recarga:
			dismiss();
			break;

		}
	}

}
