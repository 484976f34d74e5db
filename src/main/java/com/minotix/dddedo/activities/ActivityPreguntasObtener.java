/*
 * Lists the questions of one section and opens the answers screen for the question that is tapped.
 * State moves through the process-wide Singleton: the section and service ids are read from it to
 * build the request, and the tapped question's id is written back into it. onCreate ties the
 * ListView to an adapter over listServicios and then calls armarJsonConsultaPreguntas. That method
 * assembles the request JSON and starts AsynktaskPreguntasObtener with the same list and adapter.
 * showProgressDialog and dismissProgressDialog are public, and both act on the one dialog created
 * in onCreate.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynktaskPreguntasObtener;
import com.minotix.dddedo.adapter.AdapterPreguntasObtener;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.PreguntasObtenerVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lista las preguntas de la seccion guardada en el Singleton. Al tocar una guarda su id y abre
 * ActivityPreguntasRespuestas.
 */
public class ActivityPreguntasObtener extends Activity {

    /**
     * This is the shared instance that carries the section, service and question ids between
     * screens.
     */
    private Singleton single = Singleton.getInstance();
    ProgressDialog progressDialog;
    ListView listPreguntas;
    List<PreguntasObtenerVO> listServicios;
    AdapterPreguntasObtener adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preguntas_obtener);

        // The dialog is created before anything can call showProgressDialog, because both dialog
        // methods dereference it without a null check.
        progressDialog = new ProgressDialog(this);
        TextView txtPreguntas = (TextView) findViewById(R.id.txtPreguntasObtener);
        txtPreguntas.setTypeface(Tipografia.HelveticaNeueLight(getApplicationContext()));
        listServicios = new ArrayList<>();
        // The adapter and the task both receive this same list object, so the adapter only shows
        // loaded items if the list is never replaced.
        adapter = new AdapterPreguntasObtener(getApplicationContext(), listServicios);
        listPreguntas = (ListView) findViewById(R.id.listPreguntasObtener);
        listPreguntas.setAdapter(adapter);
        listPreguntas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The question id travels through the Singleton, not the Intent, and the Intent
                // started below carries no extras.
                single.setIdPregunta(adapter.getItem(position).getIdpregunta());
                startActivity(new Intent(ActivityPreguntasObtener.this, ActivityPreguntasRespuestas.class));
            }
        });
        armarJsonConsultaPreguntas();
    }

    /**
     * Builds a body with four parts: Credenciales from shared preferences, Preguntas with Seccion
     * and Pregunta "0", Tipo with fixed codes TipoTx "0" and ServicioTx "5", and Servicio with
     * both service ids from the Singleton.
     */
    public void armarJsonConsultaPreguntas() {
        JSONObject json = new JSONObject();
        try {
            JSONObject preguntas = new JSONObject();
            preguntas.put("Seccion", single.getIdSeccionPregunta());
            preguntas.put("Pregunta", "0");
            JSONObject tipo = new JSONObject();
            tipo.put("TipoTx", "0");
            tipo.put("ServicioTx", "5");
            JSONObject servicio = new JSONObject();
            servicio.put("IdServicioPrincipal", single.getIdServicioPrincipal());
            servicio.put("IdServicioDerivado", single.getIdServicioDerivado());
            json.put("Credenciales", SharedPreferencesDDDEDO.getCredenciales(getApplicationContext()));
            json.put("Preguntas", preguntas);
            json.put("Tipo", tipo);
            json.put("Servicio", servicio);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no connection no request is made, a toast is shown, and the list stays empty.
        if (Utils.haveInternet(getApplicationContext())) {
            new AsynktaskPreguntasObtener(this, json.toString(), listServicios, adapter).execute();
        } else {
            Utils.toastNoInternet(getApplicationContext());
        }
    }

    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        // The dialog ignores outside touches and the back key, so it stays up until
        // dismissProgressDialog closes it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    public void dismissProgressDialog() {
        // The isShowing check makes a second dismiss call harmless.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
