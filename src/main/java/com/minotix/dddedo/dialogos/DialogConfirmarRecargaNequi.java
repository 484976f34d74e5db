/*
 * Confirms a recharge to a phone number, taking the amount from the shared Singleton instead of a
 * parameter. onCreate fills the generic confirmation layout, and onClick dispatches on the view
 * id. Confirming notifies the RecNequi callback through confirmacionRecarga and then dismisses the
 * dialog, while cancelling only dismisses it.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.RecNequi;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;

public class DialogConfirmarRecargaNequi extends Dialog implements
		View.OnClickListener {

	Activity activity;
	String telefono;
	/**
	 * Shared app-wide instance. getValorRecarga is read only once, in onCreate, so the amount must
	 * be stored before the dialog is first shown, and later changes do not update the text.
	 */
	private Singleton single = Singleton.getInstance();
	/**
	 * Caller-supplied callback and the only target of the confirm action. The activity is used
	 * only for typefaces.
	 */
	RecNequi recargaNequi;

	TextView textTitulo;
	TextView textDescripcion;
	TextView confirmar_recarga;
	TextView cancelar_recarga;

	public DialogConfirmarRecargaNequi(Activity activity, String telefono,
			RecNequi recargaNequi) {
		super(activity);
		this.activity = activity;
		this.recargaNequi = recargaNequi;
		this.telefono = telefono;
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

		// The wording is hard-coded instead of coming from a resource. For a value of 5000 the
		// first line reads "Recargar 5000 a", with the phone number on the next line.
		textDescripcion.setText("Recargar " + single.getValorRecarga()
				+ " a \n" + telefono);

	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id rather than on field identity. A click on any other view matches
		// no case and is ignored.
		switch (v.getId()) {

		case R.id.cancelar_recarga:
			dismiss();
			break;

		case R.id.confirmar_recarga:
			recargaNequi.confirmacionRecarga();
			dismiss();
			break;

		}
	}
}
