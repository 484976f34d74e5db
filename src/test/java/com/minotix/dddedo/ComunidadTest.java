/*
 * Drives the community screens end to end against the in-process servidor. Each test seeds
 * servidor.comunidad with cash limits, agents, cities, surveys, challenges or affiliations, clicks
 * through real activities, then checks what the screens show and what servidor.comunidad recorded.
 * prepararTienda first registers the store line and stores it as the logged-in number, so every
 * request carries CEL. Cash requests share pedir, which walks from the terms screen to the
 * delivery choice; the request is sent only when the help screen is paused and resumed, which is
 * why tests call pause().resume() before textoDialogo. Tests that must control when background
 * answers land queue the AsyncTask work and drain it with responder.
 */
package com.minotix.dddedo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.minotix.dddedo.activities.ActivityBancoRecargado;
import com.minotix.dddedo.activities.ActivityCanalSeguros;
import com.minotix.dddedo.activities.ActivityCompadreRecargado;
import com.minotix.dddedo.activities.ActivityEncuestas;
import com.minotix.dddedo.activities.ActivityVerEncuestas;
import com.minotix.dddedo.activities.ActivityTerminos;
import com.minotix.dddedo.activities.ActivityVoyCompadreRecargado;
import com.minotix.dddedo.activities.MapaCompadreActivity;
import com.minotix.dddedo.activities.MiCompadreLePreguntaActivity;
import com.minotix.dddedo.activities.MiCompadreLoAyudaActivity;
import com.minotix.dddedo.activities.MiCompadreLoDesafiaActivity;
import com.minotix.dddedo.activities.PlanExequialActivity;
import com.minotix.dddedo.activities.PlanExequialDetalleActivity;
import com.minotix.dddedo.activities.SegurosActivity;
import com.minotix.dddedo.activities.HomeActivity;
import com.minotix.dddedo.activities.WebEncuestaActivity;
import com.minotix.dddedo.activities.new_HomeActivity;
import com.minotix.dddedo.dialogos.DialogRtaEncuestas;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.vo.MiCompadreDesafiaNuevo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import servidor.Comunidad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Community jobs: the cash request and its three ways of delivery, from the terms screen.
 */
public class ComunidadTest extends PruebaApp {

    /**
     * Store line used to register the store and as the key into servidor.comunidad's per-line maps
     * (cupos, puntos, fotos).
     */
    private static final String CEL = "3001234567";

