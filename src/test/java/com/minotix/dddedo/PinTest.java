/*
 * Drives the app's PIN flows through its real screens and dialogs under Robolectric, against the
 * local server that PruebaApp starts for each test. Before each test the server holds one store
 * whose PIN is 1234. Helpers type into fields, press buttons and use esperar to run the main
 * looper until the server's answer shows. Each test changes or checks the PIN by one route: an SMS
 * code, a change with a session, a forced change after a generated PIN, or the PIN dialogs. Most
 * tests then prove the result by logging in again with entra.
 */
package com.minotix.dddedo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.minotix.dddedo.activities.ActivityCambioPin;
import com.minotix.dddedo.activities.CambioPinSMSActivity;
import com.minotix.dddedo.activities.Login.LoginActivity;
import com.minotix.dddedo.activities.Login.SplashActivity;
import com.minotix.dddedo.activities.validaNumeroPinActivity;
import com.minotix.dddedo.dialogos.DialogPinGenerico;
import com.minotix.dddedo.dialogos.DialogPinNuevoRecarga;
import com.minotix.dddedo.interfaces.InterfaceOperadorNuevo;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import servidor.ServidorDDDedo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PinTest extends PruebaApp {

    /**
     * Phone number of the only store the server knows in these tests; the login, the SMS lookup
     * and the server's tiendas map are all keyed by it.
     */
    private static final String CEL = "3001234567";

    @Before
    public void tienda() {
        // JUnit runs superclass @Before methods first, so this runs after prepararApp and servidor
        // is already this test's fresh server.
        servidor.registrarTienda(CEL, "1234", "Rosa");
    }

    private static void escribir(Activity a, int id, String texto) {
        ((EditText) a.findViewById(id)).setText(texto);
    }

    private void esperarToast(String texto) throws InterruptedException {
        esperar(() -> texto.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in through the login screen and waits for the server's answer. */
    private LoginActivity entrar(String pin) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        escribir(login, R.id.campo_celular, CEL);
        escribir(login, R.id.campo_pin_login, pin);
        login.findViewById(R.id.btn_login).performClick();
        // Waiting for the latest dialog to close covers both a right and a wrong PIN, so entrar
        // itself asserts nothing about the outcome.
        esperar(() -> !ShadowDialog.getLatestDialog().isShowing());
        return login;
    }

    private boolean entra(String pin) throws InterruptedException {
        entrar(pin);
        // A token of "0" in the preferences counts as no session; any other value means the login
        // succeeded.
        return !"0".equals(SharedPreferencesDDDEDO.getToken(app));
    }

    @Test
    public void pinOlvidadoSeCambiaConElCodigoDelSms() throws Exception {
        validaNumeroPinActivity valida = Robolectric.buildActivity(validaNumeroPinActivity.class).setup().get();
        escribir(valida, R.id.editUsuario, CEL);
        valida.findViewById(R.id.btnSolicitaSMS).performClick();
        CambioPinSMSActivity cambio = (CambioPinSMSActivity) siguiente(valida);
        // Strips every non-digit, so an SMS text such as "Su codigo es 4821" yields "4821".
        String codigo = servidor.ultimoSms(CEL).replaceAll("\\D", "");

        // Appending a digit keeps the code numeric but makes it wrong; after the rejection the
        // new-PIN section must stay hidden.
        escribir(cambio, R.id.editPinProv, codigo + "9");
        cambio.findViewById(R.id.btnValidaCod).performClick();
        esperarToast("Codigo incorrecto");
        assertEquals(View.GONE, cambio.findViewById(R.id.LiLanuevoPin).getVisibility());

        escribir(cambio, R.id.editPinProv, codigo);
        cambio.findViewById(R.id.btnValidaCod).performClick();
        esperar(() -> cambio.findViewById(R.id.LiLanuevoPin).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cambio.findViewById(R.id.LiLaPinprov).getVisibility());
        escribir(cambio, R.id.editPinNuevo, "5678");
        cambio.findViewById(R.id.btnConfirmarPinCambio).performClick();
        // Confirming the new PIN hands control to the splash screen; siguiente advances the clock
        // past the splash's delay.
        assertEquals(SplashActivity.class.getName(), siguiente(cambio).getClass().getName());

        assertTrue(entra("5678"));
        // This failed login comes last, so the latest toast checked on the next line is the one it
        // raised.
        assertFalse(entra("1234"));
        assertEquals("PIN incorrecto", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cambioDePinConSesion() throws Exception {
        assertTrue(entra("1234"));
        ActivityCambioPin cambio = Robolectric.buildActivity(ActivityCambioPin.class).setup().get();
        escribir(cambio, R.id.editPinActual, "9999");
        escribir(cambio, R.id.editPinNuevo, "5678");
        cambio.findViewById(R.id.btnConfirmarPinCambio).performClick();
        esperarToast("El PIN actual no es correcto");
        assertFalse(cambio.isFinishing());

        escribir(cambio, R.id.editPinActual, "1234");
        cambio.findViewById(R.id.btnConfirmarPinCambio).performClick();
        esperar(cambio::isFinishing);
        // The preferences hold the PIN in the ciphered form the server's cifrar produces, not as
        // the typed digits.
        assertEquals(ServidorDDDedo.cifrar("5678"), SharedPreferencesDDDEDO.getPin(app));
        assertFalse(entra("1234"));
        assertTrue(entra("5678"));
    }

    @Test
    public void pinGeneradoObligaACambiarloYVuelveAlLogin() throws Exception {
        // Marking the PIN as generated makes even a correct login lead straight to
        // ActivityCambioPin.
        servidor.tiendas.get(CEL).pinGenerado = true;
        LoginActivity login = entrar("1234");
        ActivityCambioPin cambio = (ActivityCambioPin) siguiente(login);
        // Back must not leave the screen while the generated PIN is still unchanged.
        cambio.onBackPressed();
        assertFalse(cambio.isFinishing());

        escribir(cambio, R.id.editPinActual, "1234");
        escribir(cambio, R.id.editPinNuevo, "5678");
        cambio.findViewById(R.id.btnConfirmarPinCambio).performClick();
        assertEquals(LoginActivity.class.getName(), siguiente(cambio).getClass().getName());
        assertTrue(entra("5678"));
    }

    @Test
    public void dialogosDePinUsanElPinDelLogin() throws Exception {
        LoginActivity login = entrar("1234");
        List<String> llamadas = new ArrayList<>();
        // A dynamic proxy takes the operator's place and records each call as its method name plus
        // first argument, so the test sees exactly what the dialog asked for.
        InterfaceOperadorNuevo operador = (InterfaceOperadorNuevo) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{InterfaceOperadorNuevo.class}, (p, m, args) -> {
                    llamadas.add(m.getName() + " " + args[0]);
                    return null;
                });
        DialogPinNuevoRecarga recarga = new DialogPinNuevoRecarga(login, operador);
        recarga.show();
        ((EditText) recarga.findViewById(R.id.editPasswordPin)).setText("9999");
        recarga.findViewById(R.id.txtDialogAceptarPin).performClick();
        // A wrong PIN produces a single showMensaje call and nothing else.
        assertEquals(Arrays.asList("showMensaje " + login.getString(R.string.pin_incorrecto)), llamadas);
        ((EditText) recarga.findViewById(R.id.editPasswordPin)).setText("1234");
        recarga.findViewById(R.id.txtDialogAceptarPin).performClick();
        // The right PIN reaches armarJsonV3 carrying the ciphered PIN, and the dialog closes
        // itself.
        assertEquals("armarJsonV3 " + ServidorDDDedo.cifrar("1234"), llamadas.get(1));
        assertFalse(recarga.isShowing());

        DialogPinGenerico generico = new DialogPinGenerico(login);
        generico.show();
        ((EditText) generico.findViewById(R.id.editPasswordPin)).setText("1234");
        generico.findViewById(R.id.txtDialogAceptarPin).performClick();
        // The generic dialog keeps the accepted PIN in the Singleton, in the same form the
        // preferences hold it.
        assertEquals(SharedPreferencesDDDEDO.getPin(app), Singleton.getInstance().getPinGenerico());
    }
}
