/*
 * Runs the rewards marketplace end to end on a fixed 400 by 800 dp screen. A test logs in from the
 * splash, switches the home's bottom navigation to the rewards tab, browses the catalogue, fills
 * the cart and redeems points against the server's marketplace data. The helpers build on one
 * another: premios reaches the rewards home, premio walks from catalogue to category to prize
 * detail, and carritoCon adds units and opens the cart activity. Lists are laid out by hand
 * through lista before their rows are read, because a RecyclerView has no child rows until a
 * layout pass.
 */
package com.minotix.dddedo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.minotix.dddedo.activities.Login.SplashActivity;
import com.minotix.dddedo.activities.Marketplace.CarritoMarket;
import com.minotix.dddedo.activities.Marketplace.CatalogoMarketFragment;
import com.minotix.dddedo.activities.Marketplace.CategoriaMarketTabs;
import com.minotix.dddedo.activities.Marketplace.HomeMarketPlace;
import com.minotix.dddedo.activities.Marketplace.PremiosMarket;
import com.minotix.dddedo.activities.Marketplace.Repository.CarritoMarketRepositoryImpl;
import com.minotix.dddedo.activities.new_HomeActivity;
import com.minotix.dddedo.database.AppDatabaseMarket;
import com.minotix.dddedo.dialogos.DialogConfirmarCanjear;
import com.minotix.dddedo.dialogos.DialogMis_Puntos;
import com.minotix.dddedo.dialogos.DialogRtaServPremios;
import com.minotix.dddedo.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rewards marketplace jobs, from the start: log in, then the rewards tab of the home. */
@Config(qualifiers = "w400dp-h800dp")
public class MarketplaceTest extends PruebaApp {

    /**
     * Same phone for the shop registered in tienda and for the login form filled in premios.
     */
    static final String CEL = "3001234567";

