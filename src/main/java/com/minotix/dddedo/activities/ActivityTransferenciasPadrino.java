/*
 * Runs a transfer screen where the user types a destination number and an amount, confirms with a
 * PIN, and a JSON request is sent through AsyntaskTransferenciaPadrino. onCreate finds the views,
 * attaches the click listener and sets the typeface. It then adjusts the title from the shared
 * Singleton flags. The Continue button opens DialogPinPadrino, and armarJson takes the password as
 * its argument to build and send the request. showProgressDialog, dismissProgressDialog and
 * volverMenu are public and are not called inside this class; they reuse the single ProgressDialog
 * and close the activity.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsyntaskTransferenciaPadrino;
import com.minotix.dddedo.dialogos.DialogPinPadrino;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTransferenciasPadrino extends Activity implements View.OnClickListener{

	EditText editNumero, editValorRecarga;
	
	Button btnContinuarRecarga;
	
	TextView txtTituloRecargaNuevo;
	
	LinearLayout lnValorRecarga;
	
	/**
	 * Created once in onCreate and shared by showProgressDialog and dismissProgressDialog, so both
	 * always act on the same dialog instance.
	 */
	ProgressDialog progressDialog;
	
	/**
	 * Process-wide shared state; this screen reads the compadre flag, the product bag id and the
	 * two service ids from it.
	 */
	private Singleton single = Singleton.getInstance();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_digitar_numero_recarga);
		
		Utils.buttonBack(ActivityTransferenciasPadrino.this, true);
		
		Log.e("TAG", "ActivityTransferenciasPadrino");
		
		txtTituloRecargaNuevo = (TextView) findViewById(R.id.txtTituloRecargaNuevo);
		
		progressDialog = new ProgressDialog(this);
		
		// Views must be looked up first, because the listener and typeface steps dereference the
		// fields they fill and would throw on null otherwise.
		asociarComponentesGraficos();
		fijarEscuchadoresComponentesGraficos();
		fijarTipografiaEnComponentesGraficos();
		
		// The title is replaced only when the flag is anything other than "si"; with "si" the
		// layout's own title text is kept.
		if (!single.getVieneCompadre().equals("si")) {
			txtTituloRecargaNuevo.setText("Ingrese el valor de la recarga");
		} 
		
		// The amount section is made visible in every case, whatever the flag says.
		lnValorRecarga.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		
		
			switch (v.getId()) {
			case R.id.btnContinuarRecarga:
				
				// Only the number field is checked here: an empty number shows a toast and stops,
				// while any non-empty number opens the PIN dialog.
				if (editNumero.getText().toString().equals("")) {
					
					Utils.toastGenerico(getApplicationContext(), "Digite el numero de celular");
				} else {
					DialogPinPadrino dialog = new DialogPinPadrino(this);
					// A transparent window background removes the default dialog frame, so only
					// the dialog's own layout is drawn.
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog.show();
				}
				
				break;
	
				
			}
		
	}
	
	
	
	/**
	 * Shows an info alert with the given title and message; whichever of the two buttons is
	 * pressed, the activity finishes and returns to the previous screen.
	 */
	public void volverMenu(String titulo, String mensaje) {

		
		new AlertDialog.Builder(ActivityTransferenciasPadrino.this)
		.setTitle(titulo)
		.setMessage(mensaje)
		.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    	if (single.getIdProductoBolsa().equals("-")) {
		    		finish();
				} else {
					finish();
				}
		    	
		    }
		})
		.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    	
		    	if (single.getIdProductoBolsa().equals("-")) {
		    		finish();
				} else {
					finish();
				}
		    }
		})
		.setIcon(android.R.drawable.ic_dialog_info)
		.show();
	}
	
	
	
	
	/**
	 * A JSONException in any block is only printed, so building continues and that key is simply
	 * missing from the request.
	 */
	public void armarJson(String pass){
		//Credenciales
		JSONObject jsonObjectCredenciales=new JSONObject();
		try{
			jsonObjectCredenciales.put("Credenciales", SharedPreferencesDDDEDO.getCredenciales(getApplicationContext()));
		}catch (JSONException e){
			e.printStackTrace();
		}
		//Transferencia
		JSONObject jsonObjectTransferencia = new JSONObject();
		try {
			// The sender comes from stored preferences and the password is the argument, so the
			// caller supplies the PIN.
			jsonObjectTransferencia.put("OrigenC", SharedPreferencesDDDEDO.getUsuario(getApplicationContext()));
			jsonObjectTransferencia.put("Contrasena", pass);
			// Destination and amount are sent as the raw field text, e.g. "3001234567" and "5000",
			// with no parsing or trimming.
			jsonObjectTransferencia.put("Destino", editNumero.getText().toString());
			jsonObjectTransferencia.put("Valor", editValorRecarga.getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//Tipo
		JSONObject jsonObjectTipo = new JSONObject();
		try {
			jsonObjectTipo.put("TipoTx","0");
			jsonObjectTipo.put("ServicioTx","1");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		JSONObject jsonObjectServicio = new JSONObject();
		try {
			// Both service ids are taken from the Singleton as they stand when this method runs.
			jsonObjectServicio.put("IdServicioPrincipal",single.getIdServicioPrincipal());
			jsonObjectServicio.put("IdServicioDerivado", single.getIdServicioDerivado());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		JSONObject jsonObjectToken=new JSONObject();
		try {
			jsonObjectToken.put("Hash", SharedPreferencesDDDEDO.getToken(getApplicationContext()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Credentials and token go in directly from preferences, alongside the three nested
		// objects built above.
		JSONObject jsonObjectPrincipal=new JSONObject();
		try {
			jsonObjectPrincipal.put("Credenciales", SharedPreferencesDDDEDO.getCredenciales(getApplicationContext()));
			jsonObjectPrincipal.put("Token", SharedPreferencesDDDEDO.getToken(getApplicationContext()));
			jsonObjectPrincipal.put("Transferencia", jsonObjectTransferencia);
			jsonObjectPrincipal.put("Tipo", jsonObjectTipo);
			jsonObjectPrincipal.put("Servicio", jsonObjectServicio);
		} catch (JSONException e) {
			e.printStackTrace();
		}
			
		String json = jsonObjectPrincipal.toString();
		
		// Without connectivity only a toast is shown and no request is made; the JSON built above
		// is discarded.
		if (Utils.haveInternet(getApplicationContext())) {
			
			AsyntaskTransferenciaPadrino tareaConsultarSaldo = new AsyntaskTransferenciaPadrino(this, json);
			tareaConsultarSaldo.execute();
			
		} else {
			
			Utils.toastNoInternet(getApplicationContext());
			
		}
		
	}
	
/*
 * Asocia el objeto Java al componente gráfico del XML
 */

	
	private void asociarComponentesGraficos(){
		
		editNumero = (EditText) findViewById(R.id.editNumero);
		
		btnContinuarRecarga = (Button) findViewById(R.id.btnContinuarRecarga);
		
		lnValorRecarga = (LinearLayout) findViewById(R.id.lnValorRecarga);
		
		editValorRecarga = (EditText) findViewById(R.id.editValorRecarga);
		
		
	}
	
	/*
	 * Pone a escuchar los eventos de los componentes
	 */
	private void fijarEscuchadoresComponentesGraficos(){
		btnContinuarRecarga.setOnClickListener(ActivityTransferenciasPadrino.this);
	
	}
	
	/*
	 * Cambia el tipo de letra de los componentes gráficos
	 */
	private void fijarTipografiaEnComponentesGraficos(){
		
		Typeface tipoLetra = Tipografia.HelveticaNeueLight(getApplicationContext());
		
		editNumero.setTypeface(tipoLetra);
		
		btnContinuarRecarga.setTypeface(tipoLetra);
		
		editValorRecarga.setTypeface(tipoLetra);
		
	}
	
	public void showProgressDialog(){
		
		progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
		progressDialog.show();
		// Set after show() so that neither a touch outside nor the back key can close the dialog;
		// only dismissProgressDialog does.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
	}
	
	public void dismissProgressDialog(){
		
		// The guard makes a dismiss with no dialog showing a no-op.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	
	
}
