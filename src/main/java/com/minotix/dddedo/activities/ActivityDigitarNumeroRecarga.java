/*
 * Collects the destination phone number for a package purchase and sends the purchase request.
 * Tapping continue captures the device identifier, checks that the number field is not empty and
 * opens the PIN dialog. The request is built either as hand-assembled JSON for
 * AsynktaskRegistrarRecarga (armarJsonV2, which takes the entered PIN) or from VentaPaquete
 * objects serialized with Gson for AsynktaskRegistrarRecargaNew (armarJsonV3). Package code,
 * category and operator come from the shared Singleton, and the Singleton's recharge value decides
 * whether the amount row is shown. Through DigitNumRecarga the activity also provides the progress
 * dialog and a response dialog.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynktaskRegistrarRecarga;
import com.minotix.dddedo.Servicios.AsynktaskRegistrarRecargaNew;
import com.minotix.dddedo.dialogos.DialogPin;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.interfaces.DigitNumRecarga;
import com.minotix.dddedo.pojo.VentaPaquete.Cabecera;
import com.minotix.dddedo.pojo.VentaPaquete.Cuerpo;
import com.minotix.dddedo.pojo.VentaPaquete.Destino;
import com.minotix.dddedo.pojo.VentaPaquete.VentaPaquete;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDigitarNumeroRecarga extends Activity implements View.OnClickListener, DigitNumRecarga {

	EditText editNumero, editValorRecarga;
	ProgressDialog progressDialog;
	// Elementos IU
	TextView txtNumeroCelularRecargas;
	Button btnContinuarRecarga;
	private Singleton single = Singleton.getInstance();
	LinearLayout lnValorRecarga;
	/**
	 * Set on each continue click, before the PIN dialog opens; armarJsonV2 sends it as tokenPush,
	 * so it is still null if that method runs before any click.
	 */
	String imeiDis;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Resets the shared recharge value to "0" when leaving; onCreate treats "0" as the case
		// where the amount row must be shown.
		single.setValorRecarga("0");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_digitar_numero_recarga);
		Utils.buttonBack(this, true);
		
		progressDialog = new ProgressDialog(this);

		// Views must be looked up first, because the listener and typeface steps dereference them.
		asociarComponentesGraficos();
		fijarEscuchadoresComponentesGraficos();
		fijarTipografiaEnComponentesGraficos();
		// equals is called on the Singleton value, so that value must be non-null; only the exact
		// string "0" makes the amount row visible, and any other value keeps the layout's own
		// visibility.
		if(single.getValorRecarga().equals("0")){
			lnValorRecarga.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnContinuarRecarga:
			// Read before validation so the identifier is in place for the request built after the
			// PIN is entered.
			imeiDis = Utils.retornaImei(ActivityDigitarNumeroRecarga.this);
			validaCampoVacio();break;
		default:break;
		}
	}
	
	public void ingresarPin() {
		DialogPin dialog = new DialogPin(this);
		// The transparent window background lets the dialog layout's own shape show, and
		// setCancelable(false) stops the back key from dismissing it.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.show();
	}
	
	/**
	 * Here the password field is the PIN passed in, and tokenPush is the device identifier
	 * captured on click, not a stored value.
	 */
	public void armarJsonV2(String contrasenia) {
		JSONObject origen = new JSONObject();
		try {
			origen.put("direccionOrigen", Utils.determinarDireccionIpv4Dispositivo());
			origen.put("direccionIntermediario", Utils.determinarDireccionIpv4Intermediario());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JSONObject autenticacion = new JSONObject();
		try {
			autenticacion.put("usuario", SharedPreferencesDDDEDO.getUsuario(getApplicationContext()));
			autenticacion.put("contraseña", contrasenia);
			autenticacion.put("token", SharedPreferencesDDDEDO.getToken(getApplicationContext()));
			autenticacion.put("tokenPush", imeiDis);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JSONObject cabecera = new JSONObject();
		try {
			// As in the other builder, the header is filled only when a non-empty timestamp is
			// available.
			if (!Utils.determinarFechaHora().equals("")) {
				cabecera.put("canal", "App");
				cabecera.put("credenciales", "qj66FGNVI3jYRF7uAt7FUArXT2QTtqknrOWJ9HIYGx+9ir8XkTMvBjOJiyCDpSu+0hhxxlDRYiI=");
				cabecera.put("fechaSolicitud", Utils.determinarFechaHora());
				cabecera.put("origen", origen);
				cabecera.put("autenticacion", autenticacion);			
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		JSONObject cuerpo = new JSONObject();
		try {
			cuerpo.put("codigoPaquete",single.getIdProductoBolsa());
			cuerpo.put("idCategoria", single.getNombreCategoria());
			// The number is sent as typed; the only check on it is validaCampoVacio's non-empty
			// test.
			cuerpo.put("lineaDestino", editNumero.getText().toString());
			cuerpo.put("operador", single.getOperador());
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JSONObject paquetes = new JSONObject();
		try {
			paquetes.put("cabecera", cabecera);
			paquetes.put("cuerpo", cuerpo);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String json = paquetes.toString();

		// The task is started only when a connection exists; otherwise the toast is shown and
		// nothing is sent.
		if (Utils.haveInternet(getApplicationContext())) {
			new AsynktaskRegistrarRecarga(this, json).execute();
		} else {
			Utils.toastNoInternet(getApplicationContext());
		}
	}

	private void asociarComponentesGraficos() {

		txtNumeroCelularRecargas = (TextView) findViewById(R.id.txtNumeroCelularRecargas);
		editNumero = (EditText) findViewById(R.id.editNumero);
		btnContinuarRecarga = (Button) findViewById(R.id.btnContinuarRecarga);

		lnValorRecarga = (LinearLayout) findViewById(R.id.lnValorRecarga);
		editValorRecarga = (EditText) findViewById(R.id.editValorRecarga);
	}

	private void fijarTipografiaEnComponentesGraficos() {
		Typeface typefaceHelveticaNeueLight = Tipografia.HelveticaNeueLight(getApplicationContext());
		editNumero.setTypeface(typefaceHelveticaNeueLight);
		editValorRecarga.setTypeface(typefaceHelveticaNeueLight);
		btnContinuarRecarga.setTypeface(typefaceHelveticaNeueLight);
		txtNumeroCelularRecargas.setTypeface(typefaceHelveticaNeueLight);
	}

	private void fijarEscuchadoresComponentesGraficos() {
		btnContinuarRecarga.setOnClickListener(this);
	}

	public void validaCampoVacio() {
		// Only emptiness is checked, so text made only of spaces passes and opens the PIN dialog.
		if (!editNumero.getText().toString().isEmpty()) {
			ingresarPin();
		} else {
			showMensaje(getResources().getString(R.string.completar_campos_continuar));
		}
	}

	public void volverMenu(String mensaje) {}
	
	public void showMensaje(String mensaje) {
		Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void openDialogRespuestaServicio(HashMap<String, String> hashRespuesta) {
		// Shows the service result map in a dialog with a transparent background that the back key
		// cannot close.
		DialogRtaServicios dlgPin = new DialogRtaServicios(ActivityDigitarNumeroRecarga.this, hashRespuesta);
		dlgPin.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dlgPin.setCancelable(false);
		dlgPin.show();
	}
	
	@Override
	public void showProgressDialog() {
		progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
		progressDialog.show();
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
	}
	
	@Override
	public void dismissProgressDialog() {
		// No null check here; progressDialog is created in onCreate, so this relies on onCreate
		// having run.
		if (progressDialog.isShowing())
			progressDialog.dismiss();
	}
	
	/**
	 * Builds the sale request from VentaPaquete objects. The header holds channel, credential,
	 * timestamp and the login phone number as user, and the destination holds the typed line, the
	 * operator and the package code.
	 */
	public void armarJsonV3() {
		Cabecera cabecera = new Cabecera();		
		cabecera.setCanal("App");
		cabecera.setCredenciales("$2a$12$fp.ieR.IszE5WDLig9tazOk2si0UmxnLFqgvqrpYhSpPVphEM6ZJu");
		// ".999" is appended to the timestamp string as a fixed milliseconds part.
		cabecera.setFecha(Utils.determinarFechaHora() +".999");
		cabecera.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(ActivityDigitarNumeroRecarga.this));
		
		Destino destino = new Destino();
		destino.setLinea(editNumero.getText().toString());
		// The operator is the Singleton category name in lower case, so that name must be non-null
		// here.
		destino.setOperador(single.getNombreCategoria().toLowerCase());
		destino.setPaquete(single.getIdProductoBolsa());
		
		Cuerpo cuerpo = new Cuerpo();
		cuerpo.setDestino(destino);
		
		VentaPaquete ventaPaquete = new VentaPaquete();
		ventaPaquete.setCabecera(cabecera);
		ventaPaquete.setCuerpo(cuerpo);

		// excludeFieldsWithoutExposeAnnotation() no extrae los campos que no tengan la anotacion @Expose
		Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
		String json = gson.toJson(ventaPaquete);

		if (Utils.haveInternet(getApplicationContext())) {
			// The activity is passed in two argument positions; it is both an Activity and the
			// DigitNumRecarga implementation whose dialog methods are defined above.
			new AsynktaskRegistrarRecargaNew(this, json, this).execute();
		} else {
			Utils.toastNoInternet(getApplicationContext());
		}
	}	
}
