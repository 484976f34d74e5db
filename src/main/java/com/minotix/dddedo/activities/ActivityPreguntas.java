/*
 * Lists question sections on a help screen. onCreate builds the list and its adapter, then sends a
 * query: section 0, question 0, transaction type 0, service 5, the service ids from the Singleton
 * and the saved credentials. The query goes to AsynktaskPreguntasSecciones together with the same
 * list and adapter. Tapping a row stores that section's id in the Singleton and then starts
 * ActivityPreguntasObtener.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynktaskPreguntasSecciones;
import com.minotix.dddedo.adapter.AdadpterSeccionesPreguntas;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.preguntasVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityPreguntas extends Activity {
    /**
     * Shared Singleton; it supplies the service ids for the query and receives the tapped section
     * id.
     */
    private Singleton single = Singleton.getInstance();
    ProgressDialog progressDialog;
    ListView listCategorias;
    List<preguntasVO> listServicios;
    AdadpterSeccionesPreguntas adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preguntas);

        Log.e("TAG","ActivityPreguntas");
        progressDialog = new ProgressDialog(this);
        fijarTipografiaEncabezado();
        listServicios = new ArrayList<>();
        // The same list instance goes to the adapter and later to the task.
        adapter = new AdadpterSeccionesPreguntas(getApplicationContext(), listServicios);
        listCategorias = (ListView) findViewById(R.id.listSeccionesPregguntas);
        listCategorias.setAdapter(adapter);
        listCategorias.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped item from the adapter; the section id is stored before the next
                // activity starts.
                final preguntasVO item = adapter.getItem(position);
                single.setIdSeccionPregunta(item.getIdseccion());
                startActivity(new Intent(ActivityPreguntas.this,ActivityPreguntasObtener.class));
            }
        });
        armarJsonConsultaSaldo();
    }
    public void armarJsonConsultaSaldo() {
        // Each block has its own try, so a JSONException is only printed and leaves that object
        // partly filled, while the request is still built and sent.
        JSONObject preguntas = new JSONObject();
        try {
            preguntas.put("Seccion","0");
            preguntas.put("Pregunta", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject objectTipo = new JSONObject();
        try {
            objectTipo.put("TipoTx", "0");
            objectTipo.put("ServicioTx", "5");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject objectGeneral = new JSONObject();
        try {
            // These ids are read from the Singleton as it stands when the screen opens.
            objectGeneral.put("IdServicioPrincipal", single.getIdServicioPrincipal());
            objectGeneral.put("IdServicioDerivado", single.getIdServicioDerivado());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject object = new JSONObject();
        try {
            object.put("Credenciales", SharedPreferencesDDDEDO.getCredenciales(getApplicationContext()));
            object.put("Preguntas", preguntas);
            object.put("Tipo", objectTipo);
            object.put("Servicio", objectGeneral);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonSend = object.toString();

        if (Utils.haveInternet(getApplicationContext())) {
            // Passes the JSON, the fixed value "1", the list and the adapter to the task.
            AsynktaskPreguntasSecciones tareaConsulta = new AsynktaskPreguntasSecciones(this, jsonSend, "1",listServicios,adapter);
            tareaConsulta.execute();
        } else {
            // With no connection only a toast is shown, and the list stays empty.
            Utils.toastNoInternet(getApplicationContext());
        }
    }

    private void fijarTipografiaEncabezado() {
        TextView txtDetalleCategoria = (TextView) findViewById(R.id.txtDetalleCategoria);
        txtDetalleCategoria.setTypeface(Tipografia.HelveticaNeueLight(getApplicationContext()));
    }

    /**
     * Muestra PorgressDialog ProsingData Generico
     */
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }
    /**
     * Cierra PorgressDialog
     */
    public void dismissProgressDialog(){
        // Checks isShowing so it can be called when no progress dialog is up.
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

}
