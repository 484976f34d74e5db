/*
 * Tests HomeActivity under Robolectric against the fake server kept by the PruebaApp superclass.
 * Each test seeds servidor with a store, banners, ads, coupons or insurance offers, logs in
 * through HomeTest.entrar and builds the activity. It then clicks views or calls the activity's
 * public hooks. Finally it checks which screen was started, which toast or dialog appeared, or
 * what the fake server recorded. abrir is the only place that sets tienda, so it must run before
 * anything that reads tienda.
 */
package com.minotix.dddedo;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.minotix.dddedo.activities.HomeActivity;
import com.minotix.dddedo.activities.MediosPagoActivity;
import com.minotix.dddedo.activities.PerfilActivity;
import com.minotix.dddedo.activities.Login.LoginActivity;
import com.minotix.dddedo.activities.ecommerce.EcommerceActivity;
import com.minotix.dddedo.activities.menuInicial.ActivityMiCuenta;
import com.minotix.dddedo.activities.menuInicial.RecargasActivity;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.vo.ServiciosVO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

import servidor.ServidorDDDedo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old home (HomeActivity), opened after a login as the web chat and the insurer's page do. */
public class HomeAnteriorTest extends PruebaApp {

    /**
     * Set by abrir; the ad tests build the server's response key from its codigo.
     */
    private ServidorDDDedo.Tienda tienda;

    /**
     * Opens the home for a store whose Constans.MAP_QUQO role is false.
     */
    private HomeActivity abrir() throws Exception {
        return abrir(false);
    }

    /**
     * The two banners seeded here are why the banner test waits for exactly 2 items.
     */
    private HomeActivity abrir(boolean appAliada) throws Exception {
        tienda = servidor.registrarTienda(HomeTest.CEL, "1234", "Rosa");
        tienda.roles.put(Constans.MAP_QUQO, appAliada);
        servidor.homeAnterior.banners.add("https://img.example/b1.png");
        servidor.homeAnterior.banners.add("https://img.example/b2.png");
        // The login has to come before the activity is built, which is why HomeTest.entrar runs
        // first.
        HomeTest.entrar(this);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the work posted to the main looper during setup, so the first responses are handled
        // before the test touches the views.
        shadowOf(getMainLooper()).idle();
        return home;
    }

    /**
     * Each started intent it pops is consumed, and one without a component is skipped. The
     * one-element array lets the lambda keep the popped intent, since a lambda can only capture
     * effectively final locals.
     */
    private Class<?> abierta(HomeActivity home) throws Exception {
        final Intent[] i = new Intent[1];
        esperar(() -> (i[0] = shadowOf(home).getNextStartedActivity()) != null && i[0].getComponent() != null);
        // Turns the class name into a Class so it can be compared with a .class literal.
        return Class.forName(i[0].getComponent().getClassName());
    }

    private void tocar(HomeActivity home, String id) {
        // Builds a ServiciosVO with only its id set, from JSON, and hands it to the same listener
        // a tile tap uses. The id is pasted in unescaped, so it must not contain quotes.
        home.onClickListener(new Gson().fromJson("{\"id\":\"" + id + "\"}", ServiciosVO.class));
    }

    @Test
    public void menuLateralBarraInferiorYBanners() throws Exception {
        HomeActivity home = abrir();
        // The hamburger closes the open drawer (the one at START) without failing.
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        home.findViewById(R.id.imgMenuHamb).performClick();

        NavigationView lateral = home.findViewById(R.id.nav_view);
        // Runs the menu item's handler as if the user had selected it; flag 0 asks for no special
        // behaviour.
        lateral.getMenu().performIdentifierAction(R.id.mi_perfil, 0);
        assertEquals(PerfilActivity.class, abierta(home));
        ((BottomNavigationView) home.findViewById(R.id.navigationHomeMenu)).setSelectedItemId(R.id.navigation_micuenta);
        assertEquals(ActivityMiCuenta.class, abierta(home));
        esperar(() -> ((RecyclerView) home.findViewById(R.id.recyclerbanner)).getAdapter().getItemCount() == 2);

        // Logout is done last because it leaves the home for LoginActivity.
        lateral.getMenu().performIdentifierAction(R.id.cerrar_sesion, 0);
        assertEquals(LoginActivity.class, abierta(home));
    }

