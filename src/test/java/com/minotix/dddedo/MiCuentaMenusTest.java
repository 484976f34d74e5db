/*
 * Opens the home's my-account and support tabs after logging in through HomeTest.entrar and checks
 * each grid tile: its label, the activity it starts, and the last-transaction dialog built from
 * the server's transaction lists. Tiles are inflated through the grid adapter's getView and tapped
 * with performItemClick, so no layout pass is needed, and the activities they start are read from
 * Robolectric's record without being launched. The older standalone account and contact activities
 * are checked to fill the same grids.
 */
package com.minotix.dddedo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.minotix.dddedo.activities.ActivityCambioPin;
import com.minotix.dddedo.activities.ActivityConsultaExtractos;
import com.minotix.dddedo.activities.ActivityLineas;
import com.minotix.dddedo.activities.ActivityPreguntas;
import com.minotix.dddedo.activities.ActivityRecargaOperadorNuevo;
import com.minotix.dddedo.activities.Activity_dyalogo;
import com.minotix.dddedo.activities.Login.LoginActivity;
import com.minotix.dddedo.activities.MapaEfectyActivity;
import com.minotix.dddedo.activities.PerfilActivity;
import com.minotix.dddedo.activities.SaldoDetalleActivity;
import com.minotix.dddedo.activities.ecommerce.TipoPedidoActivity;
import com.minotix.dddedo.activities.menuInicial.ActivityContactenos;
import com.minotix.dddedo.activities.menuInicial.ActivityMiCuenta;
import com.minotix.dddedo.activities.new_HomeActivity;
import com.minotix.dddedo.dialogos.DialogGenericoMC;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import servidor.MiCuenta;
import servidor.Recargas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The my-account and support tabs (new_MicuentaFragment, new_SoporteFragment) and their legacy
 * screens.
 */
public class MiCuentaMenusTest extends PruebaApp {

    /**
     * Shared with HomeTest, so HomeTest.entrar logs in with the same phone that this class
     * registers.
     */
    private static final String CEL = HomeTest.CEL;

    /** Logs in and taps the home's tab; returns its grid once the menu has loaded. */
    private GridView pestana(int tab, int grid, int opciones) throws Exception {
        // Registers the shop on each call, so a test calls this helper once and does not register
        // the shop itself.
        servidor.registrarTienda(CEL, "1234", "Rosa");
        new_HomeActivity home = (new_HomeActivity) HomeTest.entrar(this);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(tab);
        // The grid is absent until the tab's fragment is attached, so the null check must come
        // before the count; opciones is 10 for my account and 3 for support.
        esperar(() -> home.findViewById(grid) != null && ((GridView) home.findViewById(grid)).getAdapter().getCount() == opciones);
        return home.findViewById(grid);
    }

    private String texto(GridView g, int posicion, int id) {
        // getView with a null convertView inflates a fresh tile for that position, independent of
        // what is on screen.
        return ((TextView) g.getAdapter().getView(posicion, null, g).findViewById(id)).getText().toString();
    }

    /** Taps the tile and returns the Intent it starts, or null. */
    private Intent tocar(Activity a, GridView g, int posicion) {
        // The position doubles as the row id; when a tile opens a dialog instead of an activity,
        // nothing is recorded and null is returned.
        g.performItemClick(g.getAdapter().getView(posicion, null, g), posicion, posicion);
        return shadowOf(a).getNextStartedActivity();
    }

    private String ultimaTransaccion(GridView g) throws Exception {
        // Tile 2 shows the last transaction in a dialog, which is why its destination is null in
        // the test below.
        tocar((Activity) g.getContext(), g, 2);
        esperar(() -> ShadowDialog.getLatestDialog() instanceof DialogGenericoMC);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Mi Cuenta", ((TextView) d.findViewById(R.id.txtTituloGenericoMC)).getText().toString());
        return ((TextView) d.findViewById(R.id.txtDialogContenidoGenericoMC)).getText().toString();
    }

