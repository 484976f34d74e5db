/*
 * Shows contact lines in a two-column grid, filled by a background request. onCreate binds an
 * empty list to AdapterLineas. armarJsonConsultaSaldo then builds the request and hands that same
 * list and adapter to AsynktaskWhatsApp, so the task works on the exact list and adapter the grid
 * displays.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynktaskWhatsApp;
import com.minotix.dddedo.adapter.AdapterLineas;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.whastappVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLineas extends Activity {

	RecyclerView recyclerLineas;
	private AdapterLineas adapterLineas;
	List<whastappVO> listServicios;
	private Singleton single = Singleton.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lineas_contactenos);

		// Created before the adapter so that the adapter and the later task share this one
		// instance.
		listServicios = new ArrayList<>();

		recyclerLineas = (RecyclerView) findViewById(R.id.recyclerLineas);
		// Two columns; with vertical orientation, items fill rows of two and the grid scrolls
		// downward.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
		gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerLineas.setLayoutManager(gridLayoutManager);

		adapterLineas = new AdapterLineas(listServicios, this);
		recyclerLineas.setAdapter(adapterLineas);

		armarJsonConsultaSaldo();
	}

	/**
	 * Request fields are transaction type "0", service "6", the Singleton's two service ids, and
	 * the stored credentials and token. Without a connection only the toast is shown and the grid
	 * stays empty.
	 */
	public void armarJsonConsultaSaldo() {
		JSONObject tipo = new JSONObject();
		try {
			tipo.put("TipoTx", "0");
			tipo.put("ServicioTx", "6");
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
		JSONObject saldo = new JSONObject();
		try {
			saldo.put("Credenciales", SharedPreferencesDDDEDO.getCredenciales(getApplicationContext()));
			saldo.put("Token", SharedPreferencesDDDEDO.getToken(getApplicationContext()));
			saldo.put("Tipo", tipo);
			saldo.put("Servicio", servicio);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String json = saldo.toString();
		if (Utils.haveInternet(getApplicationContext())) {
			new AsynktaskWhatsApp(this, json, listServicios, adapterLineas).execute();
		} else {
			Utils.toastNoInternet(getApplicationContext());
		}
	}

}