    @Before
    public void prepararTienda() {
        // The store must exist before any screen asks the server about CEL.
        servidor.registrarTienda(CEL, "1234", "Rosa");
        // Screens read the login number from preferences, so every request below is made for CEL.
        SharedPreferencesDDDEDO.setNumeroCelularLogin(app, CEL);
        // Screens that keep the Singleton in a static field get the test's new one, as in a new process.
        for (Class<?> c : new Class<?>[]{PlanExequialActivity.class, PlanExequialDetalleActivity.class, MiCompadreLePreguntaActivity.class, WebEncuestaActivity.class})
            ReflectionHelpers.setStaticField(c, "single", Singleton.getInstance());
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * is absent.
     */
    private String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for a confirmation dialog other than the given one and returns its text. */
    private String textoDialogo(Dialog anterior) throws InterruptedException {
        // Passing null accepts whatever dialog is showing with a content view. Passing the
        // previous dialog makes the wait skip it, so a test can read a second dialog that replaces
        // the first.
        esperar(() -> ShadowDialog.getLatestDialog() != anterior && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogContenido) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogContenido)).getText().toString();
    }

    /** Accepts the terms, waits for the suggested amount, types the amount and picks a delivery. */
    private ActivityController<MiCompadreLoAyudaActivity> pedir(String valor, int entrega) throws InterruptedException {
        // The terms screen is the entry point; accepting it yields the intent the help screen is
        // then built from.
        ActivityTerminos terminos = Robolectric.buildActivity(ActivityTerminos.class).setup().get();
        terminos.findViewById(R.id.txtTerAceptar).performClick();
        Intent intent = shadowOf(terminos).getNextStartedActivity();
        ActivityController<MiCompadreLoAyudaActivity> ayuda = Robolectric.buildActivity(MiCompadreLoAyudaActivity.class, intent).setup();
        MiCompadreLoAyudaActivity a = ayuda.get();
        // Either the suggested-amount snackbar or a toast ends the wait, so the helper also works
        // when the line has no limit and only a toast appears.
        esperar(() -> a.findViewById(R.id.txtDescripcionSnackBarAyudante) != null || ShadowToast.getTextOfLatestToast() != null);
        ((EditText) a.findViewById(R.id.editValorAyuda)).setText(valor);
        a.findViewById(R.id.btnContinuarAyudaCompadre).performClick();
        // Continuing must open ActivityCompadreRecargado, where the delivery option given by its
        // layout id is clicked.
        Activity recargado = abrir(shadowOf(a).getNextStartedActivity());
        assertEquals(ActivityCompadreRecargado.class, recargado.getClass());
        recargado.findViewById(entrega).performClick();
        // The controller is returned instead of the activity so callers can pause and resume the
        // help screen, which is what sends the request.
        return ayuda;
    }

    /**
     * Drains queued background tasks one at a time, oldest first, advancing the main looper 50 ms
     * before each so the screen handles the previous answer first. A task queued while an answer
     * is handled is picked up on a later pass. The loop ends only when an idle leaves the list
     * empty.
     */
    private void responder(List<Runnable> peticiones) {
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            if (peticiones.isEmpty()) return;
            peticiones.remove(0).run();
        }
    }

    @Test
    public void pideEfectivoConMandadoYVeElCompadreAsignadoEnElMapa() throws Exception {
        // With a limit of 400000, a 200000 request and a 7000 errand cost, the remaining limit
        // traces to 400000 − 200000 − 7000 = 193000, as checked below.
        servidor.comunidad.cupos.put(CEL, 400000);
        // The agent's coordinates are what the map marker and the camera bounds are checked
        // against.
        servidor.comunidad.agregarAsesor("Pedro Gil", "3109998888", "1", 4.65, -74.05);
        ActivityController<MiCompadreLoAyudaActivity> ayuda = pedir("200000", R.id.lnCompadreMandado);
        // Amounts come back with dot thousands separators, e.g. the typed 200000 is shown as
        // 200.000.
        assertEquals("En este momento puedo llevarte hasta $ 400.000", texto(ayuda.get(), R.id.txtDescripcionSnackBarAyudante));
        assertEquals("200.000", texto(ayuda.get(), R.id.editValorAyuda));

        // Resuming shows the errand cost first; accepting it sends the request and brings the
        // success dialog.
        ayuda.pause().resume();
        assertEquals("El costo del mandado es de $ 7.000", textoDialogo(null));
        Dialog costo = ShadowDialog.getLatestDialog();
        // Passing costo makes textoDialogo ignore the cost dialog and read the one that replaces
        // it.
        costo.findViewById(R.id.txtDialogAceptarCerrar).performClick();
        assertEquals("Pedido exitoso id= 1", textoDialogo(costo));

        // The stored request keeps the amount as an int and lists the agents the server assigned,
        // the seeded one first.
        Comunidad.Solicitud s = servidor.comunidad.solicitudes.get(0);
        assertEquals(200000, s.valor);
        assertEquals("Pedro Gil", s.asesores.get(0).nombre);
        assertEquals(193000, (int) servidor.comunidad.cupos.get(CEL));

        // The map screen draws the assigned agent once Play services hands it the map.
        MapaCompadreActivity mapa = (MapaCompadreActivity) abrir(shadowOf(app).getNextStartedActivity());
        List<MarkerOptions> marcadores = new ArrayList<>();
        List<Object> camara = new ArrayList<>();
        // Each factory delegate answers every call by wrapping its first argument. The descriptors
        // and camera updates the screen builds therefore carry their raw input, and a camera
        // update can be unwrapped below.
        BitmapDescriptorFactory.zza(parte(zze.class, (metodo, args) -> ObjectWrapper.wrap(args[0])));
        CameraUpdateFactory.zza(parte(ICameraUpdateFactoryDelegate.class, (metodo, args) -> ObjectWrapper.wrap(args[0])));
        // The map delegate records each MarkerOptions given to addMarker and each unwrapped
        // animateCamera argument. Every other call returns null or, through parte, a primitive
        // default.
        mapa.onMapReady(new GoogleMap(parte(IGoogleMapDelegate.class, (metodo, args) -> {
            if (metodo.equals("addMarker")) {
                marcadores.add((MarkerOptions) args[0]);
                // The returned marker answers getPosition with its options' own position, so code
                // reading the marker sees the agent's coordinates.
                return parte(zzt.class, (m, a) -> m.equals("getPosition") ? ((MarkerOptions) args[0]).getPosition() : null);
            }
            if (metodo.equals("animateCamera")) camara.add(ObjectWrapper.unwrap((IObjectWrapper) args[0]));
            return null;
        })));
        assertEquals("Pedro Gil", marcadores.get(0).getTitle());
        assertEquals("3109998888 ", marcadores.get(0).getSnippet()); // the address needs a device's geocoder
        assertEquals(new LatLng(4.65, -74.05), marcadores.get(0).getPosition());
        // The first camera move must be to bounds that contain the agent's position.
        assertTrue(((LatLngBounds) camara.get(0)).contains(new LatLng(4.65, -74.05)));
        mapa.onBackPressed();
        // Going back from the map also finishes the help screen, so the flow does not return to
        // the request form.
        assertTrue(mapa.isFinishing() && ayuda.get().isFinishing());
    }

    /** A part of Play services' map (an interface of its binder API), answering each call. */
    @SuppressWarnings("unchecked")
    private static <T> T parte(Class<T> tipo, BiFunction<String, Object[], Object> respuesta) {
        // Builds a dynamic proxy for one interface and hands each method name and its arguments to
        // respuesta. A null answer for a primitive return type becomes false for boolean and the
        // int 0 otherwise, since a proxy cannot return null where a primitive is expected.
        return (T) Proxy.newProxyInstance(tipo.getClassLoader(), new Class<?>[]{tipo}, (p, metodo, args) -> {
            Object r = respuesta.apply(metodo.getName(), args);
            return r != null || !metodo.getReturnType().isPrimitive() ? r : metodo.getReturnType() == boolean.class ? false : 0;
        });
    }

    @Test
    public void eligePuntoDeRetiroPorCiudad() throws Exception {
        // Three cities are seeded, but only BOGOTA (one address) and MEDELLIN (two addresses) get
        // addresses; each address maps its id to {city id, text}.
        servidor.comunidad.cupos.put(CEL, 400000);
        servidor.comunidad.ciudades.put("1", "BOGOTA");
        servidor.comunidad.ciudades.put("2", "MEDELLIN");
        servidor.comunidad.ciudades.put("3", "CALI");
        servidor.comunidad.direcciones.put("11", new String[]{"1", "Calle 10 # 5-20"});
        servidor.comunidad.direcciones.put("21", new String[]{"2", "Carrera 50 # 30-10"});
        servidor.comunidad.direcciones.put("22", new String[]{"2", "Avenida 80 # 12-05"});
        ActivityController<MiCompadreLoAyudaActivity> ayuda = pedir("100000", R.id.lnCompadreViene);
        // As on a device, each answer arrives after the screen has drawn its frame.
        List<Runnable> peticiones = new ArrayList<>();
        // Background tasks go into peticiones instead of running, so their answers arrive only
        // when responder drains them.
        ShadowPausedAsyncTask.overrideExecutor(peticiones::add);
        abrir(shadowOf(app).getNextStartedActivity()).onBackPressed(); // leaving the pick-up screen sends nothing
        responder(peticiones);
        // Backing out of the pick-up screen and resuming the help screen must not send a request.
        ayuda.pause().resume();
        responder(peticiones);
        assertTrue(servidor.comunidad.solicitudes.isEmpty());
        // Continuing again reopens the delivery choice, and choosing viene again opens the pick-up
        // screen.
        ayuda.get().findViewById(R.id.btnContinuarAyudaCompadre).performClick();
        abrir(shadowOf(app).getNextStartedActivity()).findViewById(R.id.lnCompadreViene).performClick();
        ActivityVoyCompadreRecargado voy = (ActivityVoyCompadreRecargado) abrir(shadowOf(app).getNextStartedActivity());
        Spinner ciudad = voy.findViewById(R.id.spinnerCiudad), direccion = voy.findViewById(R.id.spinnerDireccion);
        responder(peticiones);
        // Two cities are expected, matching the two seeded cities that have addresses; CALI has
        // none.
        assertEquals(2, ciudad.getCount());
        assertEquals("Calle 10 # 5-20", ((TextView) direccion.getSelectedView()).getText().toString());
        // The $ 3.000 service cost and the 100000 request give 400000 − 100000 − 3000 = 297000 at
        // the end.
        assertEquals("$ 3.000", texto(voy, R.id.txtCostoServicioVoy));
        // Choosing the second city loads its two addresses; choosing the second of those gives
        // address id "22".
        ciudad.setSelection(1);
        responder(peticiones);
        assertEquals(2, direccion.getCount());
        direccion.setSelection(1);
        responder(peticiones);
        voy.findViewById(R.id.btnConfirmarPinCambio).performClick();
        // Confirming closes the pick-up screen; the request is only sent on the next resume of the
        // help screen.
        assertTrue(voy.isFinishing());

        ayuda.pause().resume();
        responder(peticiones);
        assertEquals("Pedido exitoso id= 1", textoDialogo(null));
        Comunidad.Solicitud s = servidor.comunidad.solicitudes.get(0);
        assertEquals("2", s.idCiudad);
        assertEquals("22", s.idDireccion);
        assertEquals(297000, (int) servidor.comunidad.cupos.get(CEL));
    }

    @Test
    public void daLosDatosDeSuCuentaBancaria() throws Exception {
        servidor.comunidad.cupos.put(CEL, 400000);
        // The amount is typed with a dot, and the stored request must hold it parsed as 80000.
        ActivityController<MiCompadreLoAyudaActivity> ayuda = pedir("80.000", R.id.lnCompadreBanco);
        ActivityBancoRecargado banco = (ActivityBancoRecargado) abrir(shadowOf(app).getNextStartedActivity());
        ((EditText) banco.findViewById(R.id.editBanco)).setText("Banco Uno");
        // With only the bank filled in, confirming must show the complete-the-fields toast and
        // keep the screen open.
        banco.findViewById(R.id.btnConfirmarBanco).performClick();
        assertEquals(app.getString(R.string.completar_campos_continuar), ShadowToast.getTextOfLatestToast());
        ((EditText) banco.findViewById(R.id.editCedulaBanco)).setText("52123456");
        ((EditText) banco.findViewById(R.id.editCuentaBanco)).setText("001122334455");
        ((EditText) banco.findViewById(R.id.editTitularBanco)).setText("Rosa Diaz");
        // The savings radio button is what stores tipoCuenta as "Ahorros".
        banco.findViewById(R.id.radioAhorros).performClick();
        banco.findViewById(R.id.btnConfirmarBanco).performClick();
        assertTrue(banco.isFinishing());

        ayuda.pause().resume();
        assertEquals("Pedido exitoso id= 1", textoDialogo(null));
        Comunidad.Solicitud s = servidor.comunidad.solicitudes.get(0);
        assertEquals(80000, s.valor);
        // The bank fields are joined with spaces so one assertion checks that all of them reach
        // the stored request unchanged.
        assertEquals("Banco Uno 52123456 001122334455 Rosa Diaz Ahorros", s.banco + " " + s.cedula + " " + s.cuenta + " " + s.titular + " " + s.tipoCuenta);
    }

    @Test
    public void rechazaUnValorMayorDelQuePermiteElServidorOLaApp() throws Exception {
        // The server limit of 100000 is below the typed 150000, so resuming must show the limit
        // dialog instead of a cost dialog.
        servidor.comunidad.cupos.put(CEL, 100000);
        ActivityController<MiCompadreLoAyudaActivity> ayuda = pedir("150000", R.id.lnCompadreMandado);
        ayuda.pause().resume();
        assertEquals("El valor supera lo que puedes pedir ($ 100000)", textoDialogo(null));
        // The limit dialog has no accept button, so the request cannot go on from it.
        assertEquals(android.view.View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogAceptarCerrar).getVisibility());

        ((EditText) ayuda.get().findViewById(R.id.editValorAyuda)).setText("2000000");
        // 2000000 is outside the app's own 50.000 to 1.000.000 range, so a toast appears and
        // nothing reaches the server.
        ayuda.pause().resume();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Digita un valor valido(entre $ 50.000 y $ 1.000.000"));
        assertTrue(servidor.comunidad.solicitudes.isEmpty());

        servidor.comunidad.cupos.remove(CEL); // a line with no cash to request gets no suggested amount
        // Built with no intent, the help screen still asks for a suggested amount; with no limit
        // for the line it only toasts the consultaValorSugerido text.
        MiCompadreLoAyudaActivity sinCupo = Robolectric.buildActivity(MiCompadreLoAyudaActivity.class).setup().get();
        esperar(() -> app.getString(R.string.consultaValorSugerido).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(sinCupo.findViewById(R.id.txtDescripcionSnackBarAyudante));
    }

    // ---- funeral plan ----

    private void titular(Activity plan, String nombre, String cedula, String correo, String celular, String beneficiarios) {
        ((EditText) plan.findViewById(R.id.editNombreCompleto)).setText(nombre);
        ((EditText) plan.findViewById(R.id.editNumeroCedula)).setText(cedula);
        ((EditText) plan.findViewById(R.id.editCorreoElectronico)).setText(correo);
        ((EditText) plan.findViewById(R.id.editNumeroCelular)).setText(celular);
        ((EditText) plan.findViewById(R.id.editDireccionGirador)).setText("Calle 1 # 2-3");
        ((EditText) plan.findViewById(R.id.editNumeroBeneficiarios)).setText(beneficiarios);
        // Each call refills all six fields, so the invalid-data cases can reuse one screen.
        plan.findViewById(R.id.btnContinuarPlanExequial).performClick();
    }

    private void beneficiario(Activity detalle, int n, String nombre, String edad, String parentesco) {
        // View ids are resolved by name, e.g. n = 2 gives editNombreBeneficiario2,
        // editEdadBeneficiario2 and editParentesco2.
        String[] campos = {"editNombreBeneficiario", "editEdadBeneficiario", "editParentesco"}, valores = {nombre, edad, parentesco};
        for (int i = 0; i < 3; i++)
            ((EditText) detalle.findViewById(app.getResources().getIdentifier(campos[i] + n, "id", app.getPackageName()))).setText(valores[i]);
    }

    /** Fills the holder and two beneficiaries and sends the plan; returns the answer shown. */
    private String afiliar(String cedula) throws InterruptedException {
        // Option "3" goes on the Singleton instance that prepararTienda also put in the plan
        // screens' static field, so those screens see it.
        Singleton.getInstance().setOpcionPlanExequial("3");
        Robolectric.buildActivity(SegurosActivity.class).setup().get().findViewById(R.id.imgexequial).performClick();
        Activity plan = abrir(shadowOf(app).getNextStartedActivity());
        assertEquals("Plan Exequial", texto(plan, R.id.txtTitulo));
        titular(plan, "Ana Ruiz", cedula, "ana@correo.example", "3157654321", "2");
        Activity detalle = abrir(shadowOf(app).getNextStartedActivity());
        // Two beneficiaries show the second beneficiary block and hide the third.
        assertEquals(android.view.View.VISIBLE, detalle.findViewById(R.id.layoutBeneficiario2).getVisibility());
        assertEquals(android.view.View.GONE, detalle.findViewById(R.id.layoutBeneficiario3).getVisibility());
        beneficiario(detalle, 1, "Luis Ruiz", "40", "Esposo");
        // The empty age makes the first submit fail with the complete-the-fields toast; the age is
        // filled in just after.
        beneficiario(detalle, 2, "Eva Ruiz", "", "Hija");
        detalle.findViewById(R.id.btnContinuarDetallePlanExequial).performClick();
        assertEquals(app.getString(R.string.completar_campos_continuar), ShadowToast.getTextOfLatestToast());
        ((EditText) detalle.findViewById(R.id.editEdadBeneficiario2)).setText("12");
        // Keeping the current dialog makes textoDialogo wait for the answer dialog and not an
        // older one.
        Dialog anterior = ShadowDialog.getLatestDialog();
        detalle.findViewById(R.id.btnContinuarDetallePlanExequial).performClick();
        String respuesta = textoDialogo(anterior);
        // The answer dialog's closing control must read ACEPTAR.
        assertEquals("ACEPTAR", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogCancelCerrar)).getText().toString());
        return respuesta;
    }

    @Test
    public void afiliaAlPlanExequialConSusBeneficiarios() throws Exception {
        // 5001 is the affiliation id the servidor gives the first affiliate.
        assertEquals("Afiliacion 5001 registrada para Ana Ruiz con 2 beneficiarios", afiliar("52123456"));
        Comunidad.Afiliado a = servidor.comunidad.afiliados.get(0);
        // The affiliate keeps the holder's data, with the store's line as lineaAliado.
        assertEquals("52123456 ana@correo.example 3157654321 " + CEL, a.cedula + " " + a.email + " " + a.celular + " " + a.lineaAliado);
        assertEquals("Eva Ruiz 12 Hija", String.join(" ", a.beneficiarios.get(1)));
    }

    @Test
    public void planExequialRechazaDatosQueNoSirvenYUnaCedulaYaAfiliada() throws Exception {
        Activity plan = Robolectric.buildActivity(PlanExequialActivity.class).setup().get();
        // Each row is name, cédula, email, phone, number of beneficiaries, then the expected
        // toast. An empty name, a 7-digit cédula, an email without a domain dot, a 9-digit phone,
        // and 0 or 8 beneficiaries are each rejected.
        String[][] casos = {
                {"", "52123456", "ana@correo.example", "3157654321", "2", app.getString(R.string.completar_campos_continuar)},
                {"Ana", "1234567", "ana@correo.example", "3157654321", "2", "Debes verificar el número de cédula"},
                {"Ana", "52123456", "ana@correo", "3157654321", "2", "Debes verificar la dirección de correo electrónico"},
                {"Ana", "52123456", "ana@correo.example", "315765432", "2", "Debes verificar el número de celular"},
                {"Ana", "52123456", "ana@correo.example", "3157654321", "0", "Debes digitar un número de beneficiarios entre 1 y 7"},
                {"Ana", "52123456", "ana@correo.example", "3157654321", "8", "Debes digitar un número de beneficiarios entre 1 y 7"}};
        for (String[] c : casos) {
            titular(plan, c[0], c[1], c[2], c[3], c[4]);
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
        }
        // No rejected case may open the beneficiary screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        afiliar("52123456");
        // The dotted cédula must count as the 52123456 already affiliated, so the server returns
        // the existing affiliation and stores nothing new.
        assertEquals("La cedula 52123456 ya tiene este plan (afiliacion 5001)", afiliar("52.123.456"));
        assertEquals(1, servidor.comunidad.afiliados.size());
    }

    @Test
    public void abreElSitioDeLaAseguradoraYVuelveAlInicio() {
        Activity seguros = Robolectric.buildActivity(SegurosActivity.class).setup().get();
        // The insurance channel opens a web view on the insurer's site with the store line as
        // celular_tendero.
        seguros.findViewById(R.id.imgseguros).performClick();
        Activity canal = abrir(shadowOf(app).getNextStartedActivity());
        WebView web = canal.findViewById(R.id.webCanalSeguros);
        assertEquals("https://control.insurance-portal.example/control/m.app.php?celular_tendero=" + CEL, shadowOf(web).getLastLoadedUrl());
        // A link on the same control host is loaded inside the web view.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://control.insurance-portal.example/control/planes.php");
        assertEquals("https://control.insurance-portal.example/control/planes.php", shadowOf(web).getLastLoadedUrl());
        // Any other link leaves the web view and starts HomeActivity.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.insurance-portal.example/cerrar");
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        String oferta = Constans.URL_CANALSEGUROS_PAGINA + Constans.URL_CANALSEGUROS_COTIZA_OFERTA + "7";
        // When started with URL_PAGINA, the channel loads that page instead of the default one.
        Activity conOferta = Robolectric.buildActivity(ActivityCanalSeguros.class, new Intent(app, ActivityCanalSeguros.class).putExtra(Constans.URL_PAGINA, oferta)).setup().get();
        assertEquals(oferta, shadowOf((WebView) conOferta.findViewById(R.id.webCanalSeguros)).getLastLoadedUrl());
    }

    // ---- surveys ----

    private RecyclerView encuestasMostradas(Activity lista, int cuantas) throws InterruptedException {
        RecyclerView r = lista.findViewById(R.id.recyclerEncuestas);
        esperar(() -> {
            // Each poll measures and lays out the list at 1080 × 1920 so its rows exist as
            // children. The wait ends only when the adapter and the laid-out children both number
            // cuantas.
            r.measure(1080, 1920);
            r.layout(0, 0, 1080, 1920);
            return r.getAdapter().getItemCount() == cuantas && r.getChildCount() == cuantas;
        });
        return r;
    }

    @Test
    public void respondeUnaEncuestaYSumaSusPuntos() throws Exception {
        // 100 starting points plus the first survey's 50 give the 150 checked after answering.
        servidor.comunidad.puntos.put(CEL, 100);
        servidor.comunidad.agregarEncuesta("Bebidas", "https://forms.example/e/1/viewform", 50);
        servidor.comunidad.agregarEncuesta("Lacteos", "https://forms.example/e/2/viewform", 30);
        ActivityController<ActivityEncuestas> lista = Robolectric.buildActivity(ActivityEncuestas.class).setup();
        // Clicking the first row's image opens that survey in the viewer.
        encuestasMostradas(lista.get(), 2).getChildAt(0).findViewById(R.id.img_promo).performClick();

        ActivityVerEncuestas ver = (ActivityVerEncuestas) abrir(shadowOf(app).getNextStartedActivity());
        WebView web = ver.findViewById(R.id.webView);
        assertEquals("https://forms.example/e/1/viewform", shadowOf(web).getLastLoadedUrl());
        // Loading the form page registers nothing; only the formResponse page counts as an answer.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://forms.example/e/1/viewform");
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://forms.example/e/1/formResponse");
        esperar(() -> ShadowDialog.getLatestDialog() instanceof DialogRtaEncuestas);
        Dialog gracias = ShadowDialog.getLatestDialog();
        assertEquals("Ganaste 50 puntos. Ahora tienes 150 puntos", ((TextView) gracias.findViewById(R.id.textDescripcion)).getText().toString());
        assertEquals(150, (int) servidor.comunidad.puntos.get(CEL));

        // The page finishing again registers nothing more.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://forms.example/e/1/formResponse");
        // A second finish of formResponse shows a plain points dialog instead of a new award.
        esperar(() -> ShadowDialog.getLatestDialog() != gracias);
        assertEquals("Ya tienes 150 puntos", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textDescripcion)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.textOK).performClick();
        assertEquals(new_HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        lista.pause().resume();
        // On resume the answered survey is gone, leaving one.
        encuestasMostradas(lista.get(), 1);
    }

    // ---- brand survey and photo challenges ----

    @Test
    public void abreLaEncuestaDeUnaMarcaConLaLineaDeLaTienda() {
        Activity pregunta = Robolectric.buildActivity(MiCompadreLePreguntaActivity.class).setup().get();
        // The brand's survey opens in WebEncuestaActivity with the store line as lineaAliado.
        pregunta.findViewById(R.id.txtColombina).performClick();
        Activity web = abrir(shadowOf(app).getNextStartedActivity());
        assertEquals(WebEncuestaActivity.class, web.getClass());
        assertEquals("https://forms.example:4435/Formulario?lineaAliado=" + CEL, shadowOf((WebView) web.findViewById(R.id.webEncuestas)).getLastLoadedUrl());
    }

    @Test
    public void enviaLaFotoDeUnRetoTomadaConLaCamara() throws Exception {
        // Two Alpina tasks and one Colombina task give two companies in the list. The nevera task
        // is kept so its stored photo can be read.
        Comunidad.Tarea nevera = servidor.comunidad.agregarTarea("Alpina", "https://img.example/alpina.png", "Foto de la nevera", "https://img.example/nevera.png");
        servidor.comunidad.agregarTarea("Alpina", "https://img.example/alpina.png", "Foto del exhibidor", "https://img.example/exhibidor.png");
        servidor.comunidad.agregarTarea("Colombina", "https://img.example/colombina.png", "Foto de la caja", "https://img.example/caja.png");
        ActivityController<MiCompadreLoDesafiaActivity> controlador = Robolectric.buildActivity(MiCompadreLoDesafiaActivity.class).setup();
        MiCompadreLoDesafiaActivity desafia = controlador.get();
        ListView empresas = desafia.findViewById(R.id.lvEmpresas), tareas = desafia.findViewById(R.id.listViewTareasMiCompadre);
        esperar(() -> empresas.getAdapter().getCount() == 2);
        View alpina = empresas.getAdapter().getView(0, null, empresas);
        assertEquals("Alpina", ((TextView) alpina.findViewById(R.id.txtNombreEmpresa)).getText().toString());
        // Picking a company shows its task list; the first row is the first Alpina task.
        empresas.performItemClick(alpina, 0, 0);
        assertEquals(View.VISIBLE, tareas.getVisibility());
        View fila = tareas.getAdapter().getView(0, null, tareas);
        assertEquals("Foto de la nevera", ((TextView) fila.findViewById(R.id.txtDescripcion)).getText().toString());
        // Tapping a task's example image shows the image container.
        fila.findViewById(R.id.imgFotoEjemplo).performClick();
        assertEquals(View.VISIBLE, desafia.findViewById(R.id.lnContImagen).getVisibility());

        // Tapping the task row starts the camera for a result.
        tareas.performItemClick(fila, 0, 0);
        Intent camara = shadowOf(desafia).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camara.getAction());
        // Results are delivered while paused, as when returning from the camera. The cancelled
        // result comes first and must send nothing.
        controlador.pause();
        shadowOf(desafia).receiveResult(camara, Activity.RESULT_CANCELED, null);
        Bitmap foto = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        // The thumbnail comes back as the "data" extra, an 8 × 6 bitmap here.
        shadowOf(desafia).receiveResult(camara, Activity.RESULT_OK, new Intent().putExtra("data", foto));
        controlador.resume();
        esperar(() -> "Recibimos tu foto del reto Alpina".equals(ShadowToast.getTextOfLatestToast()));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The server must receive exactly this bitmap compressed to PNG at quality 100.
        foto.compress(Bitmap.CompressFormat.PNG, 100, png);
        assertArrayEquals(png.toByteArray(), nevera.fotos.get(CEL));
        // Only the nevera task gets a photo; the cancelled result added none.
        assertEquals(1, servidor.comunidad.tareas.stream().filter(t -> !t.fotos.isEmpty()).count());
        // After the upload the company list reloads with Alpina showing one remaining task.
        esperar(() -> empresas.getAdapter().getCount() == 2
                && ((MiCompadreDesafiaNuevo) empresas.getAdapter().getItem(0)).getListTareas().size() == 1);
    }
}
