package com.minotix.dddedo.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskRetiroNequiNew;
import com.minotix.dddedo.Servicios.AsynktaskRetiroNequi;
import com.minotix.dddedo.dialogos.DialogConfirmacionRecargaNequi;
import com.minotix.dddedo.dialogos.DialogConfirmacionRetiroNequi;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.interfaces.InterfaceNequi;
import com.minotix.dddedo.pojo.Nequi.Cabecera;
import com.minotix.dddedo.pojo.Nequi.Retiro.CuerpoRetiro;
import com.minotix.dddedo.pojo.Nequi.Retiro.DestinoRetiro;
import com.minotix.dddedo.pojo.Nequi.Retiro.RetiroNequi;
import com.minotix.dddedo.util.ObservadorFormatoNumeros;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

/**
 * Screen for a Nequi withdrawal using amount, phone number and token. Unlike the top-up screen,
 * the button sends the request without a confirmation dialog.
 */
public class RetiroNequiActivity extends Activity implements View.OnClickListener, InterfaceNequi {

    EditText editValorRetiroNequi, editNumeroCelularNequi, editTokenNequi;

    TextView txtTitulo, txtValorRetiroNequi, txtTokenNequi, txtNumeroCelularNequi;

    Button btnContinuarRetiroNequi;

    ProgressDialog progressDialog;

    String imeiDis="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_retiro_nequi);

        // Hides the soft keyboard only if a view already has focus after setContentView.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        txtTitulo = (TextView) findViewById(R.id.txtTitulo);

        txtValorRetiroNequi = (TextView) findViewById(R.id.txtValorRetiroNequi);

        txtTokenNequi = (TextView) findViewById(R.id.txtTokenNequi);

        txtNumeroCelularNequi = (TextView) findViewById(R.id.txtNumeroCelularNequi);

        editNumeroCelularNequi = (EditText) findViewById(R.id.editNumeroCelularNequi);

        editValorRetiroNequi = (EditText) findViewById(R.id.editValorRetiroNequi);

        editTokenNequi = (EditText) findViewById(R.id.editTokenNequi);

        btnContinuarRetiroNequi = (Button) findViewById(R.id.btnContinuarRetiroNequi);

        Typeface lightF = Tipografia.HelveticaNeueLight(this);

        Tipografia.HelveticaNeueBd(this);

        txtTitulo.setTypeface(Tipografia.HelveticaNeueBd(this));

        txtValorRetiroNequi.setTypeface(lightF);

        txtTokenNequi.setTypeface(lightF);

        txtNumeroCelularNequi.setTypeface(lightF);

        editValorRetiroNequi.setTypeface(lightF);

        editTokenNequi.setTypeface(lightF);

        editNumeroCelularNequi.setTypeface(lightF);

        btnContinuarRetiroNequi.setTypeface(lightF);

        btnContinuarRetiroNequi.setOnClickListener(this);

        // Only the amount field gets the number-format watcher.
        editValorRetiroNequi.addTextChangedListener(new ObservadorFormatoNumeros(editValorRetiroNequi));

        txtTitulo.setText(R.string.retiro_nequi);

