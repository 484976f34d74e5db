/*
 * Opens the statement page for the logged-in store's line in an in-app WebView with JavaScript and
 * DOM storage enabled.
 */
package com.minotix.dddedo.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;

/**
 * Extracto de la cuenta: la pagina Constans.URL_EXTRACTO de la linea de la tienda, en un WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
public class ActivityConsultaExtractos extends Activity {

    private WebView webExtracto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dde_promos);
        Utils.buttonBack(this, true);

        webExtracto = findViewById(R.id.webddepromos);
        webExtracto.getSettings().setJavaScriptEnabled(true);
        webExtracto.getSettings().setDomStorageEnabled(true);
        webExtracto.setWebChromeClient(new WebChromeClient());
        // With a plain WebViewClient set, links the page opens load inside this WebView instead of
        // being handed to an external browser.
        webExtracto.setWebViewClient(new WebViewClient());
        // The line is appended as "linea=" plus the number, so URL_EXTRACTO has to end in "?" or
        // "&" for a well-formed query.
        webExtracto.loadUrl(Constans.URL_EXTRACTO + "linea=" + SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
    }
}
