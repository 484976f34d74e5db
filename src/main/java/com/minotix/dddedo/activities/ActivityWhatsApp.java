/*
 * Builds a JSON request from stored credentials and the service ids held in the Singleton. When
 * the device is online, it hands the request to AsynktaskWhatsApp together with the list and
 * adapter that the ListView shows. The adapter is attached in onCreate before the request, so
 * results land in a list that is already bound.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynktaskWhatsApp;
import com.minotix.dddedo.adapter.AdapterWhatsApp;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.whastappVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list starts empty; AsynktaskWhatsApp fills it.
 */
public class ActivityWhatsApp extends Activity {

    AdapterWhatsApp adapter;
    ListView listCategorias;
    List<whastappVO> listServicios;
    private Singleton single = Singleton.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp);
        Log.e("TAG", "ActivityWhatsApp");
        listServicios = new ArrayList<>();
        // The adapter and the activity share the same listServicios object, and that is the list
        // passed to AsynktaskWhatsApp.
        adapter = new AdapterWhatsApp(this.getApplicationContext(), listServicios);
        listCategorias = findViewById(R.id.listWhatsApp);
        listCategorias.setAdapter(adapter);
        fijarTipografiaEncabezado();
        armarJsonConsultaSaldo();

    }


    /**
     * The message has the shape {"Credenciales":…, "Token":…,
     * "Tipo":{"TipoTx":"0","ServicioTx":"6"}, "Servicio":{"IdServicioPrincipal":…,
     * "IdServicioDerivado":…}}. Both service ids are whatever the Singleton holds when this runs.
     */
    public void armarJsonConsultaSaldo() {


        JSONObject objTipoTx = new JSONObject();

        // Each block catches its own JSONException and carries on, so a failed put leaves that
        // object without the key while the request is still built and sent.
        try {
            objTipoTx.put("TipoTx", "0");
            objTipoTx.put("ServicioTx", "6");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject objServicio = new JSONObject();
        try {
            objServicio.put("IdServicioPrincipal", single.getIdServicioPrincipal());
            objServicio.put("IdServicioDerivado", single.getIdServicioDerivado());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject objMensaje = new JSONObject();

        try {
            objMensaje.put("Credenciales", SharedPreferencesDDDEDO.getCredenciales(getApplicationContext()));
            objMensaje.put("Token", SharedPreferencesDDDEDO.getToken(getApplicationContext()));
            objMensaje.put("Tipo", objTipoTx);
            objMensaje.put("Servicio", objServicio);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Serialised once here; later changes to the JSON objects would not reach the request.
        String arma = objMensaje.toString();

        // When there is no connection the user only sees a toast and the list stays empty.
        if (!Utils.haveInternet(getApplicationContext())) {
            Utils.toastNoInternet(getApplicationContext());
        } else {
            new AsynktaskWhatsApp(this, arma, listServicios, adapter).execute();
        }
    }

    private void fijarTipografiaEncabezado() {

        TextView nl = findViewById(R.id.txtEncabezadoWhatsApp);
        nl.setTypeface(Tipografia.HelveticaNeueLight(getApplicationContext()));

        TextView ml = findViewById(R.id.txtWhatsApp);
        ml.setTypeface(Tipografia.HelveticaNeueLight(getApplicationContext()));
    }


}
