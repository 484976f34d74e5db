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
 * Pagina de promociones en un WebView: la del extra "URL_PAGINA" o, sin el, la de retos de la
 * tienda (Constans.URL_CENTRALSERVICIOS con el codigo del tendero). Quien llega por el SMS de
 * promociones ya la vio, asi que se borra esa marca.
 */
@SuppressLint("SetJavaScriptEnabled")
public class ActivityDdePromos extends Activity {

    private WebView webddepromos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dde_promos);
        Utils.buttonBack(this, true);

        String url = getIntent().getStringExtra(Constans.URL_PAGINA);
        if (url == null) {
            int usuario = Integer.valueOf(SharedPreferencesDDDEDO.getDatosUsuario(this).get(Constans.MAP_IDUSUARIO));
            url = Constans.URL_CENTRALSERVICIOS + Utils.generarCod(usuario) + Constans.CLAVECOMUNIDAD;
        }
        Utils.setVieneDeSms(this, false);

        webddepromos = findViewById(R.id.webddepromos);
        webddepromos.getSettings().setJavaScriptEnabled(true);
        webddepromos.getSettings().setDomStorageEnabled(true);
        webddepromos.setWebChromeClient(new WebChromeClient());
        webddepromos.setWebViewClient(new WebViewClient());
        webddepromos.loadUrl(url);
    }
}
