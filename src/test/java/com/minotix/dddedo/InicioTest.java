package com.minotix.dddedo;

import android.content.Intent;
import android.widget.TextView;

import com.minotix.dddedo.activities.Login.Activity_terminos;
import com.minotix.dddedo.activities.Login.LoginActivity;
import com.minotix.dddedo.activities.Login.SplashActivity;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Constans;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class InicioTest extends PruebaApp {

    private Intent siguiente(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void sinCuentaElInicioLlegaAlLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Intent[] abierta = new Intent[1];
        esperar(() -> {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            return (abierta[0] = siguiente(splash)) != null;
        });
        assertEquals(LoginActivity.class.getName(), abierta[0].getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, abierta[0]).setup().get();
        assertEquals(true, login.getIntent().getBooleanExtra(Constans.ARG_IS_ADDING_NEW_ACCOUNT, false));
        assertEquals(login.getString(R.string.version) + " 1.0", ((TextView) login.findViewById(R.id.textVersion)).getText().toString());
    }

    @Test
    public void documentoPendienteAbreLosTerminos() throws Exception {
        ServidorDDDedoTienda();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Intent[] abierta = new Intent[1];
        esperar(() -> (abierta[0] = siguiente(splash)) != null);
        assertEquals(Activity_terminos.class.getName(), abierta[0].getComponent().getClassName());
        assertEquals("https://docs.example/terminos-7.html", abierta[0].getStringExtra("Url"));
        assertEquals("7", abierta[0].getStringExtra("id"));
    }

    private void ServidorDDDedoTienda() {
        String codigo = servidor.registrarTienda("3001234567", "1234", "Rosa").codigo;
        servidor.idTerminos = 7;
        servidor.urlTerminos = "https://docs.example/terminos-7.html";
        HashMap<String, String> datos = new HashMap<>();
        datos.put(Constans.MAP_IDUSUARIO, codigo);
        SharedPreferencesDDDEDO.setDatosUsuario(app, datos);
    }
}
