/*
 * Tests wallet top-ups and withdrawals (Nequi, Powwi, Tpaga, W Play, Mi Jugada), a sponsor's
 * balance transfer, a money-order return, the games menus and the payment-point map. Each test
 * drives an activity's views, then checks the dialogs shown and the balances kept by the
 * Billeteras object from `servidor`. Before every test a shop is registered and logged in through
 * LoginActivity, so later requests carry its token. After every test the Singleton is replaced
 * with a fresh instance. The helpers tocar and respuesta clear the recorded dialogs before each
 * tap, so the latest dialog is known to come from that tap.
 */
package com.minotix.dddedo;

import android.Manifest;
import android.location.Location;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.minotix.dddedo.activities.*;
import com.minotix.dddedo.activities.Login.LoginActivity;
import com.minotix.dddedo.dialogos.DialogConfirmarRegistroWplay;
import com.minotix.dddedo.dialogos.DialogConfirmarRetiroMiJugada;
import com.minotix.dddedo.dialogos.DialogPinPadrino;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.vo.DatosMapa;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import servidor.Billeteras;
import servidor.ServidorDDDedo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Wallets, the sponsor's transfer, money-order returns and games, from each area's first screen
 * against the stand-in server, with the shop logged in.
 */
public class BilleterasTest extends PruebaApp {

    /**
     * Phone number of the logged-in shop, also typed into the login in tiendaConSesion.
     */
    private static final String CEL = "3001234567";
    /**
     * Server record of the logged-in shop. Its token becomes non-null once login succeeds, and its
     * purses are looked up with b.bolsa.
     */
    private ServidorDDDedo.Tienda tienda;
    /**
     * Shortcut to servidor.billeteras; the tests seed its accounts and assert its balances.
     */
    private Billeteras b;
    /** Titles of DialogRtaServicios for a success and an error, as respuesta() prefixes them. */
    private String EXITO, ERROR;

