/*
 * Asks for a user identifier and requests an SMS PIN for it. The button runs enviarvalidador,
 * which blocks an empty entry; solicitarPin then starts AsyncTaskSMSPinProv with this activity as
 * its EnvioPinInterface listener. envioMensaje shows the reply as a toast and, on code 0, opens
 * CambioPinSMSActivity with the entered user. The progress dialog methods are the ones the
 * listener interface exposes for showing and hiding a wait state.
 */
package com.minotix.dddedo.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsyncTaskSMSPinProv;
import com.minotix.dddedo.interfaces.EnvioPinInterface;

public class validaNumeroPinActivity extends AppCompatActivity implements EnvioPinInterface {

    EditText editUsuario;

    Button btnSolicitaSMS;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_valida_numero_pin);

        editUsuario     = (EditText) findViewById(R.id.editUsuario);

        btnSolicitaSMS  = (Button) findViewById(R.id.btnSolicitaSMS);

        progressDialog = new ProgressDialog(this);

        btnSolicitaSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enviarvalidador();
            }
        });

    }


    /**
     * Only emptiness is checked, and TextUtils.isEmpty tests length alone, so whitespace-only text
     * passes. focusView is set only when cancelar is true, so requestFocus never runs on null.
     */
    public void enviarvalidador() {

        View focusView   = null;
        boolean cancelar = false;

        //Obtenemos los valore de las cajas de texto.
        String usuario   = editUsuario.getText().toString();

        //Validamos que el usuario no llegue vacio.
        if (TextUtils.isEmpty(usuario)) {
            editUsuario.setError("Este campo es requerido");
            focusView = editUsuario;
            cancelar = true;
        }

        //Si ocurre un error enviamos el foco y muestra el mensaje.
        if (cancelar) {
            focusView.requestFocus();
        } else {
            solicitarPin(usuario);
        }
    }


    public void solicitarPin(String usuario){
        new AsyncTaskSMSPinProv(this, usuario, this).execute();
    }

    @Override
    public void envioMensaje(String mensaje, int codigoRespuesta) {
        // The message is shown for every reply, whatever the code.
        Toast toast = Toast.makeText(this, mensaje, Toast.LENGTH_LONG);
        toast.show();

        //Si el envio es correcto, ir a cambio de pin por SMS
        if (codigoRespuesta == 0){
            Intent newIntent = new Intent(validaNumeroPinActivity.this, CambioPinSMSActivity.class);
            // The extra is read from the field when the reply arrives, not from the value that was
            // sent. It matches the request only if the field was not changed in the meantime.
            newIntent.putExtra("user", editUsuario.getText().toString());
            startActivity(newIntent);
        }

    }

    @Override
    public void volverLogin(String usuario) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing so it does not outlive the activity's window.
        dismissProgressDialog();
    }

    @Override
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        // Once these flags are set, an outside tap or Back cannot close the dialog, so it stays up
        // until dismissProgressDialog runs.
        progressDialog.show();
        // No cancelar el progress dialog al pulsar afuera
        progressDialog.setCanceledOnTouchOutside(false);
        // No cancelar el progress dialog al pulsar atrás
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
