/*
 * Asks the user to confirm recharging a given amount to a given user, using the generic
 * confirmation layout. The constructor only stores the amount and the user, and onCreate joins
 * them with two string resources to build the description. Confirming calls enviaRecarga on the
 * owning activity and dismisses the dialog, while cancelling only dismisses it.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ActivityRecargaMiJugada;
import com.minotix.dddedo.util.Tipografia;

public class DialogConfirmarRecargaMiJugada extends Dialog implements
		View.OnClickListener {

	/**
	 * This must be an ActivityRecargaMiJugada, because the confirm branch casts it to that type.
	 */
	private Activity activity;
	private String recarga;
	private String usuario;
	private TextView textTitulo;
	private TextView textDescripcion;
	private TextView confirmar_recarga;
	private TextView cancelar_recarga;

	/**
	 * Only stores its arguments; the views do not exist until onCreate, which Dialog runs the
	 * first time show() is called.
	 */
	public DialogConfirmarRecargaMiJugada(Activity activity, String recarga,
			String usuario) {
		super(activity);
		this.activity = activity;
		this.recarga = recarga;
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
		// Built as resource, recarga, a space, the al_usuario resource, a space, usuario and "?".
		// For recarga "5000" and usuario "abc" the text ends in "5000 <al_usuario> abc?". No space
		// is added between the first resource and the amount.
		String mensaje = activity.getResources().getString(
				R.string.descripcionRecargaMijug)
				+ recarga
				+ " "
				+ activity.getResources().getString(R.string.al_usuario)
				+ " "
				+ usuario
				+ "?";
		textDescripcion.setText(mensaje);
	}

	@Override
	public void onClick(View v) {
		// enviaRecarga runs before dismiss, so the activity starts sending while the dialog is
		// still attached.
		if (v == confirmar_recarga) {
			((ActivityRecargaMiJugada) activity).enviaRecarga();
			dismiss();
		}

		if (v == cancelar_recarga) {
			dismiss();
		}

	}
}
