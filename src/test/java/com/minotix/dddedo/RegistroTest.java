/*
 * Drives shop sign-up through ActivityRegistro under Robolectric. Each test fills the form and
 * both photos with abrirYLlenar. Some tests then grant location permission and deliver a GPS fix
 * through ubicar. Each test then presses create-account and checks the dialogs, toasts and what
 * servidor recorded. The @Before step registers an activity that answers the image-capture Intent,
 * which the photo buttons need, and keeps the shadow location manager that the permission checks
 * and ubicar use. The successful path continues into login with the PIN read from servidor's last
 * SMS and expects the forced PIN change.
 */
package com.minotix.dddedo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.minotix.dddedo.activities.ActivityCambioPin;
import com.minotix.dddedo.activities.Login.ActivityRegistro;
import com.minotix.dddedo.activities.Login.LoginActivity;
import com.minotix.dddedo.dialogos.DialogRegistroUsuario;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegistroTest extends PruebaApp {

    /**
     * Shadow of the application's location manager, captured before each test so listener checks
     * and simulated fixes act on the instance the screen uses.
     */
    private ShadowLocationManager gps;

    @Before
    public void camaraYGps() {
        // Gives the package manager a resolvable activity for ACTION_IMAGE_CAPTURE, so the photo
        // buttons find a handler for that Intent.
        ResolveInfo camara = new ResolveInfo();
        camara.activityInfo = new ActivityInfo();
        camara.activityInfo.packageName = "com.example.camara";
        camara.activityInfo.name = "com.example.camara.Captura";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camara);
        gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    @Test
    public void registrarTiendaYEntrarConElPinDelSms() throws Exception {
        // Permissions are granted before abrirYLlenar creates the activity, so the screen can
        // register for the location updates that ubicar then satisfies.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityRegistro registro = abrirYLlenar("3109876543");
        ubicar();
        registro.findViewById(R.id.btCrearCuenta).performClick();
        // The confirmation does not appear synchronously with the click, so the test waits until
        // the newest dialog is the registration dialog.
        esperar(() -> ShadowDialog.getLatestDialog() instanceof DialogRegistroUsuario);
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertEquals("Le enviamos su PIN temporal por SMS", ((TextView) dialogo.findViewById(R.id.textDescripcion)).getText().toString());
        dialogo.findViewById(R.id.textOK).performClick();
        // Accepting the dialog starts LoginActivity; the captured Intent is reused below so login
        // opens with the same extras.
        Intent alLogin = shadowOf(registro).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), alLogin.getComponent().getClassName());
        // The shop is stored under its phone number with the identification typed into editCedula
        // by abrirYLlenar.
        assertEquals("1020304050", servidor.tiendas.get("3109876543").identificacion);
        // Strips every non-digit from the SMS, so a text such as "PIN: 4821" leaves "4821"; the
        // length check then proves a four-digit PIN.
        String pin = servidor.ultimoSms("3109876543").replaceAll("\\D", "");
        assertEquals(4, pin.length());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, alLogin).setup().get();
        ((EditText) login.findViewById(R.id.campo_celular)).setText("3109876543");
        ((EditText) login.findViewById(R.id.campo_pin_login)).setText(pin);
        login.findViewById(R.id.btn_login).performClick();
        // Logging in with the temporary PIN must open ActivityCambioPin with Obligatorio set,
        // unlike a normal login.
        Activity cambio = siguiente(login);
        assertEquals(ActivityCambioPin.class, cambio.getClass());
        assertTrue(cambio.getIntent().getBooleanExtra("Obligatorio", false));
    }

    /** Without location permission nothing listens for a fix; the form's checks stop the request. */
    @Test
    public void celularMalOSinUbicacionNoSeEnviaNada() throws Exception {
        // Nine digits, one short of the ten-digit number used elsewhere, so the first click fails
        // the phone check.
        ActivityRegistro registro = abrirYLlenar("310987654");
        // No permission was granted, so the screen registered no location listener.
        assertTrue(gps.getLocationUpdateListeners().isEmpty());
        registro.findViewById(R.id.btCrearCuenta).performClick();
        assertEquals("Verificar caracteres", ((EditText) registro.findViewById(R.id.editCelular)).getError().toString());
        ((EditText) registro.findViewById(R.id.editCelular)).setText("3109876543");
        registro.findViewById(R.id.btCrearCuenta).performClick();
        assertEquals("Verifique permisos de ubicación para continuar", ShadowToast.getTextOfLatestToast());
        // No dialog and no stored shop show the request never reached servidor.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(servidor.tiendas.isEmpty());
    }

    @Test
    public void celularYaRegistradoSeRechazaConElMensajeDelServidor() throws Exception {
        // Pre-registering the same phone makes servidor refuse the new sign-up.
        servidor.registrarTienda("3109876543", "1234", "Rosa");
        // Fine location alone is enough for the fix that ubicar delivers.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityRegistro registro = abrirYLlenar("3109876543");
        ubicar();
        registro.findViewById(R.id.btCrearCuenta).performClick();
        // The toast text comes from servidor's refusal, so the test waits for it.
        esperar(() -> "El celular ya esta registrado".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogRegistroUsuario);
        // A refused sign-up sends no SMS.
        assertNull(servidor.ultimoSms("3109876543"));
    }

    /** Opens the screen, waits for the payment methods, types the form and takes both photos. */
    private ActivityRegistro abrirYLlenar(String celular) throws InterruptedException {
        // Waits until the payment-method group holds one radio child per method in servidor, so
        // the form is complete before typing.
        ActivityRegistro a = Robolectric.buildActivity(ActivityRegistro.class).setup().get();
        esperar(() -> ((RadioGroup) a.findViewById(R.id.rdMetodoPago)).getChildCount() == servidor.mediosPago.size());
        // campos and ids are paired by index; the phone is the fifth entry, editCelular.
        String[] campos = {"Ana", "Gomez", "1020304050", "ana@tienda.example", celular, "Tienda Ana", "45", "12", "30"};
        int[] ids = {R.id.editName1, R.id.editApel1, R.id.editCedula, R.id.editCorreo, R.id.editCelular, R.id.editNEstablecimientor, R.id.editNTipoVia, R.id.editN1, R.id.editN2};
        for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(campos[i]);
        // Each face-photo button starts a capture for result; the test answers RESULT_OK with a
        // 16x12 bitmap under the "data" extra.
        for (int boton : new int[]{R.id.btCara1, R.id.btCara2}) {
            a.findViewById(boton).performClick();
            ShadowActivity.IntentForResult camara = shadowOf(a).getNextStartedActivityForResult();
            Intent foto = new Intent().putExtra("data", Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888));
            shadowOf(a).receiveResult(camara.intent, Activity.RESULT_OK, foto);
        }
        return a;
    }

    private void ubicar() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(4.7110);
        fix.setLongitude(-74.0721);
        // Stamped with the current time, then delivered to every listener of the shadow manager.
        fix.setTime(System.currentTimeMillis());
        gps.simulateLocation(fix);
        // Runs queued main-looper work so the fix reaches the screen before the test clicks
        // create-account.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