    @Before
    public void tienda() throws Exception {
        // Runs before every test, so the login inside premios finds a registered shop.
        servidor.registrarTienda(CEL, "1234", "Rosa");
        // The market database and its repository are process-wide singletons: a new test starts
        // with a new database, as a fresh install would.
        for (Field f : new Field[]{AppDatabaseMarket.class.getDeclaredField("instance"), Utils.class.getDeclaredField("marketRepository")}) {
            // Both fields are private and static, so reflection must open them, and set receives
            // null as its target object because static fields need no instance.
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** The home after the start and the login, on its rewards tab. */
    private AppCompatActivity premios(Activity inicio) throws Exception {
        // The splash may land either on the login or directly on the home, as after a redemption;
        // only the login case fills the form and submits it.
        Activity home = siguiente(inicio);
        if (!(home instanceof new_HomeActivity)) {
            ((EditText) home.findViewById(R.id.campo_celular)).setText(CEL);
            ((EditText) home.findViewById(R.id.campo_pin_login)).setText("1234");
            home.findViewById(R.id.btn_login).performClick();
            home = siguiente(home);
        }
        AppCompatActivity activity = (AppCompatActivity) home;
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_market);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(pantalla(activity) instanceof HomeMarketPlace);
        return activity;
    }

    private AppCompatActivity premios() throws Exception {
        // Starts from a freshly set-up splash, as a cold start would.
        return premios(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    private static Fragment pantalla(AppCompatActivity a) {
        // Whatever fragment currently sits in the main placeholder, or null when none is attached.
        return a.getSupportFragmentManager().findFragmentById(R.id.main_fragment_placeholder);
    }

    private static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays the screen out, as a frame would, and returns one of its lists. */
    private static RecyclerView lista(Activity a, int id) {
        // Measures and lays out the whole window at the configured 400 by 800 size; without this
        // pass the lists create no child rows and getChildAt returns null.
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 400, 800);
        return a.findViewById(id);
    }

    /** Taps the row of a list that shows the given name. */
    private static void tocar(RecyclerView r, String nombre) {
        // Only rows that exist after layout are searched; a row off screen is not found, and the
        // helper then fails with an AssertionError naming it.
        for (int i = 0; i < r.getChildCount(); i++) {
            TextView t = r.getChildAt(i).findViewById(R.id.textNombre);
            if (t != null && t.getText().toString().equals(nombre)) {
                r.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + nombre);
    }

    /** Opens a prize of the second category (one subcategory), through the catalogue. */
    private PremiosMarket premio(AppCompatActivity home, String nombre) throws Exception {
        home.findViewById(R.id.buttonCategoriaMarket).performClick();
        // Two category cards are expected; index 1 is the second category, whose single
        // subcategory gives one tab.
        esperar(() -> pantalla(home) instanceof CatalogoMarketFragment && lista(home, R.id.recyclerCatMarket).getChildCount() == 2);
        lista(home, R.id.recyclerCatMarket).getChildAt(1).findViewById(R.id.cardItem).performClick();
        // The product list lives inside a pager page, so it can be null until that page is
        // created; the null check must come before the row count.
        esperar(() -> pantalla(home) instanceof CategoriaMarketTabs && lista(home, R.id.recyclerProducto) != null
                && lista(home, R.id.recyclerProducto).getChildCount() == 2);
        tocar(lista(home, R.id.recyclerProducto), nombre);
        esperar(() -> pantalla(home) instanceof PremiosMarket);
        return (PremiosMarket) pantalla(home);
    }

    @Test
    public void inicioDePremiosMuestraPuntosBannersYPopularesPorPaginas() throws Exception {
        servidor.marketplace.puntos.put(CEL, 500);
        // Adds eight prizes, P6 through P13, on top of those the server already holds, so that the
        // populars list needs more than one page.
        for (int i = 6; i <= 13; i++) servidor.marketplace.agregarPremio("P" + i, "Premio " + i, "S2", 100 + i, 1);
        // Three redemptions for P4 are what the first-row assertion below relies on to show it
        // leading the populars list.
        servidor.marketplace.premios.get("P4").canjeados = 3;
        AppCompatActivity home = premios();
        esperar(() -> texto(home, R.id.textViewPtsMarket).equals("500 pts"));
        // The first page holds 10 items; scrolling 2000 px down then makes the list load the rest,
        // ending at 13.
        esperar(() -> lista(home, R.id.RecyclerPopularesMarket).getAdapter().getItemCount() == 10);
        assertEquals("Audifonos", ((TextView) lista(home, R.id.RecyclerPopularesMarket).getChildAt(0).findViewById(R.id.textNombre)).getText().toString());
        RecyclerView populares = lista(home, R.id.RecyclerPopularesMarket);
        populares.scrollBy(0, 2000);
        esperar(() -> populares.getAdapter().getItemCount() == 13);

        // The slider gets the banners 1.5 s after they arrive; a tap shows the large image.
        esperar(() -> {
            // Each check advances the shadow clock by 500 ms, so the 1.5 s banner delay passes
            // after about three checks; the first slide's tag is compared with the image of the
            // named banner.
            ShadowSystemClock.advanceBy(Duration.ofMillis(500));
            return servidor.imagen("Banner puntos").equals(((ViewGroup) home.findViewById(R.id.banner_market)).getChildAt(0).getTag());
        });
        ((ViewGroup) home.findViewById(R.id.banner_market)).getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogMis_Puntos);
        ShadowDialog.getLatestDialog().dismiss();

        home.findViewById(R.id.imgcart).performClick();
        // Robolectric only records the started intent without launching it, so the home stays in
        // front for the catalogue tap that follows.
        assertEquals(CarritoMarket.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.buttonCategoriaMarket).performClick();
        esperar(() -> pantalla(home) instanceof CatalogoMarketFragment);
    }

    @Test
    public void catalogoDeCategoriasSubcategoriasYPremios() throws Exception {
        servidor.marketplace.puntos.put(CEL, 500);
        AppCompatActivity home = premios();
        home.findViewById(R.id.buttonCategoriaMarket).performClick();
        esperar(() -> pantalla(home) instanceof CatalogoMarketFragment && lista(home, R.id.recyclerCatMarket).getChildCount() == 2);
        lista(home, R.id.recyclerCatMarket).getChildAt(1).findViewById(R.id.cardItem).performClick();
        // The second category has one subcategory, so its pager holds a single page.
        esperar(() -> pantalla(home) instanceof CategoriaMarketTabs && ((ViewPager) home.findViewById(R.id.pager)).getAdapter().getCount() == 1);
        assertEquals("TECNOLOGIA", texto(home, R.id.textCategoriaProd));
        assertEquals("Celulares", ((TabLayout) home.findViewById(R.id.tabsCategorias)).getTabAt(0).getText().toString());
        esperar(() -> texto(home, R.id.textViewPtsMarket).equals("500 pts") && lista(home, R.id.recyclerProducto) != null
                && lista(home, R.id.recyclerProducto).getChildCount() == 2);
        ((ViewPager) home.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.imgcart).performClick();
        assertEquals(CarritoMarket.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tocar(lista(home, R.id.recyclerProducto), "Cargador portatil");
        esperar(() -> pantalla(home) instanceof PremiosMarket);
        // The detail screen of the tapped prize is expected to show its cost of 120 points.
        assertEquals("120 pts", texto(home, R.id.textValorPuntos));
    }

    @Test
    public void unPremioEntraAlCarritoHastaSuMaximoYSale() throws Exception {
        AppCompatActivity home = premios();
        premio(home, "Audifonos");
        assertEquals("Audifonos", texto(home, R.id.text_nombre));
        home.findViewById(R.id.textValorPuntos).performClick();
        // Tapping the points value puts one unit in the cart; the badge then counts 1 and the
        // points button gives way to cancel.
        esperar(() -> texto(home, R.id.cart_badge).equals("1"));
        assertTrue(home.findViewById(R.id.textCancelar).isShown());
        assertTrue(!home.findViewById(R.id.textValorPuntos).isShown());

        // Its maximum is 2: a third is refused.
        CarritoMarketRepositoryImpl carrito = Utils.getInstanceMarketRepository(app).getCarritoMarketRepository();
        // From one unit, the first add reaches the maximum of 2 and the second is refused with a
        // toast, leaving the count at 2.
        carrito.addRemoveProducto(carrito.getCarrito("P4"), true);
        carrito.addRemoveProducto(carrito.getCarrito("P4"), true);
        assertEquals("Limite maximo", ShadowToast.getTextOfLatestToast());
        assertEquals(2, carrito.getCarrito("P4").getCantidad());

        // Back to one unit; cancelling then removes the whole entry, as the null from getCarrito
        // shows, and the badge goes away.
        carrito.addRemoveProducto(carrito.getCarrito("P4"), false);
        home.findViewById(R.id.textCancelar).performClick();
        assertNull(carrito.getCarrito("P4"));
        assertTrue(home.findViewById(R.id.textValorPuntos).isShown());
        esperar(() -> !home.findViewById(R.id.cart_badge).isShown());
    }

    /** Opens the cart holding the given units of one reward. */
    private CarritoMarket carritoCon(AppCompatActivity home, String premio, String sku, int unidades) throws Exception {
        // premio opens the detail screen and the points tap puts in the first unit, so the loop
        // adds unidades minus one more; with 2 it runs once.
        premio(home, premio);
        home.findViewById(R.id.textValorPuntos).performClick();
        CarritoMarketRepositoryImpl carrito = Utils.getInstanceMarketRepository(app).getCarritoMarketRepository();
        for (int i = 1; i < unidades; i++) carrito.addRemoveProducto(carrito.getCarrito(sku), true);
        home.findViewById(R.id.imgcart).performClick();
        // The cart intent recorded by the home is handed to abrir, which returns the cart activity
        // that the tests read.
        return (CarritoMarket) abrir(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void canjeaLosPuntosYLuegoMuestraLosQueQuedan() throws Exception {
        servidor.marketplace.puntos.put(CEL, 500);
        CarritoMarket carrito = carritoCon(premios(), "Audifonos", "P4", 1);
        // 500 points minus one prize at 200 leaves 300; the cart shows the 500 balance and the
        // cost as -200.
        esperar(() -> texto(carrito, R.id.totalPuntosRed).equals("300"));
        assertEquals("500", texto(carrito, R.id.totalPuntos));
        assertEquals("-200", texto(carrito, R.id.puntosT));

        carrito.findViewById(R.id.btnCanjear).performClick();
        DialogConfirmarCanjear confirmar = (DialogConfirmarCanjear) ShadowDialog.getLatestDialog();
        confirmar.findViewById(R.id.confirmar_recarga).performClick();
        esperar(() -> ShadowDialog.getLatestDialog() instanceof DialogRtaServPremios);
        DialogRtaServPremios respuesta = (DialogRtaServPremios) ShadowDialog.getLatestDialog();
        RecyclerView lineas = respuesta.findViewById(R.id.recyclerRta);
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed 1000 by 2000 layout that follows
        // makes the dialog's list create its first row.
        lineas.measure(0, 0);
        lineas.layout(0, 0, 1000, 2000);
        assertTrue(((TextView) lineas.getChildAt(0).findViewById(R.id.textProveedor)).getText().toString().startsWith("Felicitaciones"));
        // The server balance falls from 500 to 300, and exactly one redemption, for P4, is
        // recorded first.
        assertEquals(300, servidor.marketplace.puntosDe(CEL));
        assertEquals("P4", servidor.marketplace.canjes.get(0).sku);

        respuesta.findViewById(R.id.textEntendido).performClick();
        // Accepting the result empties the cart entry and leads back to the splash;
        // premios(inicio) then copes with either a login or a direct home.
        assertNull(Utils.getInstanceMarketRepository(app).getCarritoMarketRepository().getCarrito("P4"));
        Activity inicio = siguiente(carrito);
        assertEquals(SplashActivity.class, inicio.getClass());
        AppCompatActivity home = premios(inicio);
        esperar(() -> texto(home, R.id.textViewPtsMarket).equals("300 pts"));
    }

    @Test
    public void sinPuntosSuficientesNoCanjea() throws Exception {
        servidor.marketplace.puntos.put(CEL, 300);
        // Two units cost twice the reward's points.
        CarritoMarket carrito = carritoCon(premios(), "Audifonos", "P4", 2);
        // 300 points less two units at 200 each gives -100; redeeming is refused with a toast
        // before any confirmation dialog, and the server balance stays at 300.
        esperar(() -> texto(carrito, R.id.totalPuntosRed).equals("-100"));
        carrito.findViewById(R.id.btnCanjear).performClick();
        assertEquals(carrito.getString(R.string.nopuntos), ShadowToast.getTextOfLatestToast());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof DialogConfirmarCanjear));
        assertTrue(servidor.marketplace.canjes.isEmpty());
        assertEquals(300, servidor.marketplace.puntosDe(CEL));
    }
}
