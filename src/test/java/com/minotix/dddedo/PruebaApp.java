package com.minotix.dddedo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.minotix.dddedo.util.Singleton;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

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
        // The app's Singleton outlives a test in the same sandbox, and screens keep it in static
        // fields: each test starts with its values as new.
        Singleton nuevo = ReflectionHelpers.callConstructor(Singleton.class);
        for (Field campo : Singleton.class.getDeclaredFields()) {
            if (Modifier.isStatic(campo.getModifiers())) continue;
            campo.setAccessible(true);
            campo.set(Singleton.getInstance(), campo.get(nuevo));
        }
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
        long fin = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condicion.getAsBoolean()) return;
            assertTrue("condition not reached in time", System.currentTimeMillis() < fin);
            Thread.sleep(20);
        }
    }

    /** Waits for the next screen the activity starts (letting the splash's 4 s pass) and opens it. */
    protected Activity siguiente(Activity actual) throws InterruptedException {
        final Intent[] intent = new Intent[1];
        esperar(() -> {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            intent[0] = shadowOf(actual).getNextStartedActivity();
            while (intent[0] != null && intent[0].getComponent() == null) intent[0] = shadowOf(actual).getNextStartedActivity();
            return intent[0] != null;
        });
        return abrir(intent[0]);
    }

    /** The controller of the last screen abrir opened, to take it through its lifecycle. */
    protected ActivityController<? extends Activity> abierta;

    @SuppressWarnings("unchecked")
    protected Activity abrir(Intent intent) {
        try {
            abierta = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            return abierta.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