    @Test
    public void miCuentaAbreCadaOpcionYMuestraLaUltimaTransaccion() throws Exception {
        GridView g = pestana(R.id.navigation_micuenta, R.id.gridMiCuenta, 10);
        Activity home = (Activity) g.getContext();
        assertEquals("Extracto", texto(g, 0, R.id.txtMenuEnviarGiro));
        // Ordered by grid position 0 to 9; the null at index 2 is the dialog tile, which the loop
        // skips.
        Class<?>[] destinos = {ActivityConsultaExtractos.class, ActivityCambioPin.class, null, SaldoDetalleActivity.class,
                ActivityRecargaOperadorNuevo.class, PerfilActivity.class, LoginActivity.class, TipoPedidoActivity.class,
                MapaEfectyActivity.class, ActivityContactenos.class};
        for (int i = 0; i < destinos.length; i++) {
            if (destinos[i] == null) continue;
            assertEquals(destinos[i].getName(), tocar(home, g, i).getComponent().getClassName());
        }
        // Values the taps leave in the shared Singleton and in preferences, checked once all tiles
        // have been tapped.
        assertEquals("0", Singleton.getInstance().getValorRecarga());
        assertEquals("transferencia", Singleton.getInstance().getNombreCategoria());
        assertEquals("0", SharedPreferencesDDDEDO.getToken(app));

        servidor.miCuenta.transacciones.add(new MiCuenta.Transaccion(CEL, "Recarga Claro 3109998877", 5000));
        // This transaction belongs to another phone, so the dialog is expected to report only the
        // shop's own.
        servidor.miCuenta.transacciones.add(new MiCuenta.Transaccion("3110000000", "Recarga Tigo 3110000001", 2000));
        // The amount 5000 is shown with a dot as 5.000; the date after "el" varies, so only the
        // prefix is compared.
        assertTrue(ultimaTransaccion(g).startsWith("Última transacción: Recarga Claro 3109998877 por $ 5.000 el "));
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogAceptaGenericoMC).performClick();

        // A sale in the recharges list, added after the first transaction, becomes the one
        // reported, with its target line before the amount.
        Recargas.Transaccion venta = new Recargas.Transaccion();
        venta.celular = CEL;
        venta.descripcion = "Paquete Tigo";
        venta.linea = "3004445566";
        venta.valor = 12000;
        servidor.recargas.transacciones.add(venta);
        assertTrue(ultimaTransaccion(g).startsWith("Última transacción: Paquete Tigo a 3004445566 por $ 12.000 el "));
    }

    @Test
    public void ultimaTransaccionSinTransacciones() throws Exception {
        // With no transactions for the shop, the dialog carries a fixed message instead.
        assertEquals("No tiene transacciones", ultimaTransaccion(pestana(R.id.navigation_micuenta, R.id.gridMiCuenta, 10)));
    }

    @Test
    public void soporteAbreChatLineasYPreguntas() throws Exception {
        GridView g = pestana(R.id.navigation_soporte, R.id.gridContactenos, 3);
        Activity home = (Activity) g.getContext();
        assertEquals("Escríbanos", texto(g, 0, R.id.txtItemGridServicios));
        Intent chat = tocar(home, g, 0);
        assertEquals(Activity_dyalogo.class.getName(), chat.getComponent().getClassName());
        Activity dyalogo = abrir(chat);
        // The chat screen loads its fixed link into the web view on creation, with no page fetched
        // under the shadow.
        assertEquals(Constans.LINKDYALOGO, shadowOf((WebView) dyalogo.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(ActivityLineas.class.getName(), tocar(home, g, 1).getComponent().getClassName());
        assertEquals(ActivityPreguntas.class.getName(), tocar(home, g, 2).getComponent().getClassName());
        // The support taps leave service id 27 in the shared Singleton.
        assertEquals("27", Singleton.getInstance().getIdServicioDerivado());
    }

    @Test
    public void pantallasAntiguasLlenanSusMenus() throws Exception {
        // These screens are built directly after a login instead of being reached through the
        // home's tabs.
        servidor.registrarTienda(CEL, "1234", "Rosa");
        HomeTest.entrar(this);
        ActivityMiCuenta cuenta = Robolectric.buildActivity(ActivityMiCuenta.class).setup().get();
        GridView g = cuenta.findViewById(R.id.gridMiCuenta);
        esperar(() -> g.getAdapter().getCount() == 10);
        assertEquals(ActivityConsultaExtractos.class.getName(), tocar(cuenta, g, 0).getComponent().getClassName());
        ActivityContactenos contacto = Robolectric.buildActivity(ActivityContactenos.class).setup().get();
        GridView c = contacto.findViewById(R.id.gridContactenos);
        esperar(() -> c.getAdapter().getCount() == 3);
        assertEquals(ActivityPreguntas.class.getName(), tocar(contacto, c, 2).getComponent().getClassName());
    }
}
