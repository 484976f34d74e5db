package com.minotix.dddedo;

import android.Manifest;
import android.app.Application;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import servidor.ServidorDDDedo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Base of the app's tests: a fresh stand-in server per test, the default Firebase app (what
 * FirebaseInitProvider does on a device) and the host's account service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SistemaCuentas.class)
public abstract class PruebaApp {

    protected ServidorDDDedo servidor;
    protected Application app;

    @Before
    public void prepararApp() throws Exception {
        servidor = ServidorDDDedo.iniciar();
        app = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
    }

    @After
    public void detenerServidor() {
        servidor.detener();
    }

    /** Runs the main looper (AsyncTask results, posted callbacks) until the condition holds. */
    protected void esperar(BooleanSupplier condicion) throws InterruptedException {
        long fin = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condicion.getAsBoolean()) return;
            assertTrue("condition not reached in time", System.currentTimeMillis() < fin);
            Thread.sleep(20);
        }
    }
}
