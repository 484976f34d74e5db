/*
 * Answers the system AccountManager for this app's account type, reaching it through the binder
 * AuthenticatorService returns. Adding an account and asking for a token when none is stored both
 * return the same login intent bundle, so LoginActivity does the sign-in and gets the
 * authenticator response to report back through. A token already cached on the account is returned
 * directly, without opening any screen.
 */
package com.minotix.dddedo.accountManager;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.minotix.dddedo.activities.Login.LoginActivity;
import com.minotix.dddedo.util.Constans;

/**
 * Autenticador de las cuentas "com.minotix.dddedo": una cuenta sin token pide el login.
 */
public class Authenticator extends AbstractAccountAuthenticator {

    private final Context context;

    public Authenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        return intentLogin(response, accountType, authTokenType);
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) {
        // peekAuthToken only reads the token cached for this account and type and contacts no
        // server; a null or empty value falls through to the login intent, so the caller gets
        // KEY_INTENT instead of KEY_AUTHTOKEN.
        String token = AccountManager.get(context).peekAuthToken(account, authTokenType);
        if (TextUtils.isEmpty(token)) return intentLogin(response, account.type, authTokenType);
        // Name, type and token together form the success result that AccountManager hands to the
        // caller's callback.
        Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        result.putString(AccountManager.KEY_AUTHTOKEN, token);
        return result;
    }

    /**
     * ARG_IS_ADDING_NEW_ACCOUNT is set to true on every path, including a token request for an
     * account that already exists; the response extra lets the login screen return its result to
     * the waiting AccountManager request.
     */
    private Bundle intentLogin(AccountAuthenticatorResponse response, String accountType, String authTokenType) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(Constans.ARG_ACCOUNT_TYPE, accountType);
        intent.putExtra(Constans.ARG_AUTH_TOKEN_TYPE, authTokenType);
        intent.putExtra(Constans.ARG_IS_ADDING_NEW_ACCOUNT, true);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return authTokenType;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        // Reports false for any list of features, so a search that filters accounts by features
        // never matches accounts of this type.
        Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
