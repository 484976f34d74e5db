/*
 * Full-screen web page whose address comes from the shared Singleton's getUrlMiCompadreLePregunta.
 * onCreate turns on JavaScript, zoom, wide viewport, file access and DOM storage on the WebView
 * and starts loading the page. It then enables cookie acceptance, including third-party cookies on
 * Android 5.0 and later.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Utils;

public class WebEncuestaActivity extends Activity {

    private WebView webEncuestas;

    /**
     * Static, so every instance of this activity uses the same Singleton reference.
     */
    static Singleton single           = Singleton.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_encuesta);
        Utils.buttonBack(this, true);

        fijarTipografiaEncabezado();
        webEncuestas = (WebView) findViewById(R.id.webEncuestas);

        webEncuestas.getSettings().setJavaScriptEnabled(true);
        webEncuestas.getSettings().setBuiltInZoomControls(true);
        webEncuestas.getSettings().setSupportZoom(true);
        webEncuestas.getSettings().setUseWideViewPort(true);
        webEncuestas.getSettings().setLoadWithOverviewMode(true);
        webEncuestas.getSettings().setAllowFileAccess(true);
        webEncuestas.getSettings().setDomStorageEnabled(true);
        webEncuestas.setWebChromeClient(new WebChromeClient());
        // The load starts before the cookie settings below are applied. setAcceptCookie is
        // process-wide, while the third-party setting applies only to this WebView.
        webEncuestas.loadUrl(single.getUrlMiCompadreLePregunta());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from API 21; below that, only the global
        // acceptance is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webEncuestas, true);
        } else {
            cookieManager.setAcceptCookie(true);
        }

        webEncuestas.getSettings().setDefaultTextEncodingName("utf-8");
        webEncuestas.getSettings().setDomStorageEnabled(true);
    }

    private void fijarTipografiaEncabezado(){
    }

}