    /**
     * Logs in through the real login screen, then waits until the server holds a token for the
     * shop and the latest dialog has closed. Every test relies on this session.
     */
    @Before
    public void tiendaConSesion() throws InterruptedException {
        tienda = servidor.registrarTienda(CEL, "1234", "Rosa");
        b = servidor.billeteras;
        // Read from string resources so the expected prefixes follow the app's texts. For example,
        // EXITO + "Recarga ..." must equal the "title: text" string built by respuesta.
        EXITO = app.getString(R.string.titulo_dia_senor_aliado) + ": ";
        ERROR = app.getString(R.string.titulo_salio_mal) + ": ";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        escribir(login, R.id.campo_celular, CEL);
        escribir(login, R.id.campo_pin_login, "1234");
        login.findViewById(R.id.btn_login).performClick();
        esperar(() -> tienda.token != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The Singleton lives as long as the process: a flag left by the games menu would steer the scanner of a later test. */
    @After
    public void singletonNuevo() {
        // Puts a newly constructed Singleton into the private static INSTANCE by reflection. This
        // depends on that field name and on a no-argument constructor.
        ReflectionHelpers.setStaticField(Singleton.class, "INSTANCE", ReflectionHelpers.callConstructor(Singleton.class));
    }

    private static void escribir(Activity a, int id, String texto) {
        ((EditText) a.findViewById(id)).setText(texto);
    }

    private static String texto(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the dialog it opens. */
    private Dialog tocar(View v) {
        // Clearing first makes getLatestDialog return null when the tap opens no dialog, which the
        // tests assert for rejected input.
        ShadowDialog.reset();
        v.performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view and waits for the service's answer: "title: text" of DialogRtaServicios. */
    private String respuesta(View v) throws InterruptedException {
        ShadowDialog.reset();
        v.performClick();
        // Waits for a DialogRtaServicios specifically, not any dialog, so an intermediate dialog
        // cannot end the wait early.
        esperar(() -> ShadowDialog.getLatestDialog() instanceof DialogRtaServicios);
        Dialog d = ShadowDialog.getLatestDialog();
        return texto(d, R.id.textTitulo) + ": " + texto(d, R.id.textDescripcion);
    }

    private Activity item(Activity a, int recycler, int posicion) throws InterruptedException {
        RecyclerView r = a.findViewById(recycler);
        // A zero measure plus a fixed 1000x2000 layout makes the RecyclerView bind its rows.
        // Otherwise findViewHolderForAdapterPosition returns null for a position that was never
        // laid out.
        r.measure(0, 0);
        r.layout(0, 0, 1000, 2000);
        r.findViewHolderForAdapterPosition(posicion).itemView.performClick();
        return siguiente(a);
    }


    @Test
    public void nequiRecargaDesdeElMenu() throws Exception {
        Billeteras.Cuenta linea = b.abrir(b.nequi, "3109876543", "80123", 1000);
        MenuNequiActivity menu = Robolectric.buildActivity(MenuNequiActivity.class).setup().get();
        menu.findViewById(R.id.layoutRetiroNequi).performClick();
        // The withdrawal tile is checked only for the activity it starts; the top-up tile is then
        // followed into its screen.
        assertEquals(RetiroNequiActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.layoutRecargaNequi).performClick();
        Activity recarga = siguiente(menu);

        escribir(recarga, R.id.editValorRecargaNequi, "20000");
        escribir(recarga, R.id.editNumeroCelularNequi, "3000000000");
        Dialog confirmar = tocar(recarga.findViewById(R.id.btnContinuarRecargaNequi));
        // The amount is shown with a dot as thousands separator, and the line number is on a new
        // row.
        assertEquals("Recargar 20.000 a \n3000000000", texto(confirmar, R.id.textDescripcion));
        // A line with no Nequi account gets an error dialog and its balance is untouched.
        assertEquals(ERROR + "La linea 3000000000 no tiene cuenta Nequi", respuesta(confirmar.findViewById(R.id.confirmar_recarga)));

        escribir(recarga, R.id.editNumeroCelularNequi, "3109876543");
        confirmar = tocar(recarga.findViewById(R.id.btnContinuarRecargaNequi));
        assertEquals(EXITO + "Recarga Nequi de $20000 a la linea 3109876543", respuesta(confirmar.findViewById(R.id.confirmar_recarga)));
        assertEquals(21000, linea.saldo);
        // The sales-purse figures across these tests fit a purse starting at 300000: 300000 −
        // 20000 = 280000 here.
        assertEquals(280000, b.bolsa(tienda, "venta").saldo);
    }

    @Test
    public void nequiRetiroConToken() throws Exception {
        Billeteras.Cuenta linea = b.abrir(b.nequi, "3109876543", "80123", 50000);
        String token = b.emitirClave(linea);
        Activity retiro = Robolectric.buildActivity(RetiroNequiActivity.class).setup().get();
        escribir(retiro, R.id.editValorRetiroNequi, "30000");
        escribir(retiro, R.id.editNumeroCelularNequi, "3109876543");
        // Picks a token that cannot equal the issued one: 000000, or 111111 when the issued token
        // is itself 000000.
        escribir(retiro, R.id.editTokenNequi, token.equals("000000") ? "111111" : "000000");
        assertEquals(ERROR + "Clave no valida", respuesta(retiro.findViewById(R.id.btnContinuarRetiroNequi)));
        assertEquals(50000, linea.saldo);

        escribir(retiro, R.id.editTokenNequi, token);
        assertEquals(EXITO + "Retiro Nequi de $30000 de la linea 3109876543", respuesta(retiro.findViewById(R.id.btnContinuarRetiroNequi)));
        // The line goes from 50000 − 30000 = 20000, and the shop's purse goes from 300000 + 30000
        // = 330000.
        assertEquals(20000, linea.saldo);
        assertEquals(330000, b.bolsa(tienda, "venta").saldo);
        // Repeating the same token is refused, so an issued key serves for one withdrawal only.
        assertEquals(ERROR + "Clave no valida", respuesta(retiro.findViewById(R.id.btnContinuarRetiroNequi)));
    }

    @Test
    public void nequiSolicitudDePagoMuestraSuCodigoQR() throws Exception {
        b.abrir(b.nequi, "3109876543", "80123", 0);
        PagoNequiActivity pago = Robolectric.buildActivity(PagoNequiActivity.class).setup().get();
        escribir(pago, R.id.editValorPagoNequi, "15000");
        escribir(pago, R.id.editNumeroCelularNequi, "3109876543");
        Dialog confirmar = tocar(pago.findViewById(R.id.btnContinuarPagoNequi));
        assertEquals("Pagar 15.000 desde \n3109876543", texto(confirmar, R.id.textDescripcion));
        assertEquals(EXITO + "Solicitud de pago de $15000 enviada a la linea 3109876543", respuesta(confirmar.findViewById(R.id.confirmar_recarga)));
        // Exactly one payment request is stored, as "phone:amount", keyed by the code the QR image
        // must encode.
        assertEquals(1, b.pagosNequi.size());
        assertEquals("3109876543:15000", b.pagosNequi.values().iterator().next());
        assertEquals(b.pagosNequi.keySet().iterator().next(), leerQR(pago.findViewById(R.id.imageViewQR)));

        escribir(pago, R.id.editNumeroCelularNequi, "3000000000");
        confirmar = tocar(pago.findViewById(R.id.btnContinuarPagoNequi));
        assertEquals(ERROR + "La linea 3000000000 no tiene cuenta Nequi", respuesta(confirmar.findViewById(R.id.confirmar_recarga)));
    }

    @Test
    public void numeroDigitadoComoCodigoQR() throws Exception {
        ConsultarPagoNequiActivity consulta = Robolectric.buildActivity(ConsultarPagoNequiActivity.class).setup().get();
        ImageView qr = consulta.findViewById(R.id.imageViewQR);
        // A value containing a letter is refused with a toast and no QR is drawn; a digits-only
        // value is then encoded unchanged.
        escribir(consulta, R.id.editNumeroCodigoQR, "12A45");
        consulta.findViewById(R.id.btnContinuarConsultarPagoNequi).performClick();
        assertEquals("Este campo debe llenarse con un valor númerico", ShadowToast.getTextOfLatestToast());
        assertNull(qr.getDrawable());
        escribir(consulta, R.id.editNumeroCodigoQR, "4455667788");
        consulta.findViewById(R.id.btnContinuarConsultarPagoNequi).performClick();
        assertEquals("4455667788", leerQR(qr));
    }

    /** The text of the QR code the image shows. */
    private static String leerQR(ImageView imagen) throws Exception {
        // Copies the ARGB pixels into an int array for ZXing's RGBLuminanceSource. The cast
        // requires a BitmapDrawable, and QRCodeReader throws NotFoundException when no code is
        // found.
        Bitmap qr = ((BitmapDrawable) imagen.getDrawable()).getBitmap();
        int[] pixeles = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixeles, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixeles)))).getText();
    }

