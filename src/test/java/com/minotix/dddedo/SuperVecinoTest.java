/*
 * Drives the SuperVeci community and "participe y gane" campaigns as a logged-in shop. Each test
 * sets up servidor data, logs in through entrar (splash, login, home), moves between fragments in
 * the home's placeholder by the bottom navigation, button clicks or poner, and checks dialogs,
 * lists, SMS texts and Firestore documents. entrar stores the shop code in codigo for later
 * assertions. actual flushes pending fragment transactions before each lookup. Lists are measured
 * and laid out by hand so their rows exist to click. Screens filled from servidor are waited on
 * through esperar rather than asserted at once.
 */
package com.minotix.dddedo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.DocumentosPrueba;
import com.minotix.dddedo.activities.ActivityEncuestas;
import com.minotix.dddedo.activities.ActivityVerEncuestas;
import com.minotix.dddedo.activities.Login.SplashActivity;
import com.minotix.dddedo.activities.menuInicial.RecargasActivity;
import com.minotix.dddedo.dialogos.DialogoIngresarCelular;
import com.minotix.dddedo.dialogos.DialogoIngresarCupon;
import com.minotix.dddedo.dialogos.DialogoPopupsComunidad;
import com.minotix.dddedo.dialogos.DialogRtaEncuestas;
import com.minotix.dddedo.dialogos.DialogoRespuestaCupones;
import com.minotix.dddedo.fragment.new_ParticipedetalleFragment;
import com.minotix.dddedo.fragment.new_ParticipeyganeFragment;
import com.minotix.dddedo.fragment.new_PedidosFragment;
import com.minotix.dddedo.fragment.new_SuperVeciEncuesta;
import com.minotix.dddedo.fragment.new_SuperVecinoFragment;
import com.minotix.dddedo.fragment.new_ingresecuponFragment;
import com.minotix.dddedo.fragment.new_mispremiosFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import servidor.SuperVecino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "Participe y gane" campaigns and the SuperVeci community: survey points, the community tab, SMS invitations and coupons. */
public class SuperVecinoTest extends PruebaApp {

    private static final String CEL = "3001234567";
    /**
     * Shop code returned by registrarTienda in entrar; null until entrar runs, so every test calls
     * entrar first.
     */
    private String codigo;

    /** Splash → login → home, as the shop does. */
    private AppCompatActivity entrar() throws Exception {
        // PIN 1234 and name Rosa are what the login fields and the community greeting use.
        codigo = servidor.registrarTienda(CEL, "1234", "Rosa").codigo;
        Activity login = siguiente(Robolectric.buildActivity(SplashActivity.class).setup().get());
        ((EditText) login.findViewById(R.id.campo_celular)).setText(CEL);
        ((EditText) login.findViewById(R.id.campo_pin_login)).setText("1234");
        login.findViewById(R.id.btn_login).performClick();
        // Cast because the helpers work through the support fragment manager.
        return (AppCompatActivity) siguiente(login);
    }

    /** Puts the fragment in the home's placeholder, as the promotions tab host does. */
    private Fragment poner(AppCompatActivity home, Fragment fragment) {
        // commitNow applies the replace at once without a back-stack entry, so the fragment's view
        // exists on return.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment_placeholder, fragment).commitNow();
        return fragment;
    }

