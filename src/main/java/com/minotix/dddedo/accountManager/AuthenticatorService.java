package com.minotix.dddedo.accountManager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Servicio que entrega el autenticador de cuentas al AccountManager del sistema.
 */
public class AuthenticatorService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new Authenticator(this).getIBinder();
    }
}