    @Test
    public void powwiConsignacionYRetiroConOtp() throws Exception {
        // The wallet holds 10000; a 40000 deposit makes 50000, and a 5000 withdrawal then leaves
        // 45000.
        Billeteras.Cuenta monedero = b.abrir(b.powwi, "3157654321", "52111", 10000);
        ActivityMonederoPowwi menu = Robolectric.buildActivity(ActivityMonederoPowwi.class).setup().get();
        menu.findViewById(R.id.layoutRecargaPowwi).performClick();
        Activity consignacion = siguiente(menu);
        escribir(consignacion, R.id.editValorConsignaPowwi, "40000");
        escribir(consignacion, R.id.editIdentificacionPowwi, "52111");
        escribir(consignacion, R.id.editCelularConsignaPowwi, "3157654321");
        Dialog confirmar = tocar(consignacion.findViewById(R.id.btnContinuarConsignaPowwi));
        assertEquals(EXITO + "Consignacion Powwi de $40000 al celular 3157654321", respuesta(confirmar.findViewById(R.id.confirmar_recarga)));
        assertEquals(50000, monedero.saldo);

        menu.findViewById(R.id.layoutRetiroPowwi).performClick();
        Activity retiro = siguiente(menu);
        // The OTP is issued only after the withdrawal screen is open. Appending "1" gives a code
        // one digit longer, which cannot match.
        String otp = b.emitirClave(monedero);
        escribir(retiro, R.id.editValorRetiraPowwi, "5000");
        escribir(retiro, R.id.editIdentificacionPowwi, "52111");
        escribir(retiro, R.id.editOtpPowwi, otp + "1");
        escribir(retiro, R.id.editCelularRetiroPowwi, "3157654321");
        confirmar = tocar(retiro.findViewById(R.id.btnContinuarRetiroPowwi));
        assertEquals(ERROR + "Clave no valida", respuesta(confirmar.findViewById(R.id.confirmar_recarga)));
        escribir(retiro, R.id.editOtpPowwi, otp);
        confirmar = tocar(retiro.findViewById(R.id.btnContinuarRetiroPowwi));
        assertEquals(EXITO + "Retiro Powwi de $5000 del celular 3157654321", respuesta(confirmar.findViewById(R.id.confirmar_recarga)));
        assertEquals(45000, monedero.saldo);
        // Sales purse: 300000 − 40000 + 5000 = 265000.
        assertEquals(265000, b.bolsa(tienda, "venta").saldo);
    }

