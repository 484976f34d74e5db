/*
 * Confirms recharging an amount to a user before the owning activity sends it, using the generic
 * confirmation layout. The constructor stores the amount and the user, and onCreate joins them
 * into the description. Confirming calls enviaRecarga on the activity and closes the dialog, while
 * cancelling only closes it.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ActivityRecargaWPlay;
import com.minotix.dddedo.util.Tipografia;

public class DialogConfirmarRecargaWPlay extends Dialog implements
		View.OnClickListener {

	/**
	 * This must be an ActivityRecargaWPlay, because the confirm branch casts it before calling
	 * enviaRecarga.
	 */
	private Activity activity;
	private String recarga;
	private String usuario;
	private TextView textTitulo;
	private TextView textDescripcion;
	private TextView confirmar_recarga;
	private TextView cancelar_recarga;

	public DialogConfirmarRecargaWPlay(Activity activity, String recarga,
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
		// Uses the same descripcionRecargaMijug and al_usuario resources as the MiJugada recharge
		// dialog, so both read alike. With recarga "2000" and usuario "abc" the message ends in
		// "2000 <al_usuario> abc?".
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
		// enviaRecarga is called before dismiss, so the request begins while the dialog is still
		// on screen.
		if (v == confirmar_recarga) {
			((ActivityRecargaWPlay) activity).enviaRecarga();
			dismiss();
		}

		// These are two separate ifs, not else-if, but a click comes from only one view, so at
		// most one branch runs.
		if (v == cancelar_recarga) {
			dismiss();
		}

	}
}