    /** The community tab, as the shop taps it. */
    private Fragment comunidad(AppCompatActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_supervecino);
        // The selection commits a transaction; actual runs it before reading the placeholder.
        return actual(home);
    }

    private Fragment actual(AppCompatActivity home) {
        FragmentManager fm = home.getSupportFragmentManager();
        // Runs transactions committed by clicks, so the lookup sees the fragment just requested.
        fm.executePendingTransactions();
        return fm.findFragmentById(R.id.main_fragment_placeholder);
    }

    private String texto(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private Dialog respuesta() throws InterruptedException {
        // Waits until a coupon-style answer dialog is showing, then accepts it; the dialog is
        // returned so callers can still read its texts.
        esperar(() -> ShadowDialog.getLatestDialog() instanceof DialogoRespuestaCupones && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.txtAceptar).performClick();
        return d;
    }

    @Test
    public void encuestaMuestraLosPuntosYAbreLasEncuestas() throws Exception {
        // Added before login so the home offers the SuperVeci shortcut for CEL.
        servidor.home.superVecinos.add(CEL);
        AppCompatActivity home = entrar();
        // Keeps the controller that abierta holds right after login; it is later paused, handed
        // the Intent the survey flow starts, and resumed.
        ActivityController<? extends Activity> inicio = abierta;
        // 1500 points plus a survey worth 100 give the 1600 expected after answering.
        servidor.comunidad.puntos.put(CEL, 1500);
        servidor.comunidad.agregarEncuesta("Su tienda", "https://encuestas.example/7", 100);

        esperar(() -> { // the home's SuperVeci shortcut, once the membership is answered
            // The shortcut may not exist yet, so each poll clicks it only when present until the
            // survey fragment takes the placeholder.
            if (home.findViewById(R.id.boton_supervecino) != null) home.findViewById(R.id.boton_supervecino).performClick();
            return actual(home) instanceof new_SuperVeciEncuesta;
        });
        Fragment f = actual(home);
        TextView puntos = f.getView().findViewById(R.id.cantidadPuntos);
        esperar(() -> "1500".contentEquals(puntos.getText()));

        f.getView().findViewById(R.id.boton_participe).performClick();
        Activity encuestas = siguiente(home);
        assertEquals(ActivityEncuestas.class, encuestas.getClass());
        RecyclerView lista = encuestas.findViewById(R.id.recyclerEncuestas);
        esperar(() -> lista.getAdapter().getItemCount() == 1);
        // Manual measure and layout at 1080x1920 make the RecyclerView create its rows; without
        // them getChildAt(0) has no view to click.
        lista.measure(0, 0);
        lista.layout(0, 0, 1080, 1920);
        lista.getChildAt(0).findViewById(R.id.img_promo).performClick();
        Intent ver = shadowOf(encuestas).getNextStartedActivity();
        assertEquals(ActivityVerEncuestas.class.getName(), ver.getComponent().getClassName());
        // The survey URL travels to ActivityVerEncuestas as the "item" extra.
        assertEquals("https://encuestas.example/7", ver.getStringExtra("item"));

        // The survey answered, Aceptar goes back to the home, which shows the new total.
        WebView web = abrir(ver).findViewById(R.id.webView);
        // A page finishing at the formResponse address is what brings up DialogRtaEncuestas.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://encuestas.example/7/formResponse");
        esperar(() -> ShadowDialog.getLatestDialog() instanceof DialogRtaEncuestas);
        ShadowDialog.getLatestDialog().findViewById(R.id.textOK).performClick();
        // The Intent started after Aceptar reaches the home through newIntent; the points view,
        // read before, must then show 1500 + 100 = 1600.
        inicio.pause().newIntent(shadowOf(abierta.get()).getNextStartedActivity()).resume();
        esperar(() -> "1600".contentEquals(puntos.getText()));
    }

    @Test
    public void comunidadSaludaYAbreInformacionPremiosYCupones() throws Exception {
        AppCompatActivity home = entrar();
        // Two rewards for the same coupon, 500 and 1500, are expected as one row totalling 2000.
        servidor.superVecino.recompensas.put(codigo, java.util.Arrays.asList(
                new SuperVecino.Recompensa("onRedeemCoupon", "CUPAGUA", "addAccountBalance", "500", 1),
                new SuperVecino.Recompensa("onRedeemCoupon", "CUPAGUA", "addAccountBalance", "1500", 1)));

        Fragment comunidad = comunidad(home);
        assertEquals("Hola, Rosa", ((TextView) comunidad.getView().findViewById(R.id.text_nombre)).getText().toString());
        assertEquals(codigo, ((TextView) comunidad.getView().findViewById(R.id.codigoTendero)).getText().toString());

        comunidad.getView().findViewById(R.id.popups_superveci).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        // The information popup opens showing and its close image dismisses it.
        assertTrue(info instanceof DialogoPopupsComunidad && info.isShowing());
        info.findViewById(R.id.closePopupPositiveImg).performClick();
        assertFalse(info.isShowing());

        comunidad.getView().findViewById(R.id.boton_mis_premios).performClick();
        Fragment premios = actual(home);
        assertTrue(premios instanceof new_mispremiosFragment);
        RecyclerView lista = premios.getView().findViewById(R.id.recyclerPremios);
        esperar(() -> lista.getAdapter().getItemCount() == 1);
        lista.measure(0, 0);
        lista.layout(0, 0, 1080, 1920);
        assertEquals("Recompensa por redención", ((TextView) lista.getChildAt(0).findViewById(R.id.textCampania)).getText().toString());
        assertEquals("Ganancia por referir: " + com.minotix.dddedo.util.Utils.nf().format(2000),
                ((TextView) lista.getChildAt(0).findViewById(R.id.textCuponesRedimidos)).getText().toString());

        // Pops the back stack to return from the rewards fragment to the community fragment.
        home.getSupportFragmentManager().popBackStackImmediate();
        actual(home).getView().findViewById(R.id.boton_ingreso_cupon).performClick();
        assertTrue(actual(home) instanceof new_ingresecuponFragment);
    }

    @Test
    public void invitaAUnClientePorSms() throws Exception {
        AppCompatActivity home = entrar();
        Fragment comunidad = comunidad(home);
        comunidad.getView().findViewById(R.id.boton_invitar).performClick();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertTrue(dialogo instanceof DialogoIngresarCelular);

        // With the phone still empty the dialog stays open and no SMS goes out.
        dialogo.findViewById(R.id.txtAceptar).performClick(); // empty phone: refused, nothing sent
        assertTrue(dialogo.isShowing());
        assertTrue(servidor.sms.isEmpty());

        ((EditText) dialogo.findViewById(R.id.editCodigo)).setText("3109876543");
        dialogo.findViewById(R.id.txtAceptar).performClick();
        Dialog gracias = respuesta();
        assertEquals("Gracias!", texto(gracias, R.id.txtTitulo));
        assertEquals("Enviamos la invitacion al celular 3109876543", texto(gracias, R.id.txtDescripcion));
        // The invitation SMS carries the shop code from entrar.
        assertEquals("Su tienda " + codigo + " lo invita a la comunidad SuperVeci", servidor.ultimoSms("3109876543"));
    }

    private Dialog digitarCupon(AppCompatActivity home, String cupon) throws InterruptedException {
        actual(home).getView().findViewById(R.id.boton_digitar_cupon).performClick();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertTrue(dialogo instanceof DialogoIngresarCupon);
        ((EditText) dialogo.findViewById(R.id.editCodigo)).setText(cupon);
        dialogo.findViewById(R.id.txtAceptar).performClick();
        return respuesta();
    }

    @Test
    public void redimeUnCuponUnaSolaVez() throws Exception {
        AppCompatActivity home = entrar();
        // CUPAGUA gets an image in servidor's coupons, and the code AB12 is written to Firestore
        // as active and tied to CUPAGUA.
        servidor.recargas.cupones.put("CUPAGUA", "agua.png");
        Map<String, Object> codigoRedencion = new HashMap<>();
        codigoRedencion.put("status", "active");
        codigoRedencion.put("coupon", "CUPAGUA");
        DocumentosPrueba.poner(SplashActivity.dbFirestore, "redemptionCodes/AB12", codigoRedencion);

        Fragment comunidad = comunidad(home);
        comunidad.getView().findViewById(R.id.boton_ingreso_cupon).performClick();

        // The first redemption succeeds and marks the document redeemed, with redeemedIn set to
        // the shop code.
        Dialog ok = digitarCupon(home, "AB12");
        assertEquals("¡Felicidades!", texto(ok, R.id.txtTitulo));
        Map<String, Object> doc = DocumentosPrueba.leer(SplashActivity.dbFirestore, "redemptionCodes/AB12");
        assertEquals("redeemed", doc.get("status"));
        assertEquals(codigo, doc.get("redeemedIn"));

        // The same code again is refused with the already-redeemed alert.
        Dialog otraVez = digitarCupon(home, "AB12");
        assertEquals("¡Alerta!", texto(otraVez, R.id.txtTitulo));
        assertEquals("El cupon ya fue redimido con anterioridad, por favor validar", texto(otraVez, R.id.txtDescripcion));

        // An unknown code is refused and no document is created for it.
        Dialog desconocido = digitarCupon(home, "ZZ99");
        assertEquals("El cupon no existe", texto(desconocido, R.id.txtDescripcion));
        assertNull(DocumentosPrueba.leer(SplashActivity.dbFirestore, "redemptionCodes/ZZ99"));
    }

    /**
     * Builds one campaign: the image URL from servidor's base, the activity number choosing where
     * the button leads, and only block 1 filled. The loop stores the string "null" in titulo2-4,
     * subtitulo2-4 and detalle2-4 (nine entries), which the detail screen hides.
     */
    private Map<String, Object> campana(int activity, String imagen, String titulo1) {
        Map<String, Object> c = new HashMap<>();
        c.put("url", servidor.base() + "/" + imagen);
        c.put("activity", activity);
        c.put("titulo1", titulo1);
        c.put("subtitulo1", "Del 1 al 31 de diciembre");
        c.put("detalle1", "Cada recarga suma una oportunidad");
        for (String campo : new String[]{"titulo", "subtitulo", "detalle"}) {
            for (int i = 2; i <= 4; i++) c.put(campo + i, "null");
        }
        return c;
    }

    private Fragment tocarCampana(AppCompatActivity home, int posicion) throws InterruptedException {
        RecyclerView lista = actual(home).getView().findViewById(R.id.recyclermasPromos);
        // Waits until the adapter shows every campaign in servidor before laying rows out.
        esperar(() -> lista.getAdapter().getItemCount() == servidor.superVecino.campanas.size());
        lista.measure(0, 0);
        lista.layout(0, 0, 1080, 1920);
        lista.getChildAt(posicion).findViewById(R.id.img_promo).performClick();
        return actual(home);
    }

    @Test
    public void participeYGaneMuestraLasCampanasYElBotonLlevaASuPantalla() throws Exception {
        AppCompatActivity home = entrar();
        Fragment vacia = poner(home, new new_ParticipeyganeFragment());
        // With no campaigns the empty-state layout shows and the content layout stays GONE.
        esperar(() -> vacia.getView().findViewById(R.id.linearSinInfo).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, vacia.getView().findViewById(R.id.linearConInfo).getVisibility());

        servidor.superVecino.campanas.add(campana(3, "recargue.png", "Recargue y gane"));
        servidor.superVecino.campanas.add(campana(1, "pida.png", "Pida y gane"));
        // A new fragment instance loads again and now gets the two campaigns.
        poner(home, new new_ParticipeyganeFragment());
        Fragment detalle = tocarCampana(home, 0);
        assertTrue(detalle instanceof new_ParticipedetalleFragment);
        assertEquals("Recargue y gane", ((TextView) detalle.getView().findViewById(R.id.titulo1)).getText().toString());
        assertEquals(View.GONE, detalle.getView().findViewById(R.id.titulo2).getVisibility());
        // Drains the app's started-activity queue so the next read returns only what the button
        // starts.
        while (shadowOf(app).getNextStartedActivity() != null) { } // the splash also started the home
        detalle.getView().findViewById(R.id.boton_participe).performClick();
        // Campaign activity 3 leads to RecargasActivity.
        assertEquals(RecargasActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        home.getSupportFragmentManager().popBackStackImmediate();
        // After popping back to the list, campaign activity 1 opens new_PedidosFragment in the
        // placeholder.
        tocarCampana(home, 1).getView().findViewById(R.id.boton_participe).performClick();
        assertTrue(actual(home) instanceof new_PedidosFragment);
    }
}
