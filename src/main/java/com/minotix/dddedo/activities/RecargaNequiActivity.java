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

import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskRecargaNequiNew;
import com.minotix.dddedo.dialogos.DialogConfirmacionRecargaNequi;
import com.minotix.dddedo.dialogos.DialogConfirmarRecargaNequi;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.interfaces.RecNequi;
import com.minotix.dddedo.pojo.Nequi.Cabecera;
import com.minotix.dddedo.pojo.Nequi.Recarga.CuerpoRecarga;
import com.minotix.dddedo.pojo.Nequi.Recarga.DestinoRecarga;
import com.minotix.dddedo.pojo.Nequi.Recarga.RecargaNequi;
import com.minotix.dddedo.util.ObservadorFormatoNumeros;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

/**
 * Screen for a Nequi top-up. It collects the amount and phone number, asks for confirmation, then
 * posts the request as JSON and shows the service answer. It implements RecNequi to receive the
 * confirmation and progress callbacks.
 */
public class RecargaNequiActivity extends Activity implements View.OnClickListener, RecNequi {

    EditText editValorRecargaNequi, editNumeroCelularNequi;

    TextView txtTitulo, txtValorRecargaNequi, txtNumeroCelularNequi;

    Button btnContinuarRecargaNequi;

    ProgressDialog progressDialog;

    private Singleton single = Singleton.getInstance();
    String imeiDis="0";

