/*
 * Checks sign-in and session handling on real screens against servidor: login by line and PIN, the
 * device account and auth token it creates, reopening without login, the terms screen, push
 * notifications and the minimum version check. A stored account of type com.minotix.dddedo with a
 * token is what lets the splash skip login. Tests that need a signed-in start therefore add one by
 * hand through AccountManager. Screens are chained with siguiente, and answers that arrive in the
 * background are awaited with esperar.
 */
package com.minotix.dddedo;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;
import com.minotix.dddedo.activities.Login.Activity_terminos;
import com.minotix.dddedo.activities.Login.LoginActivity;
import com.minotix.dddedo.activities.Login.SplashActivity;
import com.minotix.dddedo.activities.new_HomeActivity;
import com.minotix.dddedo.fcm.MyAndroidFirebaseMsgService;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CuentaTest extends PruebaApp {

    private static final String CEL = "3001234567";

    /**
     * Returns the same login screen so a call can be nested inside siguiente.
     */
    private Activity ingresar(Activity login, String celular, String pin) {
        ((EditText) login.findViewById(R.id.campo_celular)).setText(celular);
        ((EditText) login.findViewById(R.id.campo_pin_login)).setText(pin);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    private Account[] cuentas() {
        // An empty array means no session is stored.
        return AccountManager.get(app).getAccountsByType("com.minotix.dddedo");
    }

    @Test
    public void ingresaConCelularYPinYVuelveAEntrarSinLogin() throws Exception {
        // The role flag lets the test check that roles are copied to preferences at login.
        servidor.registrarTienda(CEL, "1234", "Rosa").roles.put(Constans.MAP_NEQUI, true);
        Activity login = siguiente(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Activity home = siguiente(ingresar(login, CEL, "1234"));
        assertEquals(new_HomeActivity.class, home.getClass());
        assertEquals(CEL, cuentas()[0].name);
        // The account's auth token must be the token servidor issued for the store.
        assertEquals(servidor.tiendas.get(CEL).token, AccountManager.get(app).peekAuthToken(cuentas()[0], "com.minotix.dddedo.token"));
        assertEquals("Rosa", SharedPreferencesDDDEDO.getDatosUsuario(app).get(Constans.MAP_NOMBREP));
        assertTrue(SharedPreferencesDDDEDO.getDataRoles(app).get(Constans.MAP_NEQUI));

        while (shadowOf(app).getNextStartedActivity() != null) { } // the splash also started the home
        // With the account stored, the splash goes straight to the home screen without login.
        Activity otraVez = siguiente(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(new_HomeActivity.class, otraVez.getClass());
    }

    @Test
    public void unLoginDesdeElInicioAbreUnSoloHome() throws Exception {
        servidor.registrarTienda(CEL, "1234", "Rosa");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity login = siguiente(splash);
        assertEquals(new_HomeActivity.class, siguiente(ingresar(login, CEL, "1234")).getClass());
        // The splash that led to login must finish.
        esperar(splash::isFinishing);
        // Any further intent the splash started has no component, so it opened no second home
        // screen.
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) assertNull(i.getComponent());
    }

    @Test
    public void loginRechazado() throws Exception {
        servidor.registrarTienda(CEL, "1234", "Rosa");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty PIN is caught on the screen with the completarcampos toast; the next two cases
        // are rejected by the server with its own messages.
        ingresar(login, CEL, "");
        assertEquals(login.getString(R.string.completarcampos), ShadowToast.getTextOfLatestToast());
        ingresar(login, CEL, "9999");
        esperar(() -> "PIN incorrecto".equals(ShadowToast.getTextOfLatestToast()));
        ingresar(login, "3110000000", "1234");
        esperar(() -> "Usuario no registrado".equals(ShadowToast.getTextOfLatestToast()));
        // No failed login may leave an account behind.
        assertEquals(0, cuentas().length);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog); // version 1 is the app's own

    }

    private Activity_terminos terminos() {
        // The screen's id and URL match what servidor is set to, so the acceptance is recorded for
        // terms 3.
        servidor.idTerminos = 3;
        servidor.urlTerminos = "https://docs.example/t3.html";
        String codigo = servidor.registrarTienda(CEL, "1234", "Rosa").codigo;
        // The user code saved in preferences is sent with the acceptance, and
        // servidor.aceptaronTerminos is checked for it.
        SharedPreferencesDDDEDO.setDatosUsuario(app, new java.util.HashMap<String, String>() {{ put(Constans.MAP_IDUSUARIO, codigo); }});
        Intent intent = new Intent(app, Activity_terminos.class).putExtra("Url", servidor.urlTerminos).putExtra("id", "3");
        return Robolectric.buildActivity(Activity_terminos.class, intent).setup().get();
    }

    @Test
    public void aceptaLosTerminosYSigueAlInicio() throws Exception {
        Activity_terminos t = terminos();
        // The accept button stays disabled until the checkbox is ticked.
        assertTrue(!t.findViewById(R.id.txtTerAceptar).isEnabled());
        ((CheckBox) t.findViewById(R.id.checkBox)).setChecked(true);
        t.findViewById(R.id.txtTerAceptar).performClick();
        assertEquals(new_HomeActivity.class, siguiente(t).getClass());
        assertTrue(servidor.aceptaronTerminos.contains(servidor.tiendas.get(CEL).codigo));
    }

    @Test
    public void rechazarLosTerminosCierraLaSesion() throws Exception {
        AccountManager am = AccountManager.get(app);
        Account cuenta = new Account(CEL, "com.minotix.dddedo");
        // An account and token stand for a signed-in store before the terms are rejected.
        am.addAccountExplicitly(cuenta, null, null);
        am.setAuthToken(cuenta, "com.minotix.dddedo.token", "t0");
        Activity_terminos t = terminos();
        t.findViewById(R.id.txtTerNoAceptar).performClick();
        assertEquals(LoginActivity.class, siguiente(t).getClass());
        // Rejecting removes the account and resets the stored token to "0", so the next splash
        // goes to login.
        assertEquals(0, cuentas().length);
        assertEquals("0", SharedPreferencesDDDEDO.getToken(app));
        assertEquals(LoginActivity.class, siguiente(Robolectric.buildActivity(SplashActivity.class).setup().get()).getClass());
    }

    private Intent tocarNotificacion(Bundle datos) throws Exception {
        // The keys are written into the caller's bundle, so the second call in the notification
        // test reuses them.
        datos.putString("gcm.n.e", "1");
        datos.putString("gcm.notification.e", "1");
        MyAndroidFirebaseMsgService servicio = Robolectric.setupService(MyAndroidFirebaseMsgService.class);
        servicio.onMessageReceived(new RemoteMessage(datos));
        // Notification id 0 is read, so each call checks the newest notification posted under that
        // id.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Nuevo pedido", n.extras.getString(Notification.EXTRA_TITLE));
        // Returns the intent the notification opens when tapped.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void notificacionAbreLaPantallaConSusDatos() throws Exception {
        Bundle datos = new Bundle();
        datos.putString("gcm.notification.title", "Nuevo pedido");
        datos.putString("gcm.notification.body", "Su pedido llega hoy");
        // With a click action, the notification opens that class directly and flags it with the
        // pushnotification extra.
        datos.putString("gcm.notification.click_action", new_HomeActivity.class.getName());
        Intent directa = tocarNotificacion(datos);
        assertEquals(new_HomeActivity.class.getName(), directa.getComponent().getClassName());
        assertTrue(directa.getBooleanExtra("pushnotification", false));

        datos.remove("gcm.notification.click_action");
        // Without a click action it opens the splash. Once a stored account lets the splash reach
        // home, it passes title and body on as titulo and cuerpo.
        Intent alSplash = tocarNotificacion(datos);
        assertEquals(SplashActivity.class.getName(), alSplash.getComponent().getClassName());
        AccountManager am = AccountManager.get(app);
        Account cuenta = new Account(CEL, "com.minotix.dddedo");
        am.addAccountExplicitly(cuenta, null, null);
        am.setAuthToken(cuenta, "com.minotix.dddedo.token", "t0");
        Activity home = siguiente(Robolectric.buildActivity(SplashActivity.class, alSplash).setup().get());
        assertEquals("Nuevo pedido", home.getIntent().getStringExtra("titulo"));
        assertEquals("Su pedido llega hoy", home.getIntent().getStringExtra("cuerpo"));
        assertTrue(home.getIntent().getBooleanExtra("pushnotification", false));
    }

    @Test
    public void conLaCuentaElInicioRevisaLaVersion() throws Exception {
        servidor.registrarTienda(CEL, "1234", "Rosa");
        Account cuenta = new Account(CEL, "com.minotix.dddedo");
        AccountManager.get(app).addAccountExplicitly(cuenta, null, null);
        AccountManager.get(app).setAuthToken(cuenta, "com.minotix.dddedo.token", "t0");
        siguiente(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // With the default minimum version, the home screen sets the static VALIDAV flag to true.
        // The flag outlives the screen, so the later check must set it again.
        esperar(() -> new_HomeActivity.VALIDAV);
        // Raising the minimum version to 2 makes the next check fail: VALIDAV goes false and a
        // non-cancelable update dialog appears.
        servidor.versionMinima = 2;
        Activity home = siguiente(Robolectric.buildActivity(SplashActivity.class).setup().get());
        esperar(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(new_HomeActivity.VALIDAV);
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        android.widget.TextView titulo = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(home.getString(R.string.youAreNotUpdatedTitle), titulo.getText().toString());
    }

    @Test
    public void pideActualizarConUnaVersionMayor() throws Exception {
        servidor.versionMinima = 2;
        // The login screen runs the same version check with no account and shows the update dialog
        // as soon as it opens.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        esperar(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        android.widget.TextView titulo = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(login.getString(R.string.youAreNotUpdatedTitle), titulo.getText().toString());
    }
}
