/*
 * Displays the title and body text passed to the constructor in the light Helvetica Neue typeface,
 * with an accept button that closes the dialog.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Tipografia;

public class DialogPush extends Dialog implements View.OnClickListener{

	Activity activity;
	TextView cuerpoNot,tituloNot;
	String cuerpo;
	String titulo;

	public DialogPush(Activity activity, String cuerpo, String titulo) {
		super(activity);
		this.activity = activity;
		this.cuerpo = cuerpo;
		this.titulo = titulo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, as Android requires. The views are then bound before
		// their typeface and text are set, since both steps use the fields implementaIU fills.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dialog_push);

		implementaIU();
		fijarTipografiaEnComponentesGraficos();
		cuerpoNot.setText(cuerpo);
		tituloNot.setText(titulo);


	}

	void implementaIU(){
		cuerpoNot = (TextView) findViewById(R.id.cuerpoNot);
		tituloNot = (TextView) findViewById(R.id.tituloNot);
		// Only the accept view gets a listener, so onClick handles just that id.
		findViewById(R.id.txtDialogAceptar).setOnClickListener(this);
	}

	private void fijarTipografiaEnComponentesGraficos() {
		Typeface typeFaceHNLight = Tipografia.HelveticaNeueLight(activity);
		cuerpoNot.setTypeface(typeFaceHNLight);
		tituloNot.setTypeface(typeFaceHNLight);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.txtDialogAceptar:
				dismiss();
			break;

		}
	}

}
