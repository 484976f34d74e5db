/*
 * Form for a top-up to a "Mi Jugada" account. The user enters the account number, a phone number
 * and an amount, and the button runs validaCampos. If all three fields are filled in, validaCampos
 * opens DialogConfirmarRecargaMiJugada. enviaRecarga, a public method not called in this class,
 * builds a RecargaMiJugada header and body and serialises only its @Expose fields with Gson. It
 * then hands the JSON to AsynkTaskRecargaMJ. The public dialog and progress methods let code
 * holding this activity show results and progress.
 */
package com.minotix.dddedo.activities;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskRecargaMJ;
import com.minotix.dddedo.dialogos.DialogConfirmarRecargaMiJugada;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.pojo.MiJugada.Cabecera;
import com.minotix.dddedo.pojo.MiJugada.RecargaMiJugada.Cuerpo;
import com.minotix.dddedo.pojo.MiJugada.RecargaMiJugada.RecargaMiJugada;
import com.minotix.dddedo.pojo.Origen;
import com.minotix.dddedo.util.ObservadorFormatoNumeros;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

public class ActivityRecargaMiJugada extends AppCompatActivity implements View.OnClickListener {
    /**
     * Form fields read both by validaCampos and, later, by enviaRecarga, so the values sent are
     * whatever the fields hold at send time.
     */
    private EditText edtNumUsuario, edtNumCelular, edtVlrRecarga;
    private Button btnContinuarRecarga;
    /**
     * Created in onCreate and dismissed in onDestroy; shared by the public show and dismiss
     * methods.
     */
    ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recarga_mi_jugada);
        //Habilita el boton de retroceso del ActionBar
        Utils.buttonBack(this, true);

        TextView textTitulo = (TextView) findViewById(R.id.textTitulo);
        textTitulo.setTypeface(Tipografia.HelveticaNeueBd(this));
        TextView textNumUsuario = (TextView) findViewById(R.id.textNumUsuario);
        TextView textNumCelular = (TextView) findViewById(R.id.textNumCelular);
        TextView textValRecarga = (TextView) findViewById(R.id.textValRecarga);
        textNumUsuario.setTypeface(Tipografia.HelveticaNeueLight(this));
        textNumCelular.setTypeface(Tipografia.HelveticaNeueLight(this));
        textValRecarga.setTypeface(Tipografia.HelveticaNeueLight(this));

        edtNumUsuario = (EditText) findViewById(R.id.edtNumUsuario);
        edtNumCelular = (EditText) findViewById(R.id.edtNumCelular);
        edtVlrRecarga = (EditText) findViewById(R.id.edtVlrRecarga);
        edtNumUsuario.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtNumCelular.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtVlrRecarga.setTypeface(Tipografia.HelveticaNeueLight(this));
        //Observador de formato para el valor de la recarga
        edtVlrRecarga.addTextChangedListener(new ObservadorFormatoNumeros(edtVlrRecarga));

        btnContinuarRecarga = (Button) findViewById(R.id.btnContinuarRecarga);
        btnContinuarRecarga.setTypeface(Tipografia.HelveticaNeueLight(this));
        btnContinuarRecarga.setOnClickListener(this);

        progressDialog = new ProgressDialog(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            // The button is the only view registered with this listener.
            case R.id.btnContinuarRecarga:
                validaCampos();
                break;
        }
    }


    public void validaCampos() {
        // isEmpty does not trim, so a field holding only spaces passes this check.
        if (!edtVlrRecarga.getText().toString().isEmpty() && !edtNumUsuario.getText().toString().isEmpty() && !edtNumCelular.getText().toString().isEmpty()) {
            // The amount goes to the dialog as typed, formatting included, while enviaRecarga
            // strips dots before parsing.
            DialogConfirmarRecargaMiJugada dialog = new DialogConfirmarRecargaMiJugada(
                    this,
                    edtVlrRecarga.getText().toString(),
                    edtNumUsuario.getText().toString()
            );

            // The transparent window background lets only the dialog's own layout show, without
            // the default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.show();
        } else {
            showMensaje(getResources().getString(R.string.completar_campos_continuar));
        }
    }

    /**
     * Reads the form again rather than the values shown in the confirmation dialog, so the fields
     * must not change between confirming and sending.
     */
    public void enviaRecarga() {
        //Definimos los campos que SI se quieren serializar de acuerdo a la anotacion @Expose
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        Origen origen = new Origen();
        // Both addresses go inside Origen, which is nested in Cabecera.
        origen.setDireccionOrigen(Utils.determinarDireccionIpv4Dispositivo());
        origen.setDireccionIntermediario(Utils.determinarDireccionIpv4Intermediario());

        Cabecera cab = new Cabecera();
        cab.setCanal("App");
        // Token and login phone come from SharedPreferences, so a login must have stored them
        // first.
        cab.setToken(SharedPreferencesDDDEDO.getToken(this));
        cab.setFechaSolicitud(Utils.determinarFechaHora());
        cab.setOrigen(origen);

        Cuerpo cuerpo = new Cuerpo();
        cuerpo.setCuentaMijugada(edtNumUsuario.getText().toString());
        // The aliado line is the phone number saved at login, not a form field.
        cuerpo.setLineaAliadoVTU(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
        cuerpo.setCelularQuienConsigna(edtNumCelular.getText().toString());
        try{
            // Dots are removed before parsing, for example "20.000" becomes 20000. Any other
            // non-digit, or a value above Integer.MAX_VALUE, throws and the amount is sent as 0.
            cuerpo.setMonto(Integer.parseInt(edtVlrRecarga.getText().toString().replace(".", "")));
        }catch (NumberFormatException nfe){
            cuerpo.setMonto(0);
        }

        RecargaMiJugada recargaMiJugada = new RecargaMiJugada();
        recargaMiJugada.setCabecera(cab);
        recargaMiJugada.setCuerpo(cuerpo);

        // Only fields marked @Expose in Cabecera, Origen, Cuerpo and RecargaMiJugada end up in
        // this string.
        String jsonString = gson.toJson(recargaMiJugada);

        // Offline, nothing is sent and only a toast is shown.
        if(Utils.haveInternet(this)){
            AsynkTaskRecargaMJ recargaTask = new AsynkTaskRecargaMJ(this, jsonString);
            recargaTask.execute();
        }else{
            showMensaje(getResources().getString(R.string.sin_cnx));
        }

    }

    /**
     * Public so code holding the activity can show the service response map in DialogRtaServicios,
     * which cannot be cancelled with back.
     */
    public void openDialogRespuestaServicio(HashMap<String, String> dataRespuesta) {
        DialogRtaServicios dialog = new DialogRtaServicios(this, dataRespuesta);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    public void showMensaje(String mensaje){
        Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show();
    }

    /**
     * Back and outside touches are both disabled, so only dismissProgressDialog closes the dialog.
     */
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    public void dismissProgressDialog() {
        // The null check and the isShowing check make this safe to call from onDestroy even when
        // no dialog is visible.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    @Override
    protected void onDestroy() {
        // Dismissing here keeps a still-showing dialog from outliving its activity window.
        super.onDestroy();
        dismissProgressDialog();
    }
}
