/*
 * Checks where the splash screen sends the user. With no stored user it opens the login in
 * add-account mode. With a stored user id and a pending terms document on the server, it opens the
 * terms screen and passes that document's link and id. Each test hands the set-up splash to
 * siguiente to get the screen it opens.
 */
package com.minotix.dddedo;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.minotix.dddedo.activities.Login.Activity_terminos;
import com.minotix.dddedo.activities.Login.LoginActivity;
import com.minotix.dddedo.activities.Login.SplashActivity;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class InicioTest extends PruebaApp {

    @Test
    public void sinCuentaElInicioLlegaAlLogin() throws Exception {
        // Cleared first so the non-null assertion below can only pass if the splash sets it again
        // during this run, not from a value left by an earlier test.
        SplashActivity.dbFirestore = null;
        Activity login = siguiente(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(login.getIntent().getBooleanExtra(Constans.ARG_IS_ADDING_NEW_ACCOUNT, false));
        assertNotNull(SplashActivity.dbFirestore); // the Firestore project the server names
        assertEquals(login.getString(R.string.version) + " 1.0", ((TextView) login.findViewById(R.id.textVersion)).getText().toString());
    }

    @Test
    public void documentoPendienteAbreLosTerminos() throws Exception {
        String codigo = servidor.registrarTienda("3001234567", "1234", "Rosa").codigo;
        servidor.idTerminos = 7;
        servidor.urlTerminos = "https://docs.example/terminos-7.html";
        HashMap<String, String> datos = new HashMap<>();
        datos.put(Constans.MAP_IDUSUARIO, codigo);
        // Only the user id is stored, no login is performed; with that alone the splash is
        // expected to reach the terms screen instead of the login.
        SharedPreferencesDDDEDO.setDatosUsuario(app, datos);
        Activity terminos = siguiente(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Intent intent = terminos.getIntent();
        assertEquals(Activity_terminos.class, terminos.getClass());
        assertEquals("https://docs.example/terminos-7.html", intent.getStringExtra("Url"));
        // The id arrives as the string extra "7", although the server field was given the int 7.
        assertEquals("7", intent.getStringExtra("id"));
    }
}
