/*
 * Shows a payment confirmation dialog built on the shared dialog_conf_generico layout. onCreate
 * looks up the title, the description and the two action views, sets their typefaces, registers
 * this as the click listener for both actions and fills the description from a string resource.
 * Confirming calls enviaPago on the owning activity and then dismisses the dialog, while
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
import com.minotix.dddedo.activities.ActivityPagoWPlay;
import com.minotix.dddedo.util.Tipografia;

public class DialogConfirmarPagoWPlay extends Dialog implements
		View.OnClickListener {

	/**
	 * Owning activity, used for typefaces and resources; the confirm branch casts it to
	 * ActivityPagoWPlay, so the dialog must be created from that activity or the cast throws
	 * ClassCastException.
	 */
	private Activity activity;
	private TextView textTitulo;
	private TextView textDescripcion;
	private TextView confirmar_recarga;
	private TextView cancelar_recarga;

	public DialogConfirmarPagoWPlay(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android throws if a window feature is requested
		// after content has been set.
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
		String mensaje = activity.getResources().getString(
				R.string.descripcionRecargaWplay);
		textDescripcion.setText(mensaje);
	}

	@Override
	public void onClick(View v) {
		// Compares view references with the stored fields, so a click reaches a branch only from
		// one of the two views registered in onCreate.
		if (v == confirmar_recarga) {
			((ActivityPagoWPlay) activity).enviaPago();
			dismiss();
		}

		if (v == cancelar_recarga) {
			dismiss();
		}

	}
}
