/*
 * Asks the user to confirm registration for a given user name on the generic confirmation layout.
 * The description is the descrRegistroMJ resource followed by a space, the name and a question
 * mark. Confirming calls enviaDatos on the owning activity and then dismisses the dialog, while
 * cancelling only dismisses it.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ActivityRegistroMiJugada;
import com.minotix.dddedo.util.Tipografia;

public class DialogConfirmarRegistroMiJugada extends Dialog implements
		View.OnClickListener {

	/**
	 * This must be an ActivityRegistroMiJugada, or the cast in the confirm branch throws
	 * ClassCastException.
	 */
	private Activity activity;
	private String usuario;
	private TextView textTitulo;
	private TextView textDescripcion;
	private TextView confirmar_recarga;
	private TextView cancelar_recarga;

	/**
	 * Only stores its arguments; views are looked up later in onCreate.
	 */
	public DialogConfirmarRegistroMiJugada(Activity activity, String usuario) {
		super(activity);
		this.activity = activity;
		this.usuario = usuario;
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
		cancelar_recarga.setOnClickListener(this);
		confirmar_recarga.setTypeface(Tipografia.HelveticaNeueLight(activity));
		confirmar_recarga.setOnClickListener(this);
		// For usuario "abc" the description is the resource text followed by " abc?".
		String mensaje = activity.getResources().getString(
				R.string.descrRegistroMJ)
				+ " " + usuario + "?";
		textDescripcion.setText(mensaje);
	}

	@Override
	public void onClick(View v) {
		// The data is sent before the dialog is dismissed, so enviaDatos runs while the dialog is
		// still attached.
		if (v == confirmar_recarga) {
			((ActivityRegistroMiJugada) activity).enviaDatos();
			dismiss();
		}

		if (v == cancelar_recarga) {
			dismiss();
		}

	}
}
