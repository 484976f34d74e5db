/*
 * Collects a one-time code, a 10-digit phone number and an amount, and sends them as a JSON top-up
 * request. onClick validates the form and opens a confirmation dialog that receives this activity
 * as its callback. solBilleteraTpaga then builds the header, destination and body, serializes
 * them, and starts the async task. The task also gets this activity, so it can show progress and
 * then the response dialog. Apart from the form fields, the only state the steps share is the
 * single progress dialog.
 */
package com.minotix.dddedo.activities;

import android.app.ProgressDialog;
import android.graphics.Color;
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
import com.minotix.dddedo.Servicios.AsynkTaskTpagaPagar;
import com.minotix.dddedo.dialogos.DialogConfBilleteraTpaga;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.interfaces.TpagaBilletera;
import com.minotix.dddedo.pojo.TpagaBilletera.BilleteraTpaga;
import com.minotix.dddedo.pojo.TpagaBilletera.Cabecera;
import com.minotix.dddedo.pojo.TpagaBilletera.Cuerpo;
import com.minotix.dddedo.pojo.TpagaBilletera.Destino;
import com.minotix.dddedo.util.ObservadorFormatoNumeros;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

public class ActivityTpagaBilletera extends AppCompatActivity implements View.OnClickListener, TpagaBilletera {

    /**
     * Kept as fields because onClick and solBilleteraTpaga read them outside onCreate.
     */
    private EditText edtOtp, edtNumCelular, edtVlrRecarga;
    private Button btnContinuarRecarga;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tpaga_billetera);

        //Agregar el botón back al activity.
        Utils.buttonBack(this, true);

        // The labels are locals since they only receive a typeface.
        TextView textOtp, textNumCelular, textValRecarga;

        textOtp = findViewById(R.id.textOtp);
        textNumCelular = findViewById(R.id.textNumCelular);
        textValRecarga = findViewById(R.id.textValRecarga);

        textOtp.setTypeface(Tipografia.HelveticaNeueLight(this));
        textNumCelular.setTypeface(Tipografia.HelveticaNeueLight(this));
        textValRecarga.setTypeface(Tipografia.HelveticaNeueLight(this));

        edtOtp = findViewById(R.id.edtOtp);
        edtNumCelular = findViewById(R.id.edtNumCelular);
        edtVlrRecarga = findViewById(R.id.edtVlrRecarga);

        edtOtp.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtNumCelular.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtVlrRecarga.setTypeface(Tipografia.HelveticaNeueLight(this));

        // Only the amount field gets the number-format watcher, while the code and phone are sent
        // as typed.
        edtVlrRecarga.addTextChangedListener(new ObservadorFormatoNumeros(edtVlrRecarga));

        btnContinuarRecarga = findViewById(R.id.btnContinuarRecarga);
        btnContinuarRecarga.setTypeface(Tipografia.HelveticaNeueLight(this));
        btnContinuarRecarga.setOnClickListener(this);

        // One progress dialog is created here and reused for every request.
        progressDialog = new ProgressDialog(this);

    }

    @Override
    public void solBilleteraTpaga() {
        Cabecera cabecera = new Cabecera();
        cabecera.setCanal("App");//quemado
        cabecera.setCredenciales("CREDENCIALES_PLACEHOLDER");//quemado
        // A fixed ".999" is appended to the Utils timestamp as its milliseconds part.
        cabecera.setFecha(Utils.determinarFechaHora() + ".999");
        // The user field holds the logged-in phone number from preferences, not the typed
        // destination number.
        cabecera.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));

        Destino destino = new Destino();
        // The phone is sent untrimmed, and onClick has already required it to be exactly 10
        // characters long.
        destino.setLinea(edtNumCelular.getText().toString());
        // Dots are removed but the text is not trimmed. "50.000" becomes 50000, while spaces,
        // other characters or values above Integer.MAX_VALUE are rejected with a toast.
        try {
            destino.setValor(Integer.parseInt(edtVlrRecarga.getText().toString().replace(".", "")));
        } catch (NumberFormatException e) {
            showToast(getString(R.string.completar_campos_continuar));
            return;
        }
        destino.setOtp(edtOtp.getText().toString());

        Cuerpo cuerpo = new Cuerpo();
        cuerpo.setDestino(destino);

        BilleteraTpaga billeteraTpaga = new BilleteraTpaga();
        billeteraTpaga.setCabecera(cabecera);
        billeteraTpaga.setCuerpo(cuerpo);

        // Only fields annotated with @Expose end up in the JSON.
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        String json = gson.toJson(billeteraTpaga);

        // With no connection nothing is sent and only a toast appears, so the user can confirm
        // again later.
        if (Utils.haveInternet(this)) {
            // The task receives this activity both as context and as the callback for the progress
            // and response dialogs.
            AsynkTaskTpagaPagar asynkTaskTpagaPagar = new AsynkTaskTpagaPagar(this, json, this);
            asynkTaskTpagaPagar.execute();
        } else {
            Utils.toastNoInternet(this);
        }
    }

    public void openDialogConfRecarga() {
        // This activity is passed twice, once as the dialog's context and once as the callback it
        // holds for the confirmation.
        DialogConfBilleteraTpaga dialogConfBilleteraTpaga = new DialogConfBilleteraTpaga(this, this);
        dialogConfBilleteraTpaga.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogConfBilleteraTpaga.setCancelable(false);
        dialogConfBilleteraTpaga.show();
    }

    @Override
    public void openDialogRespuestaServicio(HashMap<String, String> resp) {
        DialogRtaServicios dialogRespuestaServicios = new DialogRtaServicios(this, resp);
        dialogRespuestaServicios.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the response can only be closed from inside the dialog.
        dialogRespuestaServicios.setCancelable(false);
        dialogRespuestaServicios.show();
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
        // The isShowing check lets this run from both the task and onDestroy without dismissing a
        // dialog that is hidden.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog still showing when the activity is destroyed.
        dismissProgressDialog();
    }

    public void showToast(String mensaje) {
        Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        if(view==btnContinuarRecarga){
            // The branches are checked in order. A 10-character phone with the amount and code
            // filled opens the dialog. A 9-character phone gives the phone-number toast whatever
            // the other fields hold. An 11-character phone, or a 10-character one with an empty
            // amount or code, gives the complete-the-fields toast.
            if(!edtVlrRecarga.getText().toString().isEmpty() && !edtOtp.getText().toString().isEmpty() && edtNumCelular.getText().toString().length() == 10){
                openDialogConfRecarga();
            }else if (edtNumCelular.getText().toString().length() < 10){
                showToast(getString(R.string.valida_numero_celular));
            }else{
                showToast(getString(R.string.completar_campos_continuar));
            }

        }
    }
}