    @Test
    public void mosaicosDeServicios() throws Exception {
        HomeActivity home = abrir();
        // Tile ids used here: "1" opens recargas, "12" payment methods and "14" ecommerce. "10" is
        // refused for this store with the no-permissions toast.
        tocar(home, "1");
        assertEquals(RecargasActivity.class, abierta(home));
        tocar(home, "12");
        assertEquals(MediosPagoActivity.class, abierta(home));
        tocar(home, "14");
        assertEquals(EcommerceActivity.class, abierta(home));
        tocar(home, "10");
        assertEquals(home.getString(R.string.usuario_sin_permisos_pedidos), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void laAppAliadaAbreSuPaginaEnLaTienda() throws Exception {
        HomeActivity home = abrir(true);
        tocar(home, "11");
        esperar(() -> {
            Intent i = shadowOf(home).getNextStartedActivity();
            // String.valueOf turns a null URI into "null", so an intent without data fails the
            // check instead of throwing.
            return i != null && "market://details?id=com.quqo".equals(String.valueOf(i.getData()));
        });
    }

    /** The advertising popup the home shows 15 s after its start, with one ad of that type. */
    private Dialog publicidad(HomeActivity[] home, int tipo) throws Exception {
        // Ad 5 gets an image and the screen type tipo; the double-brace form builds an anonymous
        // HashMap subclass.
        servidor.homeAnterior.publicidad.put(5, new HashMap<String, Object>() {{ put("url", "https://img.example/p5.png"); put("activity", tipo); }});
        home[0] = abrir();
        // Advances 16 s of looper time, past the 15 s delay, so the popup has been shown by the
        // next line.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(16));
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView lista = popup.findViewById(R.id.recyclerPublicidad);
        esperar(() -> lista.getAdapter().getItemCount() == 1);
        // A fixed measure and layout make the RecyclerView bind its row, so the row's buttons
        // exist and can be clicked.
        lista.measure(0, 0);
        lista.layout(0, 0, 480, 1600);
        return popup;
    }

    @Test
    public void publicidadAlosQuinceSegundos() throws Exception {
        Dialog popup = publicidad(new HomeActivity[1], 3);
        popup.findViewById(R.id.img_ahora_no).performClick();
        // The key is the store code, a slash and ad id 5; FALSE records "not now".
        esperar(() -> Boolean.FALSE.equals(servidor.homeAnterior.respuestasPublicidad.get(tienda.codigo + "/5")));
        assertFalse(popup.isShowing());
    }

    @Test
    public void loQuieroAbreLaPantallaDelAnuncio() throws Exception {
        HomeActivity[] home = new HomeActivity[1];
        Dialog popup = publicidad(home, 3);
        popup.findViewById(R.id.img_lo_quiero).performClick();
        // Type 3 is why "lo quiero" is expected to open RecargasActivity.
        assertEquals(RecargasActivity.class, abierta(home[0]));
        // TRUE records that the ad was accepted.
        esperar(() -> Boolean.TRUE.equals(servidor.homeAnterior.respuestasPublicidad.get(tienda.codigo + "/5")));
        assertFalse(popup.isShowing());
    }

    @Test
    public void cuponDeDescuento() throws Exception {
        // Coupon DDE10 maps to category 2, which the success text below repeats.
        servidor.homeAnterior.cupones.put("DDE10", 2);
        HomeActivity home = abrir();
        // Id "999999" is the tile that opens the coupon-code dialog.
        tocar(home, "999999");
        esperar(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.editCodigoCupon) != null);
        Dialog codigo = ShadowDialog.getLatestDialog();
        ((EditText) codigo.findViewById(R.id.editCodigoCupon)).setText("NOEXISTE");
        codigo.findViewById(R.id.txtDialogAceptarCodigoCupon).performClick();
        esperar(() -> "El cupon no existe".equals(ShadowToast.getTextOfLatestToast()));

        // After the failed try, the code dialog is reopened directly through this public method.
        home.llamarPrimerDialog();
        codigo = ShadowDialog.getLatestDialog();
        ((EditText) codigo.findViewById(R.id.editCodigoCupon)).setText("DDE10");
        codigo.findViewById(R.id.txtDialogAceptarCodigoCupon).performClick();
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirmarRedencionCupon) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirmarRedencionCupon).performClick();
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtAceptar) != null);
        assertEquals("Cupon redimido: descuento de categoria 2", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtDescripcion)).getText().toString());
        // The server records the redeemed coupon against the logged-in store's cellphone.
        assertEquals(HomeTest.CEL, servidor.homeAnterior.cuponesRedimidos.get("DDE10"));
    }

    @Test
    public void ofertaDeSeguro() throws Exception {
        servidor.homeAnterior.ofertasSeguro.put("77", "https://img.example/seguro77.png");
        HomeActivity home = abrir();
        // Called directly instead of through a tile; it asks for the offer and shows the confirm
        // dialog.
        home.canalSeguros();
        esperar(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirmar_seguro) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmar_seguro).performClick();
        // Waits for both the server-side purchase of offer 77 and the result dialog, since either
        // may come first.
        esperar(() -> servidor.homeAnterior.segurosComprados.contains("77") && ShadowDialog.getLatestDialog().findViewById(R.id.textOK) != null);
        assertEquals("Su seguro quedo activo con la oferta 77", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textDescripcion)).getText().toString());
    }
}