    @Test
    public void tpagaRecargaConOtp() throws Exception {
        Billeteras.Cuenta billetera = b.abrir(b.tpaga, "3201112233", "1010", 0);
        String otp = b.emitirClave(billetera);
        Activity tpaga = Robolectric.buildActivity(ActivityTpagaBilletera.class).setup().get();
        escribir(tpaga, R.id.edtOtp, otp);
        // Nine digits, one short of a ten-digit line, so no dialog opens and the
        // valida_numero_celular toast appears.
        escribir(tpaga, R.id.edtNumCelular, "320111223");
        escribir(tpaga, R.id.edtVlrRecarga, "10000");
        assertNull(tocar(tpaga.findViewById(R.id.btnContinuarRecarga)));
        assertEquals(tpaga.getString(R.string.valida_numero_celular), ShadowToast.getTextOfLatestToast());

        escribir(tpaga, R.id.edtNumCelular, "3201112233");
        Dialog confirmar = tocar(tpaga.findViewById(R.id.btnContinuarRecarga));
        assertEquals(tpaga.getString(R.string.descripcion_transaccion), texto(confirmar, R.id.textDescripcion));
        assertEquals(EXITO + "Recarga Tpaga de $10000 al celular 3201112233", respuesta(confirmar.findViewById(R.id.confirmar_recarga)));
        assertEquals(10000, billetera.saldo);
    }

