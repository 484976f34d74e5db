/*
 * Tests new_HomeActivity's home tab and the menu screens its tiles open, under Robolectric against
 * the fake server from PruebaApp. inicio seeds a store and its municipality, logs in and waits for
 * the tile list to fill. tocar lays out a list, taps one cell and returns the intent that tap
 * started. pantalla waits for pending background work and returns the fragment in the placeholder.
 * new_HomeActivity.VALIDAV is static, so versionValida sets it back to true after every test.
 */
package com.minotix.dddedo;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.minotix.dddedo.activities.ActivityMonederoPowwi;
import com.minotix.dddedo.activities.Activity_MiJugada;
import com.minotix.dddedo.activities.MediosPagoActivity;
import com.minotix.dddedo.activities.MenuNequiActivity;
import com.minotix.dddedo.activities.OperadorPaqRecActivity;
import com.minotix.dddedo.activities.Psp.ActivityCorresponsalia;
import com.minotix.dddedo.activities.ecommerce.PreciosEspecFragment;
import com.minotix.dddedo.activities.menuInicial.MiCompadreActivity;
import com.minotix.dddedo.activities.menuInicial.RecargasActivity;
import com.minotix.dddedo.activities.menuInicial.ServiciosActivity;
import com.minotix.dddedo.activities.new_HomeActivity;
import com.minotix.dddedo.fragment.new_HomeFragment;
import com.minotix.dddedo.fragment.new_MicuentaFragment;
import com.minotix.dddedo.fragment.new_PedidosFragment;
import com.minotix.dddedo.fragment.new_PromoymasFragment;
import com.minotix.dddedo.fragment.new_SuperVeciEncuesta;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static com.minotix.dddedo.HomeTest.CEL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab (new_HomeFragment: greeting, tiles, shortcuts, floating orders button) and the
 * menus its tiles open. Out of the test build until new_HomeFragment compiles (README).
 */
public class HomeMenusTest extends PruebaApp {

    @After
    public void versionValida() {
        // Without this, the test that sets the flag to false would change the outcome of later
        // tests in the same JVM.
        new_HomeActivity.VALIDAV = true;
    }

    /**
     * The municipality decides the tiles: "BOGOTA" yields four, "CALI" only one. The result is an
     * AppCompatActivity so the tests can reach its support fragment manager.
     */
    private AppCompatActivity inicio(String municipio) throws Exception {
        servidor.registrarTienda(CEL, "1234", "Rosa");
        servidor.home.municipios.put(CEL, municipio);
        AppCompatActivity home = (AppCompatActivity) HomeTest.entrar(this);
        // The list may not exist yet or may have no adapter until the home fragment is attached,
        // so all three conditions are checked.
        esperar(() -> {
            RecyclerView r = home.findViewById(R.id.recyclerHomeServicios);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() > 0;
        });
        return home;
    }

    /** Taps the grid cell (RecyclerView or GridView) at that position and returns the screen it starts. */
    private Intent tocar(Activity a, View lista, int posicion) {
        while (shadowOf(a).getNextStartedActivity() != null) ;
        // Earlier started intents are drained just above, so the returned intent is the one this
        // tap caused. An exact 480 by 4000 px measure and layout creates the cells, so the
        // position must fall within that area.
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 480, 4000);
        if (lista instanceof GridView) {
            GridView g = (GridView) lista;
            // getChildAt counts from the first visible child, which matches the adapter position
            // only because every cell fits in the 4000 px layout.
            g.performItemClick(g.getChildAt(posicion), posicion, posicion);
        } else {
            ((RecyclerView) lista).findViewHolderForAdapterPosition(posicion).itemView.performClick();
        }
        // Null when the tap started no screen, as in the cases that show a toast instead.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The fragment in the placeholder once the requests it started have answered. */
    private Fragment pantalla(AppCompatActivity home) throws InterruptedException {
        // The condition is already true, so this call is used only for whatever esperar runs
        // before checking it.
        esperar(() -> true);
        CountDownLatch tareas = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in order, so once this countdown runs, every
        // AsyncTask queued before it has finished. The await result is ignored, so after 60 s the
        // method carries on anyway.
        AsyncTask.SERIAL_EXECUTOR.execute(tareas::countDown);
        tareas.await(60, TimeUnit.SECONDS);
        // Lets the results those tasks posted back to the main thread be delivered before the
        // fragment is read.
        esperar(() -> true);
        return home.getSupportFragmentManager().findFragmentById(R.id.main_fragment_placeholder);
    }

