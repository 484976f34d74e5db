/*
 * Shows in a WebView the page whose address arrives in the URL_PAGINA extra. JavaScript, DOM
 * storage, zoom and wide viewport are on, file access is off, and cookies are accepted, including
 * third-party ones on API 21 and above. Mixed HTTP content on HTTPS pages is blocked from LOLLIPOP
 * upward.
 */
package com.minotix.dddedo.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Utils;

@SuppressLint("SetJavaScriptEnabled")
public class ActivityWebView extends Activity {

    private final static String TAG = "ActivityWebView";
    private String url;
    private WebView webddepromos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dde_promos);
        Utils.buttonBack(this, true);

        webddepromos = findViewById(R.id.webddepromos);

        // Crea un objeto WebSettings
        WebSettings webSettings = webddepromos.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Must run before loadUrl below, because it assigns the url field, which is null until
        // then.
        intentInicial();

        //Permisos para la webView
        webddepromos.setWebChromeClient(new WebChromeClient());
        webddepromos.getSettings().setJavaScriptEnabled(true);
        webddepromos.getSettings().setBuiltInZoomControls(true);
        webddepromos.getSettings().setSupportZoom(true);
        webddepromos.getSettings().setUseWideViewPort(true);
        webddepromos.getSettings().setLoadWithOverviewMode(true);
        webddepromos.getSettings().setAllowFileAccess(false);


        webddepromos.getSettings().setDomStorageEnabled(true);
        webddepromos.setWebChromeClient(new WebChromeClient());


        // The page starts loading before the cookie and encoding settings below are applied.
        webddepromos.loadUrl(url);


        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // setAcceptThirdPartyCookies exists only from API 21; older versions just get the general
        // accept flag set again.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies(webddepromos, true);
        } else {
            cookieManager.setAcceptCookie(true);
        }

        webddepromos.getSettings().setDefaultTextEncodingName("utf-8");

        webddepromos.getSettings().setDomStorageEnabled(true);
    }


    /**
     * Reads URL_PAGINA from the starting intent's extras; the intent must carry extras, since no
     * fallback address is set here.
     */
    public void intentInicial() {
        Bundle extras = getIntent().getExtras();

        url = extras.getString("URL_PAGINA");
    }


}
