/*
 * Replaces AccountManager's account calls for Robolectric tests. addAccount builds a Futuro and
 * binds AuthenticatorService through setupService and onBind. It then calls the authenticator with
 * a response stub: an Intent result is started from the caller's activity, and a final bundle or
 * an error completes the Futuro. getAccountByTypeAndFeatures answers from the accounts the shadow
 * holds. Futuro posts the caller's callback on a Handler rather than running it inline.
 */
package com.minotix.dddedo;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.minotix.dddedo.accountManager.AuthenticatorService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAccountManager;

import java.util.concurrent.TimeUnit;

/**
 * The part of the host's account service that Robolectric leaves out: addAccount binds the app's
 * authenticator service (as the system does through its manifest entry), starts the Intent it
 * returns, and hands the final result of that screen (AccountAuthenticatorResponse) to the caller.
 */
@Implements(AccountManager.class)
public class SistemaCuentas extends ShadowAccountManager {

    /**
     * The shadowed AccountManager instance, compared with the current application's manager to
     * tell stale callers apart.
     */
    @RealObject
    private AccountManager real;

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> addAccount(String accountType, String authTokenType, String[] features,
            Bundle options, Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        // Created first so every route, whether a result, an error or a thrown exception,
        // completes the same object handed back to the caller.
        Futuro futuro = new Futuro(callback, handler);
        IAccountAuthenticatorResponse.Stub respuesta = new IAccountAuthenticatorResponse.Stub() {
            @Override public void onResult(Bundle b) {
                // A bundle with KEY_INTENT asks for a screen: it is started and the Futuro stays
                // open until that screen answers through respuesta; without an activity the bundle
                // completes the Futuro as is.
                Intent intent = b.getParcelable(AccountManager.KEY_INTENT);
                if (intent != null && activity != null) activity.startActivity(intent);
                else futuro.terminar(b, null);
            }
            @Override public void onRequestContinued() { }
            // Errors become OperationCanceledException, which getResult rethrows unchanged.
            @Override public void onError(int code, String msg) {
                futuro.terminar(null, new android.accounts.OperationCanceledException(msg));
            }
        };
        try {
            AuthenticatorService servicio = Robolectric.setupService(AuthenticatorService.class);
            // A null options Bundle is replaced by an empty one before the authenticator sees it.
            IAccountAuthenticator.Stub.asInterface(servicio.onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)))
                    .addAccount(respuesta, accountType, authTokenType, features, options == null ? new Bundle() : options);
        } catch (Exception e) {
            // Any failure while binding or calling completes the Futuro with that exception;
            // getResult wraps it in AuthenticatorException.
            futuro.terminar(null, e);
        }
        return futuro;
    }

    @Implementation
    protected void getAccountByTypeAndFeatures(String accountType, String[] features,
            AccountManagerCallback<Bundle> callback, Handler handler) {
        // The splash asks from its own thread 4 real seconds after it starts: a splash of an
        // earlier test may ask while a later test runs. That app is gone; its question stays open.
        if (real != AccountManager.get(RuntimeEnvironment.getApplication())) return;
        ReflectionHelpers.setField(real, "mMainHandler", new Handler(Looper.getMainLooper()));
        Bundle b = new Bundle();
        // Only exactly one account of the type fills name and type; with zero or two accounts the
        // bundle stays empty.
        android.accounts.Account[] cuentas = getAccountsByType(accountType);
        if (cuentas.length == 1) {
            b.putString(AccountManager.KEY_ACCOUNT_NAME, cuentas[0].name);
            b.putString(AccountManager.KEY_ACCOUNT_TYPE, cuentas[0].type);
        }
        // The answer is posted through Futuro like addAccount's, so the callback runs when the
        // handler's looper processes it.
        new Futuro(callback, handler).terminar(b, null);
    }

    /**
     * One-shot AccountManagerFuture: it cannot be cancelled and holds either a result or an error
     * after terminar.
     */
    static class Futuro implements AccountManagerFuture<Bundle> {
        private final AccountManagerCallback<Bundle> callback;
        private final Handler handler;
        private Bundle resultado;
        private Exception error;
        private boolean hecho;

        Futuro(AccountManagerCallback<Bundle> callback, Handler handler) {
            this.callback = callback;
            // With no Handler the callback is posted to the main looper.
            this.handler = handler == null ? new Handler(Looper.getMainLooper()) : handler;
        }

        void terminar(Bundle b, Exception e) {
            resultado = b;
            error = e;
            hecho = true;
            // Posting defers the callback until the looper runs, after terminar has set all three
            // fields.
            if (callback != null) handler.post(() -> callback.run(this));
        }

        @Override public boolean cancel(boolean b) { return false; }
        @Override public boolean isCancelled() { return false; }
        @Override public boolean isDone() { return hecho; }
        /**
         * Ignores the timeout and does not wait: before terminar it returns null.
         */
        @Override public Bundle getResult(long t, TimeUnit u) throws android.accounts.OperationCanceledException, android.accounts.AuthenticatorException { return getResult(); }
        @Override public Bundle getResult() throws android.accounts.OperationCanceledException, android.accounts.AuthenticatorException {
            if (error instanceof android.accounts.OperationCanceledException) throw (android.accounts.OperationCanceledException) error;
            if (error != null) throw new android.accounts.AuthenticatorException(error);
            return resultado;
        }
    }
}
