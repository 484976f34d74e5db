/*
 * Collects a withdrawal amount, an identification number, a one-time code and a phone number, and
 * sends them as a JSON withdrawal request. onCreate binds the views, then wires the listeners and
 * fonts. onClick checks the fields and opens a confirmation dialog that receives this activity as
 * its callback. confirmacionRecarga builds and serializes the request and starts the async task,
 * which gets the same callback and reports back through the progress and response-dialog methods.
 * The amount is also written to the shared Singleton on click and reset to "0" on back press.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskPowwiRetiro;
import com.minotix.dddedo.dialogos.DialogConfirmarRecargaNequi;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.interfaces.RecNequi;
import com.minotix.dddedo.pojo.PowwiRetiro.Cabecera;
import com.minotix.dddedo.pojo.PowwiRetiro.Cuerpo;
import com.minotix.dddedo.pojo.PowwiRetiro.Origen;
import com.minotix.dddedo.pojo.PowwiRetiro.retiroPowwi;
import com.minotix.dddedo.util.ObservadorFormatoNumeros;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

public class ActivityRetiroPowwi extends Activity implements View.OnClickListener, RecNequi {

    TextView txtTitulo, txtValorRetiraPowwi, txtidentificacionPowwi, txtOtpPowwi, txtCelularRetiroPowwi;
    EditText editValorRetiraPowwi, editIdentificacionPowwi, editOtpPowwi, editCelularRetiroPowwi;
    Button btnContinuarRetiroPowwi;
    ProgressDialog progressDialog;
    /**
     * The same process-wide instance other screens read, so the amount stored here outlives this
     * activity.
     */
    private Singleton single = Singleton.getInstance();
    String imeiDis = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retiro_powwi);

        // getCurrentFocus returns null when no view is focused, and this check keeps
        // getWindowToken from being called on null.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        // Must run before the two steps below, which dereference the view fields bound here.
        asociarComponentesGraficos();

        fijarEscuchadoresComponentesGraficos();

        fijarTipografiaEnComponentesGraficos();

        // Created once and reused by showProgressDialog and dismissProgressDialog for every
        // request.
        progressDialog = new ProgressDialog(this);

        imeiDis = Utils.retornaImei(this);
    }

    @Override
    public void onClick(View view) {
        if (view == btnContinuarRetiroPowwi) {

            // All four fields must be non-empty, but a field holding only spaces passes. Whether
            // the amount is a valid number is checked later, in confirmacionRecarga.
            if (!editValorRetiraPowwi.getText().toString().isEmpty() & !editIdentificacionPowwi.getText().toString().isEmpty() & !editOtpPowwi.getText().toString().isEmpty() & !editCelularRetiroPowwi.getText().toString().isEmpty()) {
                // Stores the amount in its displayed form with the dots still in it, for example
                // "50.000".
                single.setValorRecarga(editValorRetiraPowwi.getText().toString());

                String celular = editCelularRetiroPowwi.getText().toString();
                // Passing this as the last argument gives the dialog this activity as its
                // callback, and confirmacionRecarga is this class's implementation of that
                // callback.
                DialogConfirmarRecargaNequi  confirmRecargaNequi = new DialogConfirmarRecargaNequi(this, celular, this);
                confirmRecargaNequi.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                confirmRecargaNequi.show();
                confirmRecargaNequi.setCancelable(false);
            }else {
                Utils.toastGenerico(getApplicationContext(),getString(R.string.completar_campos_continuar));
            }
        }
    }

    @Override
    public void confirmacionRecarga() {
        int value;
        try {
            // Trims and strips dots before parsing, so " 50.000 " becomes 50000. Empty or
            // non-numeric text, or a value above Integer.MAX_VALUE, throws, and the method then
            // stops after a toast without sending anything.
            value = Integer.parseInt(editValorRetiraPowwi.getText().toString().trim().replace(".", ""));
        } catch (NumberFormatException e) {
            Utils.toastGenerico(getApplicationContext(), getString(R.string.completar_campos_continuar));
            return;
        }
        String otp = editOtpPowwi.getText().toString();
        String celularDestinoPGDE = editCelularRetiroPowwi.getText().toString();
        String identificacion = editIdentificacionPowwi.getText().toString();

        Origen origen = new Origen();
        origen.setDireccionOrigen(Utils.determinarDireccionIpv4Dispositivo());
        origen.setDireccionIntermediario(Utils.determinarDireccionIpv4Intermediario());

        Cabecera cabecera = new Cabecera();
        cabecera.setCanal("App");
        // The session token saved in preferences goes into the header of the request.
        cabecera.setToken(SharedPreferencesDDDEDO.getToken(this));
        // A fixed ".999" is appended to the timestamp from Utils as its milliseconds part.
        cabecera.setFechaSolicitud(Utils.determinarFechaHora() + ".999");
        cabecera.setOrigen(origen);

        Cuerpo cuerpo = new Cuerpo();
        cuerpo.setOtp(otp);
        cuerpo.setCelularDestinoPGDE(celularDestinoPGDE);
        // The logged-in phone number from preferences fills the line field, separate from the
        // typed number.
        cuerpo.setLineaAliadoVTU(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
        cuerpo.setMonto(value);
        // The typed phone number is sent twice, as the destination and as the number of whoever
        // withdraws.
        cuerpo.setCelularQuienRetira(celularDestinoPGDE);
        cuerpo.setIdentificacionDestinoPGDE(identificacion);

        retiroPowwi retiroPowwi = new retiroPowwi();
        retiroPowwi.setCabecera(cabecera);
        retiroPowwi.setCuerpo(cuerpo);

        // Only fields annotated with @Expose in the request classes are written to the JSON, and
        // any other field is left out.
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        String json = gson.toJson(retiroPowwi);

        // Without connectivity nothing is sent and only a toast is shown. The fields keep their
        // values, so the user can confirm again.
        if (Utils.haveInternet(this)) {
            // The task gets this activity both as context and as callback, so it can drive the
            // progress and response dialogs below.
            AsynkTaskPowwiRetiro asynkTaskPowwiSolicitudRetiro = new AsynkTaskPowwiRetiro(this, json, this);
            asynkTaskPowwiSolicitudRetiro.execute();
        } else {
            Utils.toastNoInternet(this);
        }
    }

    private void asociarComponentesGraficos(){
        txtTitulo = findViewById(R.id.txtTitulo);
        txtValorRetiraPowwi = findViewById(R.id.txtValorRetiraPowwi);
        txtidentificacionPowwi = findViewById(R.id.txtidentificacionPowwi);
        txtOtpPowwi = findViewById(R.id.txtOtpPowwi);
        txtCelularRetiroPowwi = findViewById(R.id.txtCelularRetiroPowwi);

        editValorRetiraPowwi = findViewById(R.id.editValorRetiraPowwi);
        editIdentificacionPowwi = findViewById(R.id.editIdentificacionPowwi);
        editOtpPowwi = findViewById(R.id.editOtpPowwi);
        editCelularRetiroPowwi = findViewById(R.id.editCelularRetiroPowwi);

        btnContinuarRetiroPowwi = findViewById(R.id.btnContinuarRetiroPowwi);

        txtTitulo.setText(R.string.retiro_powwi);
    }

    private void fijarEscuchadoresComponentesGraficos(){

        btnContinuarRetiroPowwi.setOnClickListener(this);

        // Only the amount field gets the number-format watcher. The phone, identification and code
        // are sent exactly as typed.
        editValorRetiraPowwi.addTextChangedListener(new ObservadorFormatoNumeros(editValorRetiraPowwi));
    }

    private void fijarTipografiaEnComponentesGraficos(){
        // One light typeface is loaded once and shared by the labels, fields and button, and only
        // the title uses the bold face.
        Typeface fontLight = Tipografia.HelveticaNeueLight(getApplicationContext());

        txtTitulo.setTypeface(Tipografia.HelveticaNeueBd(this));
        txtValorRetiraPowwi.setTypeface(fontLight);
        txtidentificacionPowwi.setTypeface(fontLight);
        txtOtpPowwi.setTypeface(fontLight);
        txtCelularRetiroPowwi.setTypeface(fontLight);
        editValorRetiraPowwi.setTypeface(fontLight);
        editIdentificacionPowwi.setTypeface(fontLight);
        editOtpPowwi.setTypeface(fontLight);
        editCelularRetiroPowwi.setTypeface(fontLight);
        btnContinuarRetiroPowwi.setTypeface(fontLight);
    }

    @Override
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        // With both cancel paths turned off, the dialog stays up until dismissProgressDialog runs.
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        // The isShowing guard lets this be called both from the task and from onDestroy without
        // dismissing a dialog that is not shown.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void openDialogRespuestaServicio(HashMap<String, String> resp) {
        DialogRtaServicios dialogRespuestaServicios = new DialogRtaServicios(this, resp);
        dialogRespuestaServicios.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the response can only be closed from inside the dialog itself.
        dialogRespuestaServicios.setCancelable(false);
        dialogRespuestaServicios.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Resets the shared amount, so other screens do not read the value from this abandoned
        // withdrawal.
        single.setValorRecarga("0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog still showing when the activity is destroyed, so it is not left
        // on a window that is going away.
        dismissProgressDialog();
    }
}
