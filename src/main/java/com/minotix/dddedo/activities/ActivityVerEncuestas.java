/*
 * Displays a survey web page whose URL comes from the "item" intent extra, with every navigation
 * kept inside the WebView. When a page whose URL contains "formResponse" finishes loading,
 * registrarPuntos builds a RegistroEncuestas from the five extras and serializes it with Gson. It
 * then starts AsyncTaskPointsAgregar with that JSON. The activity passes itself to that task and
 * to DialogRtaEncuestas as the InterfaceVerEncuesta callback; through that callback, mostarDialogo
 * shows a result and volverEncuestas returns to the main menu.
 */
package com.minotix.dddedo.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosMarketplace.AsyncTaskPointsAgregar;
import com.minotix.dddedo.dialogos.DialogRtaEncuestas;
import com.minotix.dddedo.interfaces.InterfaceVerEncuesta;
import com.minotix.dddedo.pojo.RegistroEncuestas;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

public class ActivityVerEncuestas extends AppCompatActivity implements InterfaceVerEncuesta {

    WebView myWebView;
    private Gson gson;
    /**
     * Marker searched for anywhere in a finished page's URL to detect that the form was submitted.
     */
    private String url, FORM_RESPONSE = "formResponse";
    String provider;
    String item;
    String type;
    String image;
    String user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        myWebView = findViewById(R.id.webView);


        // Only RegistroEncuestas fields annotated with @Expose are written to the JSON; any field
        // without it is left out.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        WebSettings webSettings = myWebView.getSettings();
        // On API 21 and above, HTTP content inside an HTTPS page is blocked; older versions keep
        // the WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // All five extras are read once here; item serves both as the page to load and as the item
        // value registered later.
        provider = this.getIntent().getExtras().getString("provider");
        item = this.getIntent().getExtras().getString("item");
        type = this.getIntent().getExtras().getString("type");
        image = this.getIntent().getExtras().getString("image");
        user = this.getIntent().getExtras().getString("user");

        url = item;


        myWebView.setWebViewClient(new myWebClient());
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setSupportZoom(true);
        myWebView.getSettings().setUseWideViewPort(true);
        myWebView.getSettings().setLoadWithOverviewMode(true);
        myWebView.getSettings().setAllowFileAccess(false);

        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.setWebChromeClient(new WebChromeClient());
        myWebView.loadUrl(url);

        myWebView.getSettings().setDefaultTextEncodingName("utf-8");
        myWebView.getSettings().setDomStorageEnabled(true);
    }

    public class myWebClient extends WebViewClient{

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Every link is loaded into this same view and true is returned, so navigation never
            // leaves the app for an outside browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Once the form has been submitted, the survey points are registered
            if(url.contains(FORM_RESPONSE)){
                // This runs on each finished load of a matching URL, so a reload of the response
                // page calls registrarPuntos again.
                registrarPuntos();
            }

        }


    }

    @Override
    public void mostarDialogo(HashMap<String, String> respuesta) {

        // The dialog gets the response map together with this activity as its callback. Because it
        // is not cancelable, the back key cannot dismiss it.
        DialogRtaEncuestas dialogo = new DialogRtaEncuestas(this, respuesta, this);

        dialogo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogo.setCancelable(false);
        dialogo.show();
    }

    @Override
    public void volverEncuestas() {
        Utils.retornaMenuPrinc(ActivityVerEncuestas.this);
    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }


    public void registrarPuntos(){

        RegistroEncuestas registro = new RegistroEncuestas();
        registro.setProvider(provider);
        registro.setItem(item);
        registro.setType(type);
        registro.setImage(image);
        registro.setUser(user);


        // The registration JSON holds only the exposed fields, filled from the extras read in
        // onCreate.
        String json = gson.toJson(registro);



        AsyncTaskPointsAgregar tareaAgregarEncuesta = new AsyncTaskPointsAgregar(this, json, this);
        tareaAgregarEncuesta.execute();

    }

    public void intentInicial(){

        url ="https://docs.google.com/forms/d/e/1FAIpQLSejevE6sMogQlZWelYghjXHEzzm7WBE0suM7yEseaIsmrlV6Q/viewform?usp=sf_link";
    }
   
}