    /**
     * Método sobrecargado del ciclo de vida de la aplicación, en este método ocurren cosas tales como
     * el llamado a los métodos: asociarComponentesGraficos(), fijarEscuchadoresComponentesGraficos(),
     * fijarTipografiaEnComponentesGraficos() y mandar a inicializar la interfaz que muestra la barra de
     * progreso (ProgressDialog).
     *
     * @param savedInstanceState Parámetro que indica el estado actual o anterior de la app.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recarga_nequi);

        // Right after setContentView, this hides the soft keyboard only if a view already has
        // focus; otherwise it does nothing.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        // Must run first: the listener and typeface steps below dereference the views this call
        // looks up.
        asociarComponentesGraficos();

        fijarEscuchadoresComponentesGraficos();

        fijarTipografiaEnComponentesGraficos();

        // Created once here and reused by showProgressDialog and dismissProgressDialog.
        progressDialog = new ProgressDialog(RecargaNequiActivity.this);

        imeiDis = Utils.retornaImei(this);

    }

    /**
     * Método para hacer el llamado al servicio que envía los datos necesarios para hacer una recarga nequi
     * a la cuenta de un cliente
     */
    private void realizaRecargaNequi() {

        // Dots are removed before parsing, so "10.000" becomes "10000". Any other non-digit, an
        // empty string or a value above 2147483647 makes Integer.parseInt below throw
        // NumberFormatException.
        String valorDrecarga = editValorRecargaNequi.getText().toString().trim().replace(".", "");

        Cabecera cab = new Cabecera();
        cab.setCanal("App");
        cab.setCredenciales("<CREDENCIALES_NEQUI>");
        // The appended fraction is always ".999", whatever the current milliseconds.
        cab.setFecha(Utils.determinarFechaHora() + ".999");
        cab.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));

        DestinoRecarga dest = new DestinoRecarga();
        // The line is sent as typed, without trimming.
        dest.setLinea(editNumeroCelularNequi.getText().toString());
        dest.setValor(Integer.parseInt(valorDrecarga));

        CuerpoRecarga cuerpoRecarga = new CuerpoRecarga();
        cuerpoRecarga.setDestino(dest);

        RecargaNequi recargaNequi = new RecargaNequi();
        recargaNequi.setCabecera(cab);
        recargaNequi.setCuerpo(cuerpoRecarga);

        // Only fields marked @Expose in the Nequi classes reach the JSON; a new field without the
        // annotation is silently left out.
        String jsonRecargaNequi = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(recargaNequi);

        // The JSON is built even when offline. Without a connection no request starts and only a
        // toast is shown.
        if (Utils.haveInternet(this)) {

            AsynkTaskRecargaNequiNew asynkTaskRecargaNequi = new AsynkTaskRecargaNequiNew(this, jsonRecargaNequi, this);
            asynkTaskRecargaNequi.execute();
        } else {

            Utils.toastNoInternet(this);
        }

    }

    /**
     * Método para manejar el comportamiento de clic de los botones en la interfaz gráfica
     *
     * @param view representa el componente sobre el cual se realizó acción
     */
    @Override
    public void onClick(View view) {

        if (view == btnContinuarRecargaNequi) {

            // Both fields must be non-empty; their content is not checked here.
            if (!editValorRecargaNequi.getText().toString().isEmpty() && !editNumeroCelularNequi.getText().toString().isEmpty()) {

                // Stores the amount as typed, dots included; onBackPressed resets it to "0".
                this.single.setValorRecarga(editValorRecargaNequi.getText().toString());

                String numGenNequi = editNumeroCelularNequi.getText().toString();

                DialogConfirmarRecargaNequi customDialog = new DialogConfirmarRecargaNequi(this, numGenNequi, this);
                customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                customDialog.show();
                // Not cancelable, so the back key cannot close the confirmation; the user has to
                // answer it.
                customDialog.setCancelable(false);
            } else {

                Utils.toastGenerico(getApplicationContext(), getString(R.string.completar_campos_continuar));
            }
        }
    }

    /**
     * Método que se llama cuando el usuario confirma la recarga en el diálogo de confirmación
     */
    @Override
    public void confirmacionRecarga() {

        // This is the only caller of realizaRecargaNequi, so nothing is sent without passing the
        // confirmation dialog.
        realizaRecargaNequi();
    }

    /**
     * Se abre el diálogo de confirmación una vez que se haya llamado al servicio de recarga con el
     * resultado de esta petición
     *
     * @param referencia El código de recarga
     * @param mensaje    Mensaje que se imprimirá en la respuesta del diálogo de confirmación
     * @param estado     Estado de la petición service, si fue acertada o no
     */
    public void retornoRecargaNequi(String referencia, String mensaje, String estado) {

        // referencia is forwarded to the dialog as its second argument.
        DialogConfirmacionRecargaNequi customDialog = new DialogConfirmacionRecargaNequi(this, referencia, mensaje, estado);
        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customDialog.show();
    }

    /**
     * Método que se encarga de llenar las variables que hacen referencia a cada componente gráfico de
     * la aplicación, con los IDs que indica el archivo XML.
     */
    private void asociarComponentesGraficos(){

        txtTitulo = (TextView) findViewById(R.id.txtTitulo);

        txtValorRecargaNequi = (TextView) findViewById(R.id.txtValorRecargaNequi);

        txtNumeroCelularNequi = (TextView) findViewById(R.id.txtNumeroCelularNequi);

        editValorRecargaNequi = (EditText) findViewById(R.id.editValorRecargaNequi);

        editNumeroCelularNequi = (EditText) findViewById(R.id.editNumeroCelularNequi);

        btnContinuarRecargaNequi = (Button) findViewById(R.id.btnContinuarRecargaNequi);

        txtTitulo.setText(R.string.recarga_nequi);
    }

    /**
     * Método que llena los listener de los componentes que lo requieren
     */
    private void fijarEscuchadoresComponentesGraficos(){

        btnContinuarRecargaNequi.setOnClickListener(this);

        editValorRecargaNequi.addTextChangedListener(new ObservadorFormatoNumeros(editValorRecargaNequi));
    }

    /**
     * Método que fija la tipografía de los componentes que lo requieren
     */
    private void fijarTipografiaEnComponentesGraficos(){

        Typeface lightF = Tipografia.HelveticaNeueLight(getApplicationContext());

        txtTitulo.setTypeface(Tipografia.HelveticaNeueBd(this));

        txtValorRecargaNequi.setTypeface(lightF);

        txtNumeroCelularNequi.setTypeface(lightF);

        editValorRecargaNequi.setTypeface(lightF);

        editNumeroCelularNequi.setTypeface(lightF);

        btnContinuarRecargaNequi.setTypeface(lightF);

    }

    /**
     * Método que se llama cuando se presiona el botón 'atrás' del dispositivo
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, which finishes the activity, so the shared amount is reset on every
        // back exit.
        single.setValorRecarga("0");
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

    public void retornoDialogConfirmacionRecargaNequi() {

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
}