        // Created once here and reused by showProgressDialog and dismissProgressDialog.
        progressDialog = new ProgressDialog(RetiroNequiActivity.this);
    }

    @Override
    public void onClick(View v) {

        if (v==btnContinuarRetiroNequi){

            // The device identifier is read again on every click, before the fields are validated.
            imeiDis=Utils.retornaImei(this);

            // All three fields must be non-empty; their content is not checked before
            // realizaRetiroNequi.
            if(!editValorRetiroNequi.getText().toString().isEmpty() && !editNumeroCelularNequi.getText().toString().isEmpty() && !editTokenNequi.getText().toString().isEmpty()){

                realizaRetiroNequi();

            }else{

                Utils.toastGenerico(getApplicationContext(), getString(R.string.completarcampos));

            }

        }
    }

    /**
     * Método para la realización de la transacción de retiro Nequi al servicio
     */
    public void servicioNequiRetiro() {

        String valorDretiro = editValorRetiroNequi.getText().toString().trim().replace(".", "");

        // The numeric check runs on the amount as typed, dots included, but the dot-stripped
        // valorDretiro is what gets sent. The token is checked trimmed but passed untrimmed.
        if (Utils.esValorNumerico(editValorRetiroNequi.getText().toString().trim())
                && Utils.esValorNumerico(editNumeroCelularNequi.getText().toString().trim()) && Utils.esValorNumerico(editTokenNequi.getText().toString().trim())) {

            AsynktaskRetiroNequi asynktaskRetiroNequi=new AsynktaskRetiroNequi(this, editNumeroCelularNequi.getText().toString().trim(), valorDretiro, editTokenNequi.getText().toString(), imeiDis);
            asynktaskRetiroNequi.execute();

        } else {
            Utils.toastGenerico(this.getApplicationContext(), getString(R.string.toast_valores_numericos));
        }

    }

    /**
     * Se abre el diálogo de confirmación una vez que se haya llamado al servicio de retiro con el
     * resultado de esta petición
     *
     * @param mensaje Mensaje de respuesta del servicio
     */
    public void retornoRetiroNequi(String mensaje) {

        // Compares with the text "null", not a null reference; a null mensaje throws
        // NullPointerException here.
        if (!mensaje.equals("null") ) {

            DialogConfirmacionRetiroNequi customDialog= new DialogConfirmacionRetiroNequi(this, mensaje);
            customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customDialog.show();

        }else{

            Toast toast1 = Toast.makeText(getApplicationContext(),
                    "Algo a sucedido intenta de nuevo", Toast.LENGTH_LONG);

            toast1.setGravity(Gravity.CENTER, 0, 0);
            toast1.show();
        }

    }

    /**
     * Se abre el diálogo de confirmación una vez que se haya llamado al servicio de retiro con el
     * resultado de esta petición
     *
     * @param numAut El número de autorización
     * @param mensaje Mensaje que se imprimirá en la respuesta del diálogo de confirmación
     * @param estado Estado de la petición service, si fue acertada o no
     */
    public void retornoRetiroNequi(String numAut, String mensaje, String estado) {

        // Same dialog class as the top-up flow, with mensaje in the second slot and numAut in the
        // third. RecargaNequiActivity passes null second and its message third.
        DialogConfirmacionRecargaNequi customDialog= new DialogConfirmacionRecargaNequi(this, mensaje, numAut, estado);
        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customDialog.show();
    }

    /**
     * Método que se utiliza para mostrar el cuadro de dialogo/emergente con el proceso de la actividad
     */
    @Override
    public void showProgressDialog() {

        progressDialog.setMessage(this.getResources().getString(R.string.msgProgressDialog));

        progressDialog.show();

        progressDialog.setCanceledOnTouchOutside(false);

        // Neither outside touches nor the back key close it; within this class only
        // dismissProgressDialog does.
        progressDialog.setCancelable(false);
    }

    /**
     * Método que descarta el dialogo de progreso que sale mientras el servicio sea procesado,
     * si está visible.
     */
    @Override
    public void dismissProgressDialog() {

        // The null check covers a call made before onCreate creates the dialog.
        if(progressDialog != null && progressDialog.isShowing()) {

            progressDialog.dismiss();
        }
    }

    /**
     * Método que se abre cuando se recibe una respuesta de un WebService
     *
     * @param mapData HashMap de Strings que contiene la información de respuesta de los servicios
     */
    @Override
    public void openDialogRespuestaServicio(HashMap<String, String> mapData) {

        DialogRtaServicios mensajeAlerta = new DialogRtaServicios(this, mapData);
        mensajeAlerta.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key cannot close the response dialog.
        mensajeAlerta.setCancelable(false);
        mensajeAlerta.show();
    }

    /**
     * Método para hacer el llamado al servicio que envía los datos necesarios para hacer un retiro nequi
     * a la cuenta de un cliente
     */
    private void realizaRetiroNequi() {

        // Dots are removed so "50.000" parses as 50000. Any other non-digit, an empty string or a
        // value above 2147483647 makes Integer.parseInt below throw NumberFormatException.
        String valorDretiro = editValorRetiroNequi.getText().toString().trim().replace(".", "");

        Cabecera cab = new Cabecera();
        cab.setCanal("App");
        cab.setCredenciales("<CREDENCIALES_NEQUI>");
        // The appended fraction is always ".999", whatever the current milliseconds.
        cab.setFecha(Utils.determinarFechaHora() + ".999");
        cab.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));

        DestinoRetiro dest = new DestinoRetiro();
        dest.setLinea(editNumeroCelularNequi.getText().toString());
        try {
            dest.setValor(Integer.parseInt(valorDretiro));
        } catch (NumberFormatException e) {
            Utils.toastGenerico(getApplicationContext(), getString(R.string.toast_valores_numericos));
            return;
        }
        // The line and token are sent as typed, without trimming.
        dest.setToken(editTokenNequi.getText().toString());

        CuerpoRetiro cuerpo = new CuerpoRetiro();
        cuerpo.setDestino(dest);

        RetiroNequi retiroNequi = new RetiroNequi();
        retiroNequi.setCabecera(cab);
        retiroNequi.setCuerpo(cuerpo);

        // Only fields marked @Expose in the Nequi classes reach the JSON; a new field without the
        // annotation is silently left out.
        String jsonRetiroNequi = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(retiroNequi);

        // The JSON is built even when offline. Without a connection no request starts and only a
        // toast is shown.
        if (Utils.haveInternet(this)) {

            AsynkTaskRetiroNequiNew asynkTaskRetiroNequiNew = new AsynkTaskRetiroNequiNew(this, jsonRetiroNequi, this);
            asynkTaskRetiroNequiNew.execute();
        } else {

            Utils.toastNoInternet(this);
        }
    }

    /**
     * Método sobrecargado del ciclo de vida de la aplicación, en este método ocurren cosas tales como
     * el llamado al método: dismissProgressDialog().
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed leaks its window. Closing it here
        // covers a request that outlives the screen.
        dismissProgressDialog();
    }

    public void retornoDialogConfirmacionRetiroNequi() {

    }

}
