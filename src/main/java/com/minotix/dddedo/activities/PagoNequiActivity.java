/*
 * Collects a payment amount and a target phone number, asks for confirmation in a dialog, and
 * sends a payment request built from those fields. onClick checks both fields, stores the amount
 * in the shared Singleton and opens DialogConfirmarValorPagoNequi, passing this activity as its
 * PagNequi callback; servicioPagoNequi then runs realizaPagoNequi, which serialises the request
 * with Gson and starts AsynkTaskPagoNequiNew. That task also receives the activity as a PagNequi,
 * whose methods show and dismiss the progress dialog and open the result dialog. A returned
 * reference or code that is not null or the text "null" is drawn as a 100 by 100 QR image.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskPagoNequiNew;
import com.minotix.dddedo.dialogos.DialogConfirmacionRecargaNequi;
import com.minotix.dddedo.dialogos.DialogConfirmarValorPagoNequi;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.interfaces.PagNequi;
import com.minotix.dddedo.pojo.Nequi.Cabecera;
import com.minotix.dddedo.pojo.Nequi.Pago.CuerpoPago;
import com.minotix.dddedo.pojo.Nequi.Pago.DestinoPago;
import com.minotix.dddedo.pojo.Nequi.Pago.PagoNequi;
import com.minotix.dddedo.util.ObservadorFormatoNumeros;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

public class PagoNequiActivity extends Activity implements View.OnClickListener ,PagNequi {

    TextView txtValorPagoNequi, txtNumeroCelularNequi;
    EditText editValorPagoNequi, editNumeroCelularNequi;
    ImageView imageViewQR;
    Button btnContinuarPagoNequi;
    ProgressDialog progressDialog;
    /**
     * Shared instance; onClick writes the amount here and onBackPressed resets it to "0".
     */
    private Singleton single = Singleton.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pago_nequi);

        progressDialog = new ProgressDialog(this);

        // Hides the soft keyboard only when some view already holds focus; with none,
        // getCurrentFocus is null and there is no window token to read.
        if (getCurrentFocus() != null) {
            InputMethodManager onBtnTapInputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            onBtnTapInputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        // Views must be looked up first, since the listener and typeface steps both use the fields
        // set here.
        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        fijarTipografiaEnComponentesGraficos();
    }

    /**
     * Shows the confirmation dialog with reference, phone and amount, then draws the reference as
     * a QR code when it is neither null nor the literal text "null".
     */
    public void retornoPagoNequi(String recibePagoNequi, String mobileRechargeNequi, String recibeNequiMonto,String recibeNequiCelular){

        Log.e("TAG", "referencia= " +recibePagoNequi);

        DialogConfirmacionRecargaNequi dialogConfirmacionRecargaNequi = new DialogConfirmacionRecargaNequi(this, recibePagoNequi, recibeNequiCelular, recibeNequiMonto);
        dialogConfirmacionRecargaNequi.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogConfirmacionRecargaNequi.show();

        if (recibePagoNequi != null && !recibePagoNequi.equals("null")){
            // A null bitmap from the conversion leads to a toast instead of a QR image.
            if(Utils.transformarStringACodigoQR(recibePagoNequi, 100, 100)!= null){
                imageViewQR.setImageBitmap(Utils.transformarStringACodigoQR(recibePagoNequi, 100, 100));

            }else{
                Utils.toastGenerico(getApplicationContext(), "Hubo un error en la tranformación del número digitado");
            }
        }

    }
    @Override
    public void onClick(View v) {

        if (v == btnContinuarPagoNequi)
        {
            // Only emptiness is checked here; the amount is parsed later in realizaPagoNequi.
            if (!editValorPagoNequi.getText().toString().isEmpty() && !editNumeroCelularNequi.getText().toString().isEmpty())
            {
                single.setValorRecarga(editValorPagoNequi.getText().toString());
                // The activity goes in as the PagNequi callback, which gives the dialog a way to
                // reach servicioPagoNequi.
                DialogConfirmarValorPagoNequi dialogConfirmarValorPagoNequi = new DialogConfirmarValorPagoNequi(this, editNumeroCelularNequi.getText().toString(),this);
                dialogConfirmarValorPagoNequi.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogConfirmarValorPagoNequi.show();
            }
            else
                Utils.toastGenerico(getApplicationContext(), getString(R.string.completarcampos));
        }
    }

    public void retornoDialogConfirmacionPagoNequi() {

    }

    @Override
    public void servicioPagoNequi() {
        realizaPagoNequi();
    }

    private void asociarComponentesGraficos() {
        txtValorPagoNequi = findViewById(R.id.txtValorPagoNequi);
        txtNumeroCelularNequi = findViewById(R.id.txtNumeroCelularNequi);
        editValorPagoNequi = findViewById(R.id.editValorPagoNequi);
        editNumeroCelularNequi = findViewById(R.id.editNumeroCelularNequi);
        btnContinuarPagoNequi = findViewById(R.id.btnContinuarPagoNequi);
        imageViewQR = findViewById(R.id.imageViewQR);
    }

    private void fijarEscuchadoresComponentesGraficos() {
        btnContinuarPagoNequi.setOnClickListener(this);
        // realizaPagoNequi removes every '.' from this field's text before parsing, so grouped
        // text still parses as a plain number.
        editValorPagoNequi.addTextChangedListener(new ObservadorFormatoNumeros(editValorPagoNequi));
    }

    private void fijarTipografiaEnComponentesGraficos() {
        Typeface HelveticaNeueLight = Tipografia.HelveticaNeueLight(getApplicationContext());
        txtValorPagoNequi.setTypeface(HelveticaNeueLight);
        txtNumeroCelularNequi.setTypeface(HelveticaNeueLight);
        editValorPagoNequi.setTypeface(HelveticaNeueLight);
        editNumeroCelularNequi.setTypeface(HelveticaNeueLight);
        btnContinuarPagoNequi.setTypeface(HelveticaNeueLight);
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
        // Guarded so a call when nothing is showing, as from onDestroy, does nothing.
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void openDialogRespuestaServicio(HashMap<String, String> serviceResponse) {
        DialogRtaServicios dialogRtaServicios = new DialogRtaServicios(this, serviceResponse);
        dialogRtaServicios.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogRtaServicios.setCancelable(false);
        dialogRtaServicios.show();

        // The response is read for a "codigoQR" entry; any value containing "null" skips the QR
        // image.
        String referencia = serviceResponse.get("codigoQR");
        if (!referencia.contains("null")) {
            if (Utils.transformarStringACodigoQR(referencia, 100, 100) != null) {
                imageViewQR.setImageBitmap(Utils.transformarStringACodigoQR(referencia, 100, 100));
            } else {
                Utils.toastGenerico(PagoNequiActivity.this, getString(R.string.error_qr));
            }
        }

    }

    private void realizaPagoNequi(){
        // Trims and removes every '.', so "15.000" becomes "15000" and Integer.parseInt below
        // gives 15000.
        String nequiRecharge = editValorPagoNequi.getText().toString().trim().replace(".", "");

        Cabecera cabecera = new Cabecera();
        cabecera.setCanal("App");
        cabecera.setCredenciales("YOUR_NEQUI_CREDENTIALS");

        String numeroCelularGuardado = SharedPreferencesDDDEDO.getNumeroCelularLogin(PagoNequiActivity.this);
        // The returned date-time text gets a fixed ".999" suffix and is sent as the header date.
        String dirUrl = Utils.determinarFechaHora();
        String fechaHora = dirUrl + ".999";
        cabecera.setFecha(fechaHora);
        // The header user is the phone number saved at login, not the target number typed on this
        // screen.
        cabecera.setUsuario(numeroCelularGuardado);

        DestinoPago destinoPago = new DestinoPago();
        destinoPago.setLinea(editNumeroCelularNequi.getText().toString());
        destinoPago.setValor(Integer.parseInt(nequiRecharge));

        CuerpoPago cuerpoPago = new CuerpoPago();
        cuerpoPago.setDestino(destinoPago);

        PagoNequi pagoNequi = new PagoNequi();
        pagoNequi.setCabecera(cabecera);
        pagoNequi.setCuerpo(cuerpoPago);

        // Only fields marked with Gson's @Expose annotation end up in the JSON.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String Json = gson.toJson(pagoNequi);

        // Without a connection no request is sent and only a toast is shown.
        if (Utils.haveInternet(PagoNequiActivity.this)) {
            AsynkTaskPagoNequiNew asynkTaskPagoNequiNew = new AsynkTaskPagoNequiNew(PagoNequiActivity.this, Json,PagoNequiActivity.this);
            asynkTaskPagoNequiNew.execute();
        } else {
            Utils.toastNoInternet(PagoNequiActivity.this);
        }
    }
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared amount so a later screen does not pick up the value stored by onClick.
        single.setValorRecarga("0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing so its window does not outlive the activity.
        dismissProgressDialog();
    }
}