    @Test
    public void inicioSaludaYCadaMosaicoAbreSuPantalla() throws Exception {
        AppCompatActivity home = inicio("BOGOTA");
        // The greeting uses the store name "Rosa" registered in inicio.
        assertEquals("Hola, Rosa", ((TextView) home.findViewById(R.id.text_nombre)).getText().toString());
        RecyclerView mosaicos = home.findViewById(R.id.recyclerHomeServicios);
        // Expected order of the four Bogotá tiles; position i must start pantallas[i].
        Class<?>[] pantallas = {RecargasActivity.class, ServiciosActivity.class, MiCompadreActivity.class, MediosPagoActivity.class};
        assertEquals(pantallas.length, mosaicos.getAdapter().getItemCount());
        for (int i = 0; i < pantallas.length; i++) assertEquals(pantallas[i].getName(), tocar(home, mosaicos, i).getComponent().getClassName());

        // A null active network makes the app see no connection, so tile 0 starts nothing and
        // shows the sinInternet toast.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(tocar(home, mosaicos, 0));
        assertEquals(app.getString(R.string.sinInternet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fueraDeLasCiudadesSoloRecargasYSinBotonDePedidos() throws Exception {
        AppCompatActivity home = inicio("CALI");
        // Outside the supported cities only one tile is listed and the floating orders button is
        // hidden.
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.recyclerHomeServicios)).getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.imageButton1).getVisibility());
    }

    @Test
    public void atajosSegunVersionYSuperVeci() throws Exception {
        // The cellphone is listed as a SuperVeci member before login, so the fourth shortcut is
        // allowed.
        servidor.home.superVecinos.add(CEL);
        AppCompatActivity home = inicio("BOGOTA");
        esperar(() -> true); // SuperVeci membership answered
        // Parallel arrays: botones[i] is expected to place destinos[i] in the placeholder.
        int[] botones = {R.id.boton_precios_ep, R.id.boton_promociones, R.id.boton_pedidos, R.id.boton_supervecino};
        Class<?>[] destinos = {PreciosEspecFragment.class, new_PromoymasFragment.class, new_PedidosFragment.class, new_SuperVeciEncuesta.class};
        for (int i = 0; i < botones.length; i++) {
            home.findViewById(botones[i]).performClick();
            assertEquals(destinos[i], pantalla(home).getClass());
            // Back from each shortcut must bring back new_HomeFragment and set the static
            // viewIsAtHome.
            home.onBackPressed();
            assertEquals(new_HomeFragment.class, pantalla(home).getClass());
            assertEquals(true, new_HomeActivity.viewIsAtHome);
        }

        // With the version flag false, the first three shortcuts show the update toast and the
        // home stays; the SuperVeci button is not covered by this loop.
        new_HomeActivity.VALIDAV = false;
        for (int i = 0; i < 3; i++) {
            // Clearing the toasts makes sure the check sees the toast from this click, not the
            // previous one.
            ShadowToast.reset();
            home.findViewById(botones[i]).performClick();
            assertEquals(home.getString(R.string.actualiza_version), ShadowToast.getTextOfLatestToast());
            assertEquals(new_HomeFragment.class, pantalla(home).getClass());
        }
    }

    @Test
    public void atrasFueraDelInicioVuelveAlInicio() throws Exception {
        AppCompatActivity home = inicio("BOGOTA");
        home.findViewById(R.id.boton_promociones).performClick();
        pantalla(home);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_micuenta);
        assertEquals(new_MicuentaFragment.class, pantalla(home).getClass());
        home.onBackPressed();
        assertEquals(new_HomeFragment.class, pantalla(home).getClass());

        // The floating button follows the same rule: back from orders returns home without
        // finishing the activity.
        home.findViewById(R.id.imageButton1).performClick();
        assertEquals(new_PedidosFragment.class, pantalla(home).getClass());
        home.onBackPressed();
        assertEquals(new_HomeFragment.class, pantalla(home).getClass());
        assertFalse(home.isFinishing());
    }

    @Test
    public void superVeciSoloParaMiembros() throws Exception {
        AppCompatActivity home = inicio("BOGOTA");
        // No superVecinos entry was seeded here, so the shortcut shows the no-permissions toast
        // and the home stays.
        home.findViewById(R.id.boton_supervecino).performClick();
        assertEquals(home.getString(R.string.usuario_sin_permisos_pedidos), ShadowToast.getTextOfLatestToast());
        assertEquals(new_HomeFragment.class, pantalla(home).getClass());
    }

    @Test
    public void botonFlotanteAbrePedidosConElRolTiendaVirtual() throws Exception {
        AppCompatActivity home = inicio("BOGOTA");
        home.findViewById(R.id.imageButton1).performClick();
        assertEquals(new_PedidosFragment.class, pantalla(home).getClass());

        // Stores roles whose only entry is MAP_TIENDA_VIRTUAL set to false; the next click then
        // hides the button instead of opening orders.
        SharedPreferencesDDDEDO.setRoles(app, new HashMap<>(Collections.singletonMap(Constans.MAP_TIENDA_VIRTUAL, false)));
        home.findViewById(R.id.imageButton1).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.imageButton1).getVisibility());
    }

    @Test
    public void menuDeRecargasSeccionesYApuestasBloqueadasFueraDeLaZona() throws Exception {
        AppCompatActivity home = inicio("BOGOTA");
        // abrir starts the screen named by the intent from tile 0, the recargas menu.
        Activity recargas = abrir(tocar(home, home.findViewById(R.id.recyclerHomeServicios), 0));
        RecyclerView secciones = recargas.findViewById(R.id.lista_valores_recarga);
        esperar(() -> secciones.getAdapter() != null);
        // This tap is used for its layout, which binds the section rows; its intent is ignored.
        tocar(recargas, secciones, 0);
        // Row 0 is the recharges-and-packages section and row 1 is sports betting, each holding
        // its own inner list.
        RecyclerView.ViewHolder seccion = secciones.findViewHolderForAdapterPosition(0), apuestas = secciones.findViewHolderForAdapterPosition(1);
        assertEquals("Recargas y paquetes", ((TextView) seccion.itemView.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals("Apuestas Deportivas", ((TextView) apuestas.itemView.findViewById(R.id.itemTitle)).getText().toString());
        RecyclerView operadores = seccion.itemView.findViewById(R.id.recycler_view_list), juegos = apuestas.itemView.findViewById(R.id.recycler_view_list);
        // Nine operators; operator 0 is Claro.
        assertEquals(9, operadores.getAdapter().getItemCount());
        Intent claro = tocar(recargas, operadores, 0);
        assertEquals(OperadorPaqRecActivity.class.getName(), claro.getComponent().getClassName());
        assertEquals("Claro", claro.getStringExtra("OPERADOR"));
        // Claro's intent carries the operator name and a list of 17 items under "data".
        assertEquals(17, ((ArrayList<?>) claro.getSerializableExtra("data")).size());
        assertEquals(Activity_MiJugada.class.getName(), tocar(recargas, juegos, 0).getComponent().getClassName());

        new_HomeFragment.estadoMenu = true; // what the home sets outside Bogotá and Medellín
        // With estadoMenu set, the betting entry starts nothing and shows the zone toast instead.
        assertNull(tocar(recargas, juegos, 0));
        assertEquals("Opcion no disponible en tu zona", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuDeServiciosEnrutaYPideLosRoles() throws Exception {
        servidor.registrarTienda(CEL, "1234", "Rosa");
        HomeTest.entrar(this);
        // Built directly after login rather than through a home tile.
        Activity servicios = Robolectric.buildActivity(ServiciosActivity.class).setup().get();
        GridView grilla = servicios.findViewById(R.id.gridMenuServicios);
        // The grid must reach eight cells before any position can be tapped.
        esperar(() -> grilla.getAdapter().getCount() == 8);
        assertNull(tocar(servicios, grilla, 0)); // 17
        assertEquals(servicios.getString(R.string.servicio_no_disponible), ShadowToast.getTextOfLatestToast());
        assertEquals(MenuNequiActivity.class.getName(), tocar(servicios, grilla, 1).getComponent().getClassName()); // 21
        assertNull(tocar(servicios, grilla, 2)); // 18 without pagosMoviired
        assertEquals(servicios.getString(R.string.usuario_sin_permisos), ShadowToast.getTextOfLatestToast());

        // Grants MAP_MOVIIRED on the server only; the app's stored roles change once the home
        // reloads them below.
        servidor.tiendas.get(CEL).roles.put(Constans.MAP_MOVIIRED, true);
        Robolectric.buildActivity(new_HomeActivity.class).setup(); // the home reads the roles again
        // Waits until the locally stored roles report the new role as true.
        esperar(() -> SharedPreferencesDDDEDO.getDataRoles(app).get(Constans.MAP_MOVIIRED));
        // The same cell 2 that was refused above now opens ActivityCorresponsalia.
        assertEquals(ActivityCorresponsalia.class.getName(), tocar(servicios, grilla, 2).getComponent().getClassName());
    }

    @Test
    public void miCompadreMuestraElValorSugeridoOElRechazo() throws Exception {
        servidor.registrarTienda(CEL, "1234", "Rosa");
        HomeTest.entrar(this);
        Activity sinCupo = Robolectric.buildActivity(MiCompadreActivity.class).setup().get();
        // No credit entry exists for this cellphone yet, so the screen only shows the
        // consultaValorSugerido toast.
        esperar(() -> sinCupo.getString(R.string.consultaValorSugerido).equals(ShadowToast.getTextOfLatestToast()));

        // With a credit of 150000, a newly built screen shows it formatted as "$ 150.000".
        servidor.comunidad.cupos.put(CEL, 150000);
        Activity conCupo = Robolectric.buildActivity(MiCompadreActivity.class).setup().get();
        esperar(() -> {
            // Searched from the window's decor view, since the message view may sit outside the
            // activity's content view.
            TextView t = conCupo.getWindow().getDecorView().findViewById(R.id.txtDescripcionSnackBarAyudante);
            return t != null && t.getText().toString().equals("En este momento puedo llevarte hasta $ 150.000");
        });
    }

    @Test
    public void mediosDePagoListaYAbreCadaBilletera() throws Exception {
        servidor.registrarTienda(CEL, "1234", "Rosa");
        HomeTest.entrar(this);
        Activity medios = Robolectric.buildActivity(MediosPagoActivity.class).setup().get();
        RecyclerView lista = medios.findViewById(R.id.recyclermedios);
        // This first tap lays out the list so row 0 can be read; its intent is ignored.
        tocar(medios, lista, 0);
        assertEquals("Nequi", ((TextView) lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtMenuEnviarGiro)).getText().toString());
        assertEquals(MenuNequiActivity.class.getName(), tocar(medios, lista, 0).getComponent().getClassName());
        // Row 0 opens the Nequi menu and row 1 the Powwi wallet.
        assertEquals(ActivityMonederoPowwi.class.getName(), tocar(medios, lista, 1).getComponent().getClassName());
    }
}
