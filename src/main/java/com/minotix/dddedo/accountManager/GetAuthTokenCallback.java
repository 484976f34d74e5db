package com.minotix.dddedo.accountManager;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.minotix.dddedo.activities.new_HomeActivity;

/**
 * Recibe el token de la cuenta de la tienda (o el resultado del login que abrio el autenticador)
 * y abre la pantalla de inicio, o la pantalla de la notificacion push, cerrando el splash.
 */
public class GetAuthTokenCallback implements AccountManagerCallback<Bundle> {

    private final Activity activity;
    private final AccountManager accountManager;
    private final Boolean notificacion;
    private final String cuerpo, titulo;
    private final Class cls;
    /** Sin cuenta al pedir el token, el login que abre el autenticador ya abre el inicio. */
    private final boolean habiaCuenta;

    public GetAuthTokenCallback(Activity activity, AccountManager accountManager, Boolean notificacion,
                                String cuerpo, String titulo, Class cls) {
        this.activity = activity;
        this.accountManager = accountManager;
        this.notificacion = notificacion;
        this.cuerpo = cuerpo;
        this.titulo = titulo;
        this.cls = cls;
        this.habiaCuenta = accountManager.getAccountsByType("com.minotix.dddedo").length > 0;
    }

    @Override
    public void run(AccountManagerFuture<Bundle> future) {
        try {
            Bundle bundle = future.getResult();
            if (bundle.getString(AccountManager.KEY_AUTHTOKEN) == null) return;
            if (!habiaCuenta) {
                activity.finish();
                return;
            }
            Intent intent = new Intent(activity, cls != null ? cls : new_HomeActivity.class);
            intent.putExtra("pushnotification", notificacion);
            intent.putExtra("titulo", titulo);
            intent.putExtra("cuerpo", cuerpo);
            activity.startActivity(intent);
            activity.finish();
        } catch (OperationCanceledException e) {
            activity.finish();
        } catch (Exception e) {
            Log.e("GetAuthTokenCallback", e.toString());
        }
    }
}
