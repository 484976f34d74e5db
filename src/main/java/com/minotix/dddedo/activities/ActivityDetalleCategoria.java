/*
 * Shows the packages of one category in a vertical list. onCreate reads the category name from the
 * launching intent's "nombre_categoria" extra. inicializaAdapter then filters the package list
 * held by the shared Singleton against that name and binds the result to the RecyclerView. The two
 * request builders read the category from the Singleton, not from the intent extra. The progress
 * dialog created in onCreate is the one instance that showProgressDialog and dismissProgressDialog
 * work on.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.adapter.AdapterDetCatPqtesNew;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.PaquetesVONew;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDetalleCategoria extends Activity {

	/**
	 * Process-wide holder for the package list, category name and service ids; this class only
	 * reads from it.
	 */
	private Singleton single = Singleton.getInstance();
	ProgressDialog progressDialog;
	private RecyclerView recyclerDetCatPqte;
	String nombreCategoria;
	ArrayList<PaquetesVONew> listServiciosNew;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detalle_categoria);
		Utils.buttonBack(this, true);
		
		// Created once here so that the show and dismiss methods always act on the same dialog
		// instance.
		progressDialog = new ProgressDialog(this);

		fijarTipografiaEncabezado();
		recyclerDetCatPqte = (RecyclerView) findViewById(R.id.recyclerDetCatPqte);
		LinearLayoutManager llm = new LinearLayoutManager(this);
		llm.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerDetCatPqte.setLayoutManager(llm);

		Intent in = getIntent();
		// May be null when the extra is missing; inicializaAdapter then sets no adapter and the
		// list stays blank.
		nombreCategoria = in.getStringExtra("nombre_categoria");

		inicializaAdapter();
	}

	private void fijarTipografiaEncabezado() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes a dialog that is still visible so its window is not left attached to the finished
		// activity.
		dismissProgressDialog();
	}

	/**
	 * Builds a request with Vista "1", the Singleton category, transaction type "0" and service
	 * "7", and the two service ids, all wrapped with the stored credentials. Each object has its
	 * own try block, so a JSONException in one block leaves only that object incomplete.
	 * Afterwards the method checks connectivity and shows the no-internet toast when offline.
	 */
	public void armarJsonConsultaDetalleCategoria() {
		JSONObject consulta = new JSONObject();
		try {
			consulta.put("Vista", "1");
			consulta.put("Categoria", single.getNombreCategoria());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject tipo = new JSONObject();
		try {
			tipo.put("TipoTx", "0");
			tipo.put("ServicioTx", "7");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject servicio = new JSONObject();
		try {
			servicio.put("IdServicioPrincipal", single.getIdServicioPrincipal());
			servicio.put("IdServicioDerivado", single.getIdServicioDerivado());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject paquetes = new JSONObject();
		try {
			paquetes.put("Credenciales", SharedPreferencesDDDEDO.getCredenciales(getApplicationContext()));
			paquetes.put("Consulta", consulta);
			paquetes.put("Tipo", tipo);
			paquetes.put("Servicio", servicio);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		paquetes.toString();

		if (!Utils.haveInternet(getApplicationContext())) {
			Utils.toastNoInternet(getApplicationContext());
		}
	}
	
	/**
	 * Builds the header/body request: origen holds the device and intermediary IPv4 addresses, and
	 * autenticacion holds the stored user, PIN and token plus the push token passed in.
	 */
	public void armarJsonV2(String token) {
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
			autenticacion.put("contraseña", SharedPreferencesDDDEDO.getPin(getApplicationContext()));
			autenticacion.put("token", SharedPreferencesDDDEDO.getToken(getApplicationContext()));
			autenticacion.put("tokenPush", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JSONObject cabecera = new JSONObject();
		try {
			// The header is filled only when a non-empty timestamp is available; otherwise
			// cabecera stays an empty object but is still nested under "cabecera".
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
			// The Singleton's category name, not the intent extra, is sent as idCategoria.
			cuerpo.put("idCategoria", single.getNombreCategoria());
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

		paquetes.toString();

		if (!Utils.haveInternet(getApplicationContext())) {
			Utils.toastNoInternet(getApplicationContext());
		}
	}
	
	public void showProgressDialog() {
		progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
		progressDialog.show();
		progressDialog.setCanceledOnTouchOutside(false);
		// Both flags stop the user from closing the dialog by touching outside it or pressing
		// back, so it stays until dismissProgressDialog runs.
		progressDialog.setCancelable(false);
	}

	public void dismissProgressDialog() {
		// The null and isShowing checks make this a no-op from onDestroy when no dialog was ever
		// shown.
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}
	
	private void inicializaAdapter() {
		// Both guards must pass; otherwise no adapter is set.
		if(single.getPaquetesVONews() != null) {
			if(nombreCategoria != null) {
				listServiciosNew = filter(single.getPaquetesVONews(), nombreCategoria);
				AdapterDetCatPqtesNew adcpn = new AdapterDetCatPqtesNew(ActivityDetalleCategoria.this, listServiciosNew);
				recyclerDetCatPqte.setAdapter(adcpn);
			}
		}
	}
	
	
	/**
	 * Matches each package's category name against query as a case-insensitive substring and keeps
	 * the original order. For example, query "Voz" becomes "voz", which keeps a package whose
	 * category is "Paquetes VOZ" and drops "Datos". An empty query keeps every package. The result
	 * is a new list, so the input list is not changed.
	 */
	public ArrayList<PaquetesVONew> filter(ArrayList<PaquetesVONew> listPaquetes, String query) {
        query= query.toLowerCase();
        final ArrayList<PaquetesVONew> filteredModeList = new ArrayList<>();
            for (PaquetesVONew model : listPaquetes) {
                String text = model.getNombreCategoria().toLowerCase();
                if (text.contains(query)) {
                    filteredModeList.add(model);
                }
            }        
        return filteredModeList;
    }

}