    @Test
    public void padrinoTransfiereSaldoConSuPin() throws Exception {
        // A second shop receives the transfer. The sender confirms with its own PIN 1234 from
        // tiendaConSesion, so 4321 is refused first.
        ServidorDDDedo.Tienda ahijada = servidor.registrarTienda("3005550000", "9999", "Luz");
        ActivityTransferenciasPadrino transferencia = Robolectric.buildActivity(ActivityTransferenciasPadrino.class).setup().get();
        escribir(transferencia, R.id.editNumero, "3005550000");
        escribir(transferencia, R.id.editValorRecarga, "70000");
        Dialog pin = tocar(transferencia.findViewById(R.id.btnContinuarRecarga));
        assertTrue(pin instanceof DialogPinPadrino);
        ((EditText) pin.findViewById(R.id.editPasswordPin)).setText("4321");
        pin.findViewById(R.id.txtDialogAceptarPin).performClick();
        // The wait excludes ProgressDialog because it extends AlertDialog and would otherwise
        // satisfy the condition too early.
        esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("PIN incorrecto", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Clears the recorded alert so the next wait only sees the alert from the second attempt.
        ShadowAlertDialog.reset();
        pin = tocar(transferencia.findViewById(R.id.btnContinuarRecarga));
        ((EditText) pin.findViewById(R.id.editPasswordPin)).setText("1234");
        pin.findViewById(R.id.txtDialogAceptarPin).performClick();
        esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog alerta = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Transferencia de $70000 a la tienda 3005550000", shadowOf(alerta).getMessage().toString());
        // Sender 200000 − 70000 = 130000 and receiver 200000 + 70000 = 270000, both fitting
        // transfer purses that start at 200000.
        assertEquals(130000, b.bolsa(tienda, "transferencia").saldo);
        assertEquals(270000, b.bolsa(ahijada, "transferencia").saldo);
        alerta.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive button, so the activity is already finishing when
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(transferencia.isFinishing());
    }

    @Test
    public void devolverGiroConMotivo() throws Exception {
        // Seeds money order 77 worth 100000 straight into the server's map; the intent extras only
        // carry the display strings.
        Billeteras.Giro giro = new Billeteras.Giro();
        giro.valor = 100000;
        b.giros.put("77", giro);
        Intent intent = new Intent(app, ActivityMotivosDevolverGiro.class).putExtra("id_giro", "77").putExtra("valor", "100.000")
                .putExtra("valorTotal", "105.000").putExtra("cedula", "1020").putExtra("numero_celular", "3112223344");
        ActivityMotivosDevolverGiro devolver = Robolectric.buildActivity(ActivityMotivosDevolverGiro.class, intent).setup().get();
        Spinner motivos = devolver.findViewById(R.id.spinneMotivosr);
        esperar(() -> motivos.getAdapter() != null);
        // Ten reasons are offered. Spinner position 8 is sent as motivoDevolucion "9", one above
        // the index.
        assertEquals(10, motivos.getAdapter().getCount());
        assertEquals("El beneficiario no lo reclama", motivos.getAdapter().getItem(8));
        motivos.setSelection(8);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Dialog confirmar = tocar(devolver.findViewById(R.id.txtBtnContinuarMotivosDevolucion));
        assertTrue(texto(confirmar, R.id.txtContenidoDialogReusable).startsWith("Usted esta devolviendo un giro por \n$100.000 al número de cedula\n1020"));
        // Cleared before accepting so the wait below can only end on the result dialog.
        ShadowDialog.reset();
        confirmar.findViewById(R.id.txtBtnAceptarDialogReusable).performClick();
        esperar(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Devolución exitosa", texto(ShadowDialog.getLatestDialog(), R.id.txtTituloDialogReusable));
        assertEquals("9", giro.motivoDevolucion);

        // Repeating the return of the same order gives "Devolución fallida", so an order cannot be
        // returned twice.
        confirmar = tocar(devolver.findViewById(R.id.txtBtnContinuarMotivosDevolucion));
        ShadowDialog.reset();
        confirmar.findViewById(R.id.txtBtnAceptarDialogReusable).performClick();
        esperar(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Devolución fallida", texto(ShadowDialog.getLatestDialog(), R.id.txtTituloDialogReusable));
        assertEquals("El giro ya fue devuelto", texto(ShadowDialog.getLatestDialog(), R.id.txtContenidoDialogReusable));
    }

    @Test
    public void juegosDeAzarAbrenSusMenus() throws Exception {
        Activity juegos = Robolectric.buildActivity(Activity_JuegosAzar.class).setup().get();
        // Positions 0 and 1 of the games list open Mi Jugada and W Play. W Play's three entries
        // then open top-up, payment and registration.
        Activity miJugada = item(juegos, R.id.recyclerJuegosAzar, 0);
        assertTrue(miJugada instanceof Activity_MiJugada);
        Activity wplay = item(juegos, R.id.recyclerJuegosAzar, 1);
        assertTrue(wplay instanceof ActivityWPlay);
        assertTrue(item(wplay, R.id.recyclerWplay, 0) instanceof ActivityRecargaWPlay);
        assertTrue(item(wplay, R.id.recyclerWplay, 1) instanceof ActivityPagoWPlay);
        assertTrue(item(wplay, R.id.recyclerWplay, 2) instanceof ActivityRegistroWplay);

        RecyclerView r = miJugada.findViewById(R.id.recyclerMJ);
        r.measure(0, 0);
        r.layout(0, 0, 1000, 2000);
        // The first Mi Jugada entry opens the scanner and leaves registro_mijugada in the
        // Singleton. singletonNuevo clears that flag after the test.
        r.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ActivityCapture.class.getName(), shadowOf(miJugada).getNextStartedActivity().getComponent().getClassName());
        assertEquals("registro_mijugada", Singleton.getInstance().getVieneGirosDddedo());
        assertTrue(item(miJugada, R.id.recyclerMJ, 1) instanceof ActivityRetiroMiJugada);
        assertTrue(item(miJugada, R.id.recyclerMJ, 2) instanceof ActivityAsignarCupoPolla);
        assertTrue(item(miJugada, R.id.recyclerMJ, 3) instanceof ActivityRecargaMiJugada);
    }

    @Test
    public void wplayRecargaRegistraAlJugadorQueNoExiste() throws Exception {
        Activity menu = Robolectric.buildActivity(ActivityWPlay.class).setup().get();
        Activity recarga = item(menu, R.id.recyclerWplay, 0);
        escribir(recarga, R.id.edtNumIdentificacion, "1030");
        escribir(recarga, R.id.edtlinea, "3014445566");
        escribir(recarga, R.id.edtVlrRecarga, "8000");
        // Player 1030 does not exist yet, so confirming the top-up offers registration. Accepting
        // that offer opens ActivityRegistroWplay.
        Dialog confirmar = tocar(recarga.findViewById(R.id.btnContinuarRecarga));
        ShadowDialog.reset();
        confirmar.findViewById(R.id.confirmar_recarga).performClick();
        esperar(() -> ShadowDialog.getLatestDialog() instanceof DialogConfirmarRegistroWplay);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmar_recarga).performClick();
        Activity registro = siguiente(recarga);
        assertTrue(registro instanceof ActivityRegistroWplay);

        escribir(registro, R.id.edtNumIdentif, "1030");
        escribir(registro, R.id.edtPrimerNombre, "Ana");
        escribir(registro, R.id.edtPrimerApellido, "Diaz");
        escribir(registro, R.id.edtCorreoElect, "ana@correo");
        escribir(registro, R.id.edtNumCelular, "3014445566");
        assertNull(tocar(registro.findViewById(R.id.btnContinuar)));
        assertTrue(ShadowToast.showedToast(registro.getString(R.string.correo_errado)));
        escribir(registro, R.id.edtCorreoElect, "ana@correo.co");
        confirmar = tocar(registro.findViewById(R.id.btnContinuar));
        assertEquals(EXITO + "Jugador Ana Diaz registrado en W Play", respuesta(confirmar.findViewById(R.id.confirmar_recarga)));
        // Registering the same ID a second time is refused.
        confirmar = tocar(registro.findViewById(R.id.btnContinuar));
        assertEquals(ERROR + "La cedula 1030 ya esta registrada en W Play", respuesta(confirmar.findViewById(R.id.confirmar_recarga)));

        // With the player now registered, the same top-up screen succeeds and credits 8000.
        confirmar = tocar(recarga.findViewById(R.id.btnContinuarRecarga));
        assertEquals(EXITO + "Recarga W Play de $8000 al jugador 1030", respuesta(confirmar.findViewById(R.id.confirmar_recarga)));
        assertEquals(8000, b.wplay.get("1030").saldo);
    }

    @Test
    public void wplayPagoConCodigo() throws Exception {
        Billeteras.Cuenta jugador = b.abrir(b.wplay, "1030", "1030", 60000);
        // Requests a 25000 withdrawal code. Paying with it leaves 60000 − 25000 = 35000 for the
        // player and 300000 + 25000 = 325000 in the sales purse.
        String codigo = b.pedirRetiro(jugador, 25000);
        Activity menu = Robolectric.buildActivity(ActivityWPlay.class).setup().get();
        Activity pago = item(menu, R.id.recyclerWplay, 1);
        escribir(pago, R.id.edtNumIdentificacion, "1030");
        // Same trick as for Nequi: a code that cannot equal the issued one.
        escribir(pago, R.id.edtCodigo, "999999".equals(codigo) ? "111111" : "999999");
        escribir(pago, R.id.edtNumDocumento, "1030");
        escribir(pago, R.id.edtLinea, "3014445566");
        Dialog confirmar = tocar(pago.findViewById(R.id.btnContinuarRecarga));
        assertEquals(ERROR + "Clave no valida", respuesta(confirmar.findViewById(R.id.confirmar_recarga)));
        escribir(pago, R.id.edtCodigo, codigo);
        confirmar = tocar(pago.findViewById(R.id.btnContinuarRecarga));
        assertEquals(EXITO + "Pague $25000 al jugador 1030", respuesta(confirmar.findViewById(R.id.confirmar_recarga)));
        assertEquals(35000, jugador.saldo);
        assertEquals(325000, b.bolsa(tienda, "venta").saldo);
    }

    @Test
    public void miJugadaRegistroConElDocumentoLeido() throws Exception {
        // Document fields are placed in the Singleton before the activity starts, and the form
        // must show them.
        Singleton s = Singleton.getInstance();
        s.setNumCedula("1040");
        s.setStrNombre("Juan");
        s.setStrApellidoUno("Rios");
        s.setStreApellidoDos("Mora");
        ActivityRegistroMiJugada registro = Robolectric.buildActivity(ActivityRegistroMiJugada.class).setup().get();
        Spinner deptos = registro.findViewById(R.id.spinDepartamentoExp);
        // The department spinner fills asynchronously; three entries are expected.
        esperar(() -> deptos.getAdapter().getCount() == 3);
        assertEquals("1040", ((EditText) registro.findViewById(R.id.edtNumIdentif)).getText().toString());
        assertEquals("Rios", ((EditText) registro.findViewById(R.id.edtPrimerApellido)).getText().toString());

        // The terms link must start a view intent whose data ends in .pdf.
        registro.findViewById(R.id.textTerminos).performClick();
        Intent pdf = shadowOf(registro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertTrue(pdf.getDataString().endsWith(".pdf"));

        // A department changed after its cities came.
        Spinner ciudades = registro.findViewById(R.id.spinCiudadExp);
        deptos.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        esperar(() -> ciudades.getAdapter().getCount() == 1);
        deptos.setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        esperar(() -> ciudades.getAdapter().getCount() == 2);
        ciudades.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        escribir(registro, R.id.edtFechaExp, "2010-05-04");
        escribir(registro, R.id.edtFechaNac, "1990-01-02");
        escribir(registro, R.id.edtCorreoElect, "juan@correo.co");
        // Every field is filled except the terms checkbox, so no dialog opens and the
        // completar_campos_continuar toast appears.
        assertNull(tocar(registro.findViewById(R.id.btnContinuar)));
        assertEquals(registro.getString(R.string.completar_campos_continuar), ShadowToast.getTextOfLatestToast());

        registro.findViewById(R.id.checkTerminos).performClick();
        Dialog confirmar = tocar(registro.findViewById(R.id.btnContinuar));
        assertEquals("¿Desea registrar al usuario 1040?", texto(confirmar, R.id.textDescripcion));
        String rta = respuesta(confirmar.findViewById(R.id.confirmar_recarga));
        // The account number is assigned by the server, so it is read from the first Mi Jugada
        // account instead of being fixed.
        Billeteras.Cuenta jugador = b.mijugada.values().iterator().next();
        assertEquals(EXITO + "Jugador registrado en Mi Jugada con la cuenta " + jugador.numero, rta);
        assertEquals("1040", jugador.identificacion);
    }

    @Test
    public void miJugadaRecargaYRetiroEnDosPasos() throws Exception {
        Billeteras.Cuenta jugador = b.abrir(b.mijugada, "2000001", "1040", 0);
        Activity recarga = Robolectric.buildActivity(ActivityRecargaMiJugada.class).setup().get();
        escribir(recarga, R.id.edtNumUsuario, "2000001");
        escribir(recarga, R.id.edtNumCelular, "3014445566");
        escribir(recarga, R.id.edtVlrRecarga, "30000");
        Dialog confirmar = tocar(recarga.findViewById(R.id.btnContinuarRecarga));
        assertEquals(EXITO + "Recarga Mi Jugada de $30000 a la cuenta 2000001", respuesta(confirmar.findViewById(R.id.confirmar_recarga)));
        assertEquals(30000, jugador.saldo);

        // Withdrawal takes two steps: the code is checked first, then confirming in that dialog
        // pays out.
        String codigo = b.pedirRetiro(jugador, 12000);
        Activity retiro = Robolectric.buildActivity(ActivityRetiroMiJugada.class).setup().get();
        escribir(retiro, R.id.edtNumUsuario, "2000001");
        // "ABC" is not a valid code, so the check dialog shows its error row instead of the
        // amount.
        escribir(retiro, R.id.edtCodigo, "ABC");
        escribir(retiro, R.id.edtNumCelular, "3014445566");
        Dialog dialogo = esperarRetiro(retiro);
        assertEquals(View.VISIBLE, dialogo.findViewById(R.id.lyMsgError).getVisibility());
        assertEquals("El codigo de retiro no es valido", texto(dialogo, R.id.textDescripcionError));

        escribir(retiro, R.id.edtCodigo, codigo);
        dialogo = esperarRetiro(retiro);
        assertEquals("¿Pagar $12000 de la cuenta 2000001?", texto(dialogo, R.id.textDescripcion));
        ShadowDialog.reset();
        dialogo.findViewById(R.id.confirmar).performClick();
        esperar(() -> ShadowDialog.getLatestDialog() instanceof DialogConfirmarRetiroMiJugada);
        dialogo = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialogo.findViewById(R.id.recarga_exitosa_lyt).getVisibility());
        assertEquals("Retiro de $12000 pagado de la cuenta 2000001", texto(dialogo, R.id.text_exito));
        // 30000 − 12000 = 18000.
        assertEquals(18000, jugador.saldo);
    }

    /**
     * Clears the dialogs, taps continue, and returns the dialog that answers the code check.
     */
    private Dialog esperarRetiro(Activity retiro) throws InterruptedException {
        ShadowDialog.reset();
        retiro.findViewById(R.id.btnContinuarRetiro).performClick();
        esperar(() -> ShadowDialog.getLatestDialog() instanceof DialogConfirmarRetiroMiJugada);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void miJugadaAsignaCupoDePolla() throws Exception {
        Billeteras.Cuenta jugador = b.abrir(b.mijugada, "2000001", "1040", 0);
        Activity cupo = Robolectric.buildActivity(ActivityAsignarCupoPolla.class).setup().get();
        escribir(cupo, R.id.edtNumUsuario, "2000001");
        escribir(cupo, R.id.edtNumCelular, "3014445566");
        Dialog confirmar = tocar(cupo.findViewById(R.id.btnContinuar));
        assertEquals(cupo.getString(R.string.conf_transaccion), texto(confirmar, R.id.textDescripcion));
        assertEquals(EXITO + "Cupo de la polla asignado a la cuenta 2000001", respuesta(confirmar.findViewById(R.id.confirmar_recarga)));
        // The account is flagged with a polla slot, and a second request for the same account is
        // refused.
        assertTrue(jugador.cupoPolla);
        confirmar = tocar(cupo.findViewById(R.id.btnContinuar));
        assertEquals(ERROR + "La cuenta ya tiene cupo en la polla", respuesta(confirmar.findViewById(R.id.confirmar_recarga)));
    }

    @Test
    @Config(shadows = UbicacionDispositivo.class)
    public void puntosDePagoCercaDelDispositivo() throws Exception {
        // One point is about 100 m from the device location set below, the other is in another
        // city. Only the first must reach the cluster manager.
        b.puntos.add(new Billeteras.Punto(4.6490, -74.0620, "Punto Chapinero"));
        b.puntos.add(new Billeteras.Punto(6.2442, -75.5812, "Punto Medellin"));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MapaEfectyActivity mapa = Robolectric.buildActivity(MapaEfectyActivity.class).setup().get();

        // The map's part a device would give: a GoogleMap whose camera moves are recorded.
        List<Object> camara = new ArrayList<>();
        // The camera-update factory gets a proxy delegate that returns each call's argument list
        // wrapped, so every camera update carries its arguments as a plain List.
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ICameraUpdateFactoryDelegate.class}, (p, m, args) -> ObjectWrapper.wrap(Arrays.asList(args))));
        // The map delegate proxy records each moveCamera argument list and reports a fixed camera
        // position. Boolean methods answer false and all others answer null.
        mapa.onMapReady(new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IGoogleMapDelegate.class}, (p, m, args) -> {
                    if (m.getName().equals("moveCamera")) camara.add(ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                    if (m.getName().equals("getCameraPosition")) return new CameraPosition(new LatLng(4.65, -74.06), 15, 0, 0);
                    return m.getReturnType() == boolean.class ? (Object) false : null;
                })));
        // The activity's private mClusterManager is read by reflection to see which points were
        // added.
        ClusterManager<?> grupos = (ClusterManager<?>) ReflectionHelpers.getField(mapa, "mClusterManager");

        Location aqui = new Location("fused");
        aqui.setLatitude(4.6486);
        aqui.setLongitude(-74.0628);
        // Delivers the device location through the callback captured by UbicacionDispositivo.
        UbicacionDispositivo.callback.onLocationResult(LocationResult.create(Collections.singletonList(aqui)));
        // Two camera moves are expected; the second must be the device position with zoom 15.
        esperar(() -> camara.size() == 2);
        assertEquals(1, grupos.getAlgorithm().getItems().size());
        assertEquals("Punto Chapinero", ((DatosMapa) grupos.getAlgorithm().getItems().iterator().next()).getSnippet());
        assertEquals(Arrays.asList(new LatLng(4.6486, -74.0628), 15f), camara.get(1));
    }

    @Test
    public void respuestaExitosaVuelveAlInicioYSesionVencidaAlLogin() throws Exception {
        b.abrir(b.mijugada, "2000001", "1040", 0);
        Activity recarga = Robolectric.buildActivity(ActivityRecargaMiJugada.class).setup().get();
        escribir(recarga, R.id.edtNumUsuario, "2000001");
        escribir(recarga, R.id.edtNumCelular, "3014445566");
        escribir(recarga, R.id.edtVlrRecarga, "1000");
        Dialog confirmar = tocar(recarga.findViewById(R.id.btnContinuarRecarga));
        respuesta(confirmar.findViewById(R.id.confirmar_recarga));
        // Tapping OK on a success answer starts new_HomeActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.textOK).performClick();
        assertEquals(new_HomeActivity.class.getName(), shadowOf(recarga).getNextStartedActivity().getComponent().getClassName());

        // Changing the shop's token on the server makes the next request fail with "Sesion no
        // valida", and OK then starts LoginActivity.
        tienda.token = "vencido";
        confirmar = tocar(recarga.findViewById(R.id.btnContinuarRecarga));
        assertEquals(ERROR + "Sesion no valida", respuesta(confirmar.findViewById(R.id.confirmar_recarga)));
        ShadowDialog.getLatestDialog().findViewById(R.id.textOK).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(recarga).getNextStartedActivity().getComponent().getClassName());
    }
}
