/*
 * Runs a two-step PIN change for the user passed in the "user" extra. The provisional code typed
 * in editPinProv is serialized with the user into an Enviopin and handed to AsyncTaskValidaCod. An
 * envioMensaje callback with action 0 then hides the provisional-code section and shows the
 * new-PIN section. Confirming sends a Cambiopin to AsyncTaskCambioPinCod, holding the user, the
 * same provisional code and the new PIN. The activity is passed to both tasks as their
 * EnvioPinInterface, and it implements that interface's message, return-to-login and
 * progress-dialog methods below.
 */
package com.minotix.dddedo.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsyncTaskCambioPinCod;
import com.minotix.dddedo.Servicios.AsyncTaskValidaCod;
import com.minotix.dddedo.activities.Login.SplashActivity;
import com.minotix.dddedo.interfaces.EnvioPinInterface;
import com.minotix.dddedo.pojo.Cambiopin;
import com.minotix.dddedo.pojo.Enviopin;

public class CambioPinSMSActivity extends AppCompatActivity implements EnvioPinInterface{

    TextView txtPinProv, txtNuevoPin;
    EditText editPinProv, editPinNuevo;
    Button btnValidaCod, btnConfirmarPinCambio;
    LinearLayout LiLanuevoPin, LiLaPinprov;
    /**
     * Read once in onCreate and sent with both requests. getExtras() is null for an intent with no
     * extras, so this screen must be started with a "user" extra.
     */
    String user;
    private ProgressDialog progressDialog;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cambio_pin_s_m_s);

        // Only fields marked with Gson's @Expose are written to the JSON, so the request bodies
        // contain just the annotated fields of Enviopin and Cambiopin.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        progressDialog = new ProgressDialog(this);


        txtPinProv = (TextView) findViewById(R.id.txtPinProv);
        txtNuevoPin = (TextView) findViewById(R.id.txtNuevoPin);
        editPinProv = (EditText) findViewById(R.id.editPinProv);
        editPinNuevo = (EditText) findViewById(R.id.editPinNuevo);
        btnValidaCod = (Button) findViewById(R.id.btnValidaCod);
        btnConfirmarPinCambio = (Button) findViewById(R.id.btnConfirmarPinCambio);
        LiLanuevoPin = (LinearLayout) findViewById(R.id.LiLanuevoPin);
        LiLaPinprov = (LinearLayout) findViewById(R.id.LiLaPinprov);

        user=getIntent().getExtras().getString("user");

        btnValidaCod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enviarvalidador();
            }
        });

        btnConfirmarPinCambio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validaCampos();
            }
        });

        // Each tap on the new-PIN field flips masking: with no transformation method set the text
        // becomes masked, otherwise it is shown in plain text.
        editPinNuevo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(editPinNuevo.getTransformationMethod() == null){
                    editPinNuevo.setTransformationMethod(new PasswordTransformationMethod());
                }else{
                    editPinNuevo.setTransformationMethod(null);
                }
            }
        });
    }

    /**
     * Only checks that the provisional code is non-empty. On empty input it shows the error on the
     * field and moves focus there instead of sending.
     */
    public void enviarvalidador() {
            View focusView = null;
            boolean cancel = false;

            if (TextUtils.isEmpty(editPinProv.getText().toString())) {
                editPinProv.setError("Este campo es requerido");
                focusView = editPinProv;
                cancel = true;
            }

            if (cancel) {
                focusView.requestFocus();
            } else {
                    validaCodigo();
            }
    }

    public void validaCodigo(){
        Enviopin enviopin = new Enviopin();
        enviopin.setUser(user);
        enviopin.setSecurityCode(editPinProv.getText().toString());

        String stringObjetoCambioPin = gson.toJson(enviopin);
        AsyncTaskValidaCod taskEnviarCod = new AsyncTaskValidaCod(this, stringObjetoCambioPin, CambioPinSMSActivity.this);
        taskEnviarCod.execute();
    }


    /**
     * The toast is shown for every action value. Only action 0 also switches from the
     * provisional-code section to the new-PIN section; other values leave the layout unchanged.
     */
    @Override
    public void envioMensaje(String msg, int action) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        switch (action){
            case 0:
                LiLanuevoPin.setVisibility(LinearLayout.VISIBLE);
                LiLaPinprov.setVisibility(LinearLayout.GONE);
            break;
        }
    }

    /**
     * Opens the splash screen after showing the message; this activity itself is not finished
     * here.
     */
    @Override
    public void volverLogin(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        startActivity(new Intent(this, SplashActivity.class));
    }

    public void validaCampos() {
        View focusView = null;
        boolean cancel = false;

        if (TextUtils.isEmpty(editPinNuevo.getText().toString())) {
            editPinNuevo.setError("Este campo es requerido");
            focusView = editPinNuevo;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            cambiarPin();
        }
    }

    /**
     * Reads editPinProv again for the security code, so the provisional code must remain in that
     * field, now hidden, after the validation step.
     */
    public void cambiarPin(){
        Cambiopin cambiopin = new Cambiopin();
        cambiopin.setUser(user);
        cambiopin.setSecurityCode(editPinProv.getText().toString());
        cambiopin.setPin(editPinNuevo.getText().toString());

        String stringObjetoCambioPin = gson.toJson(cambiopin);
        AsyncTaskCambioPinCod cambioPinCod = new AsyncTaskCambioPinCod(this, stringObjetoCambioPin, CambioPinSMSActivity.this);
        cambioPinCod.execute();
    }


    /**
     * Closing the dialog when the activity is destroyed keeps it from outliving the window it
     * belongs to.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so it stays up until
     * dismissProgressDialog is called.
     */
    @Override
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
