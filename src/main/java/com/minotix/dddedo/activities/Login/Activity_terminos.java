/*
 * Shows a terms-and-conditions page in a WebView and records the user's acceptance. The page
 * address and the document id come from the "Url" and "id" intent extras. Checking the box enables
 * the accept text; tapping it builds a JSON with the stored user code and the document id, then
 * sends it with AsyncTaskTyCSave, which gets this activity as its InterfaceTyC callback, and
 * gotoHome opens the home screen. Declining returns to login.
 */
package com.minotix.dddedo.activities.Login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsyncTaskTyCSave;
import com.minotix.dddedo.activities.new_HomeActivity;
import com.minotix.dddedo.interfaces.InterfaceTyC;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.DatosTyC;

import java.util.HashMap;

public class Activity_terminos extends AppCompatActivity implements InterfaceTyC {
    String id, jsonStringPublicidad;
    /**
     * Mirrors the checkbox state and is only logged.
     */
    Boolean checkAcepto = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminos2);
        Utils.buttonBack(Activity_terminos.this, true);
        ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(Activity_terminos.this);
        progressDialog.setMessage("Cargando...");
        progressDialog.setCancelable(false);
        WebView webView = findViewById(R.id.web_view);
        CheckBox checkBox = findViewById(R.id.checkBox);
        TextView txtNoAceptar = findViewById(R.id.txtTerNoAceptar);
        TextView TextAcepto = findViewById(R.id.txtTerAceptar);
        // The accept text starts with the disabled look and no click listener, so tapping it
        // before checking the box does nothing.
        TextAcepto.setBackgroundResource(R.drawable.boton_disabled);

        // Assumes the launching intent carries extras with "Url" and "id".
        String url = getIntent().getExtras().getString("Url");
        id = getIntent().getExtras().getString("id");
        checkBox.setText(R.string.tyc);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkAcepto = true;
                    TextAcepto.setBackgroundResource(R.drawable.boton_enabled);
                    TextAcepto.setEnabled(true);
                    TextAcepto.setFocusable(true);
                    // A new listener is set on every check; after unchecking, setEnabled(false)
                    // blocks clicks while the listener stays attached.
                    TextAcepto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Must run before peticion, which sends the jsonStringPublicidad built
                            // here.
                            enviaValidarPublicidad();
                            peticion();
                        }
                    });
                } else {
                    checkAcepto = false;
                    TextAcepto.setEnabled(false);
                    TextAcepto.setFocusable(false);
                    TextAcepto.setBackgroundResource(R.drawable.boton_disabled);
                }
                System.out.println("Check " + checkAcepto);
            }
        });

        txtNoAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.retornarLogin(Activity_terminos.this);
            }
        });
        webView.requestFocus();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                view.loadUrl(urlNewString);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The dialog stays up while the page loads and closes once progress reaches 100.
                if (progress < 100) {
                    progressDialog.show();
                }

                if (progress == 100) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Envia al servicio el JSON de aceptacion de terminos y condiciones.
     */
    public void peticion() {
        AsyncTaskTyCSave asyncTaskTyCSave = new AsyncTaskTyCSave(this, jsonStringPublicidad, this);
        asyncTaskTyCSave.execute();
    }

    /**
     * Crea el JSON con el codigo del usuario y el id del documento aceptado.
     */
    public void enviaValidarPublicidad() {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        HashMap<String, String> datosUsuario = SharedPreferencesDDDEDO.getDatosUsuario(this);
        String codigoUsuario = null;
        // With no stored user data the code stays null, and Gson leaves null fields out of the
        // JSON by default.
        if (datosUsuario != null) {
            codigoUsuario = datosUsuario.get("usuario");
        }
        DatosTyC datosTyC = new DatosTyC();
        datosTyC.setCodigo(codigoUsuario);
        datosTyC.setIDdocumento(id);
        jsonStringPublicidad = gson.toJson(datosTyC);
    }

    @Override
    public void gotoHome() {
        // The terms screen stays on the back stack, since it is not finished here.
        startActivity(new Intent(Activity_terminos.this, new_HomeActivity.class));
    }
}
