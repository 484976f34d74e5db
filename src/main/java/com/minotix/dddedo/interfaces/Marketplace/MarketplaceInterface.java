package com.minotix.dddedo.interfaces.Marketplace;

import android.app.Activity;

/**
 * Pantalla principal del market: progreso de las peticiones, paginas de premios populares y
 * banners listos para mostrar.
 */
public interface MarketplaceInterface {

    void showProgressDialog();
    void dismissProgressDialog();
    void validaNohayDatos(int elementos);
    void convertTrue(Boolean apto);
    void setupViews(Activity activity);
}
