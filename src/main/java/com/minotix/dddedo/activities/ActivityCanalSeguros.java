/*
 * Shows a web page in a WebView with a back button, taking its address from the launching intent
 * or, when there are no extras, building one from the login phone number stored in preferences.
 * intentInicial has to run before loadUrl because it fills the url field. Link navigation goes
 * through myWebClient, which sends links containing the portal's main address to HomeActivity and
 * loads every other link in the same view.
 */
package com.minotix.dddedo.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;

public class ActivityCanalSeguros extends AppCompatActivity {

    private String url;
    private WebView webCanalSeguros;
    /**
     * When activity is created
     * @param savedInstanceState
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canal_seguros);

        Utils.buttonBack(this, true);

        webCanalSeguros = (WebView) findViewById(R.id.webCanalSeguros);

        WebSettings settings = webCanalSeguros.getSettings();

        // setMixedContentMode only exists from API 21, so older devices keep their default
        // mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Must come before loadUrl below, which reads the url field this call sets.
        intentInicial();

        webCanalSeguros.setWebViewClient(new myWebClient());
        webCanalSeguros.getSettings().setJavaScriptEnabled(true);
        webCanalSeguros.getSettings().setBuiltInZoomControls(true);
        webCanalSeguros.getSettings().setSupportZoom(true);
        webCanalSeguros.getSettings().setUseWideViewPort(true);

        webCanalSeguros.getSettings().setLoadWithOverviewMode(true);
        webCanalSeguros.getSettings().setAllowFileAccess(true);
        webCanalSeguros.getSettings().setDomStorageEnabled(true);
        webCanalSeguros.setWebChromeClient(new WebChromeClient());
        webCanalSeguros.loadUrl(url);
        webCanalSeguros.getSettings().setDefaultTextEncodingName("utf-8");
        webCanalSeguros.getSettings().setDomStorageEnabled(true);
    }

        public void intentInicial() {
            Bundle extras = getIntent().getExtras();
            // Only a null extras bundle triggers the default page; a bundle without "URL_PAGINA"
            // leaves url as whatever getString returns for the missing key.
            if (extras == null) {
                url = "https://control.insurance-portal.example/control/m.app.php?celular_tendero=" + SharedPreferencesDDDEDO.getNumeroCelularLogin(this) ;
            }
            else {
                url =  extras.getString("URL_PAGINA");
            }
        }

    public class myWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Always returns true, so the WebView never navigates by itself: it either starts
         * HomeActivity, leaving this page as it is, or loads the URL explicitly.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("https://www.insurance-portal.example")){
                startActivity(new Intent(ActivityCanalSeguros.this, HomeActivity.class));
            }else{
                view.loadUrl(url);
            }
            return true;
        }
    }

}
