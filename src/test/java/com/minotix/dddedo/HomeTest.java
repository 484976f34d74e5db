/*
 * Drives the app from the splash screen through a phone-and-PIN login into the new home, then
 * checks what the home does on start-up and on Back against the server object the base class
 * holds. Each test first registers the shop on that server so the login can succeed. entrar is
 * static and takes the test instance, so other test classes use it to reach the home the same way.
 */
package com.minotix.dddedo;

import android.app.Activity;
import android.widget.EditText;

import com.minotix.dddedo.activities.ActivityDdePromos;
import com.minotix.dddedo.activities.Login.SplashActivity;
import com.minotix.dddedo.activities.new_HomeActivity;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;

import servidor.ServidorDDDedo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new home (new_HomeActivity): its start-up work and Back. */
public class HomeTest extends PruebaApp {

    /**
     * Used both for the registered shop and for the login form; MiCuentaMenusTest reuses this
     * constant, so a change here affects both classes.
     */
    static final String CEL = "3001234567";

    /** Splash → login with the shop's phone and PIN → the new home. */
    static Activity entrar(PruebaApp prueba) throws Exception {
        // siguiente is handed the set-up splash and yields the login screen it moves to; the same
        // helper applied to the login then yields the home.
        Activity login = prueba.siguiente(Robolectric.buildActivity(SplashActivity.class).setup().get());
        ((EditText) login.findViewById(R.id.campo_celular)).setText(CEL);
        ((EditText) login.findViewById(R.id.campo_pin_login)).setText("1234");
        login.findViewById(R.id.btn_login).performClick();
        return prueba.siguiente(login);
    }

    @Test
    public void alEntrarRegistraElTokenAvisaLaLineaYRefrescaLosRoles() throws Exception {
        ServidorDDDedo.Tienda tienda = servidor.registrarTienda(CEL, "1234", "Rosa");
        Activity home = entrar(this);
        assertEquals(new_HomeActivity.class, home.getClass());
        // Both conditions must hold together: the push token is stored under the shop's code, and
        // the phone appears among the recorded entries.
        esperar(() -> servidor.home.tokensPush.containsKey(tienda.codigo) && servidor.home.ingresos.contains(CEL));

        // Coming back to the home (e.g. after an order) reads the roles again.
        tienda.roles.put(Constans.MAP_AZAR, true);
        // A second home is built after the role change so its start-up fetches roles again; the
        // wait checks the roles saved in preferences, not the server's map.
        Robolectric.buildActivity(new_HomeActivity.class).setup();
        esperar(() -> Boolean.TRUE.equals(SharedPreferencesDDDEDO.getDataRoles(app).get(Constans.MAP_AZAR)));
    }

    @Test
    public void quienLlegaPorElSmsVaALasPromociones() throws Exception {
        servidor.registrarTienda(CEL, "1234", "Rosa");
        // With the SMS flag set, the home is expected to start the promotions screen and record no
        // entry for the phone, as the empty list below shows.
        Utils.setVieneDeSms(app, true);
        Activity home = Robolectric.buildActivity(new_HomeActivity.class).setup().get();
        assertEquals(ActivityDdePromos.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(servidor.home.ingresos.isEmpty());
    }

    @Test
    public void atrasEnElInicioSaleDeLaApp() throws Exception {
        servidor.registrarTienda(CEL, "1234", "Rosa");
        Activity home = entrar(this);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
