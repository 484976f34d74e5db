/*
 * Opens a chat page in a WebView, using the URL_PAGINA extra when the intent has extras and a
 * fixed chat address otherwise. myWebClient keeps every link inside this WebView, except that a
 * link containing the fixed chat address starts HomeActivity instead. onDestroy sets the
 * VieneDeSms flag kept through Utils to false.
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
import com.minotix.dddedo.util.Utils;

public class Activity_dyalogo extends AppCompatActivity {

    WebView myWebView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dyalogo);

        myWebView = (WebView) findViewById(R.id.webView);

        // Crea un objeto WebSettings
        WebSettings webSettings = myWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Runs before loadUrl so that url is set; with no extras at all, the fixed chat address is
        // used.
        intentInicial();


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


    public void intentInicial() {

        Bundle extras = getIntent().getExtras();

        // Only a missing extras bundle selects the fixed address; extras without URL_PAGINA give a
        // null url.
        if(extras == null) {
            url = "https://customers.dyalogo.cloud:8181/dyalogocbx/customers/dy/chat/4";


        } else {
            url = extras.getString("URL_PAGINA");

        }
    }

    public class myWebClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Because contains is used, any URL that includes the fixed chat address, even with
            // more path or query after it, counts as a match and opens HomeActivity, and this
            // activity is not finished.
            if (url.contains("https://customers.dyalogo.cloud:8181/dyalogocbx/customers/dy/chat/4")) {

                startActivity(new Intent(Activity_dyalogo.this, HomeActivity.class));

            } else {

                view.loadUrl(url);
            }

            // Returning true tells the WebView that the app handled the navigation itself;
            // non-matching URLs are still shown, but through the explicit loadUrl call above.
            return true;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.setVieneDeSms(this,false);
    }
}
