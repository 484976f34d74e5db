/*
 * Shows a list of question-and-answer entries. onCreate sets the header font and binds an empty
 * list to the ListView through the adapter. It then builds a JSON request from ids held in the
 * shared Singleton and the stored credentials. That request goes, with the same list and adapter,
 * to AsynktaskPreguntasRespuestas. The progress-dialog methods are public, so code holding this
 * activity can drive the dialog; the activity never calls them itself.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynktaskPreguntasRespuestas;
import com.minotix.dddedo.adapter.AdapterPreguntasRespuestas;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.PreguntasRespuestasVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityPreguntasRespuestas extends Activity {

    /**
     * The adapter and the task both receive the listServicios instance, so entries must be added
     * to that same list object for the ListView to show them.
     */
    AdapterPreguntasRespuestas adapter;

    ListView listCategorias;
    List<PreguntasRespuestasVO> listServicios;
    ProgressDialog progressDialog;

    /**
     * Shared instance whose section, question and service ids are read each time the request is
     * built.
     */
    private Singleton single = Singleton.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preguntas_respuestas);
        Log.e("TAG", "ActivityPreguntasRespuestas");

        fijarTipografiaEncabezado();

        // The dialog is created before the request starts, so showProgressDialog has an instance
        // to show as soon as the task runs.
        progressDialog = new ProgressDialog(this);
        listServicios = new ArrayList<>();

        // The adapter is attached before armarJsonConsultaSaldo runs because the task is handed
        // this adapter together with the list it wraps.
        adapter = new AdapterPreguntasRespuestas(getApplicationContext(), listServicios);
        listCategorias = (ListView) findViewById(R.id.listPregguntasRespuestas);
        listCategorias.setAdapter(adapter);
        armarJsonConsultaSaldo();
    }

    /**
     * Builds {"Credenciales", "Preguntas":{Seccion, Pregunta}, "Tipo":{TipoTx, ServicioTx},
     * "Servicio":{IdServicioPrincipal, IdServicioDerivado}}; each block catches its own
     * JSONException, so a failed put only prints a trace and the request is still sent with the
     * keys that did succeed.
     */
    public void armarJsonConsultaSaldo() {
        JSONObject preguntas = new JSONObject();
        try {
            preguntas.put("Seccion", single.getIdSeccionPregunta());
            preguntas.put("Pregunta", single.getIdPregunta());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject tipo = new JSONObject();
        try {
            // Both codes are sent as JSON strings, not numbers.
            tipo.put("TipoTx", "0");
            tipo.put("ServicioTx", "5");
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

        JSONObject json = new JSONObject();
        try {
            json.put("Credenciales", SharedPreferencesDDDEDO.getCredenciales(getApplicationContext()));
            json.put("Preguntas", preguntas);
            json.put("Tipo", tipo);
            json.put("Servicio", servicio);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String JsonString = json.toString();

        // Without a connection only a toast is shown and the list stays empty.
        if (Utils.haveInternet(getApplicationContext())) {
            new AsynktaskPreguntasRespuestas(ActivityPreguntasRespuestas.this, JsonString, "1", listServicios, adapter).execute();
        } else {
            Utils.toastNoInternet(getApplicationContext());
        }
    }

    private void fijarTipografiaEncabezado() {
        TextView txtPreguntasRespuestas = (TextView) findViewById(R.id.txtPreguntasRespuestas);
        txtPreguntasRespuestas.setTypeface(Tipografia.HelveticaNeueLight(getApplicationContext()));
    }

    /**
     * Back and outside touches cannot close the dialog, so it stays up until dismissProgressDialog
     * is called.
     */
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    /**
     * The isShowing check makes a call with no visible dialog a no-op.
     */
    public void dismissProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


}
