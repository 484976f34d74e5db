/*
 * Drives the store screens under Robolectric as a shopkeeper would, clicking real views and
 * checking both what they show and what lands in the local cart database and in the server's
 * records. Before each test, tienda() registers the shopkeeper CEL on the server, logs that number
 * in, and clears the process-wide database and repository, so cart lines never carry over between
 * tests. Every wait goes through hasta, which advances the Robolectric clock by 100 ms and drains
 * the main looper on each poll, so delayed posts and layout passes run. lista, fila, filaCon and
 * dialogo build on hasta to find lists, bound rows and showing dialogs. A screen reached by a
 * click is taken from the started intent and passed to abrir, while the map and geocoder a screen
 * needs come from mapa() and shadow setup.
 */
package com.minotix.dddedo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Handler;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import java.lang.reflect.Proxy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.activities.ecommerce.CategoriaProdTabsActivity;
import com.minotix.dddedo.activities.ecommerce.ProveedorProdFragment;
import com.minotix.dddedo.activities.ecommerce.CambiarDirecciones;
import com.minotix.dddedo.activities.ecommerce.HistoricoPedidosActivity;
import com.minotix.dddedo.activities.ecommerce.PagoActivity2;
import com.minotix.dddedo.activities.ecommerce.PagoActivityMap;
import com.minotix.dddedo.activities.ecommerce.PedidoDetalleActivity;
import com.minotix.dddedo.activities.ecommerce.PreciosEspecFragment;
import com.minotix.dddedo.activities.ecommerce.ProductosActivity;
import com.minotix.dddedo.activities.ecommerce.ProveedorActivity;
import com.minotix.dddedo.activities.ecommerce.PromocionesFragment;
import com.minotix.dddedo.fragment.new_HomeFragment;
import com.minotix.dddedo.fragment.new_PedidosFragment;
import com.google.android.material.tabs.TabLayout;
import org.robolectric.shadows.ShadowToast;
import com.minotix.dddedo.activities.ecommerce.CartActivity;
import com.minotix.dddedo.activities.ecommerce.EcommerceActivity;
import com.minotix.dddedo.activities.ecommerce.NotificacionesActivity;
import com.minotix.dddedo.activities.ecommerce.SearchActivity;
import com.minotix.dddedo.activities.ecommerce.TipoPedidoActivity;
import com.minotix.dddedo.activities.new_HomeActivity;
import com.minotix.dddedo.database.AppDatabase;
import com.minotix.dddedo.database.Entities.CarritoEntity;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import servidor.Ecommerce;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store jobs, from the store home (EcommerceActivity) and the screens a user reaches from it. */
@Config(qualifiers = "w400dp-h2400dp")
public class EcommerceTest extends PruebaApp {

    /**
     * The shopkeeper's phone number: the login number the screens read, and the key under which
     * the server keeps this shopkeeper's balance and addresses (tienda.saldos,
     * tienda.direcciones).
     */
    static final String CEL = "3001234567";
    /**
     * The server's store side, kept so tests can place and deliver orders directly and then
     * inspect pedidos, saldos and direcciones.
     */
    Ecommerce tienda;

    @Before
    public void tienda() throws Exception {
        // Registration comes first, so the server knows CEL by the time the login number points at
        // it.
        servidor.registrarTienda(CEL, "1234", "Rosa");
        SharedPreferencesDDDEDO.setNumeroCelularLogin(app, CEL);
        tienda = servidor.ecommerce;
        // The store database and its repository are process-wide singletons: a new test starts
        // with a new database, as a fresh install would.
        for (Field f : new Field[]{AppDatabase.class.getDeclaredField("instance"), Utils.class.getDeclaredField("repository")}) {
            // setAccessible lets the reflective write through whatever the fields' access
            // modifiers are.
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Waits letting the clock run (layout frames, delayed posts). */
    void hasta(BooleanSupplier condicion) throws InterruptedException {
        // Each poll moves the clock 100 ms before draining the main looper, so a post delayed by
        // one second runs after about ten polls; without advancing the clock, such posts would
        // never run.
        esperar(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            shadowOf(getMainLooper()).idle();
            return condicion.getAsBoolean();
        });
    }

    static String texto(View raiz, int id) {
        TextView t = raiz.findViewById(id);
        // A missing view reads as the empty string, so callers can poll with equals or contains
        // before the layout exists, without a NullPointerException.
        return t == null ? "" : t.getText().toString();
    }

    static String texto(Activity a, int id) {
        // Searching from the decor view finds ids anywhere in the window, including views that
        // belong to hosted fragments.
        return texto(a.getWindow().getDecorView(), id);
    }

    RecyclerView lista(View raiz, int id, int filas) throws InterruptedException {
        RecyclerView[] r = new RecyclerView[1];
        // The one-element array carries the found view out of the lambda, which can only capture
        // effectively final locals. The wait ends only once the list exists, has an adapter and
        // holds at least filas items, so with filas 0 it only waits for the adapter.
        hasta(() -> (r[0] = raiz.findViewById(id)) != null && r[0].getAdapter() != null && r[0].getAdapter().getItemCount() >= filas);
        return r[0];
    }

    View fila(RecyclerView r, int i) throws InterruptedException {
        // Scroll first, because RecyclerView binds holders only for rows near the viewport; the
        // wait that follows covers the layout pass that binds position i.
        r.scrollToPosition(i);
        hasta(() -> r.findViewHolderForAdapterPosition(i) != null);
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The row whose text view (id) shows the given text, once the list shows it. */
    View filaCon(RecyclerView r, int id, String contenido) throws InterruptedException {
        View[] encontrada = new View[1];
        int[] i = {0};
        hasta(() -> {
            // The index wraps to 0 once it passes the end, so a list that is still loading or
            // refreshing is scanned again from the top on later polls instead of running past it.
            if (i[0] >= r.getAdapter().getItemCount()) i[0] = 0;
            RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(i[0]);
            // An unbound row is scrolled into view and retried with the same index on the next
            // poll.
            if (h == null) {
                r.scrollToPosition(i[0]);
                return false;
            }
            // The assignment inside the comparison stores the row and yields true in one
            // expression, which ends the wait; a row that does not match moves the scan on.
            // Because contains is used, "Leche" would also match "Leche entera".
            if (texto(h.itemView, id).contains(contenido)) return (encontrada[0] = h.itemView) != null;
            i[0]++;
            return false;
        });
        return encontrada[0];
    }

    Dialog dialogo() throws InterruptedException {
        // The dialog must be showing, not just created, so an earlier dialog that was dismissed is
        // not returned.
        hasta(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static CarritoEntity carrito(String sku, String proveedor) {
        // Reads straight from the cart repository that the screens write to; null means there is
        // no cart line for that sku and provider pair.
        return Utils.getInstanceRepository(org.robolectric.RuntimeEnvironment.getApplication()).getCarritoRepository().getCarrito(sku, proveedor);
    }

    Intent siguienteIntent(Activity a) throws InterruptedException {
        Intent[] i = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // taken only once, and a second call waits for a new start.
        hasta(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    /** The store tabs as new_HomeActivity hosts them in main_fragment_placeholder. */
    AppCompatActivity alojar(Fragment fragment) throws InterruptedException {
        // setup() runs the home activity through create, start and resume; commitNow then swaps
        // the fragment into the placeholder synchronously, so the fragment's views exist when this
        // returns.
        AppCompatActivity home = Robolectric.buildActivity(new_HomeActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment_placeholder, fragment).commitNow();
        return home;
    }

    @Test
    public void tiendaMuestraPromosBonoNotificacionesCarritoYAbreCadaPantalla() throws Exception {
        // A delivered order gives the store home one notification to count, which is why cant_msg
        // is expected to read "1".
        tienda.entregar(tienda.pedido(CEL, "L1", 10, "2026-12-20").referencia);
        // Three units of Kumis (sku Y2 from Colanta, as the last check shows) make the cart badge
        // read "3".
        comprar("kumis", "Kumis", 3);
        EcommerceActivity home = Robolectric.buildActivity(EcommerceActivity.class).setup().get();
        hasta(() -> texto(home, R.id.cart_badge).equals("3"));
        hasta(() -> texto(home, R.id.dedobono).contains("5.000"));
        assertTrue(texto(home, R.id.dedobono).startsWith(app.getString(R.string.dedobono_saldo)));
        hasta(() -> texto(home, R.id.cant_msg).equals("1"));
        // The slider shows the promotions once loaded; a tap on a type-1 slide opens its product.
        ViewGroup slider = home.findViewById(R.id.banner_promo);
        // Slides get a tag only after the promotions have loaded, so a non-null tag on the first
        // child means the slider is ready to tap.
        hasta(() -> slider.getChildAt(0).getTag() != null);
        slider.getChildAt(0).performClick();
        Dialog d = dialogo();
        assertTrue(texto(d.getWindow().getDecorView(), R.id.txtProductoNombre).length() > 0);
        d.dismiss();
        // A type-4 slide is a plain product too: bought at its promotion price.
        hasta(() -> servidor.imagen("Kumis en oferta").equals(slider.getChildAt(0).getTag()));
        slider.getChildAt(0).performClick();
        dialogo().findViewById(R.id.newButtonComprar).performClick();
        // PR4 is listed at 4.000 with 15 % off, so the cart line holds 4000 × 0.85 = 3.400 a unit.
        assertEquals(4000 * 0.85, carrito("PR4", "Colanta").getValorConDcto(), 0.01);
        home.findViewById(R.id.titleEcommerce).performClick();
        // Each header icon starts an activity straight from its click, so the intent is read
        // immediately rather than waited for.
        assertEquals(TipoPedidoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.frameCart).performClick();
        assertEquals(CartActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.imgsearch).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.msgPush).performClick();
        assertEquals(NotificacionesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // After an hour on the store the cart is emptied.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        hasta(() -> carrito("Y2", "Colanta") == null);
    }

    @Test
    public void iconosDeLaTiendaMuestranMarcasMasPedidoCatalogoYPromociones() throws Exception {
        EcommerceActivity home = Robolectric.buildActivity(EcommerceActivity.class).setup().get();
        home.findViewById(R.id.imgEmpresas).performClick();
        // The brands icon opens a screen with the aisle list recyclerProvs, whose first row is the
        // aisle "Lacteos y bebidas".
        AppCompatActivity marcas = (AppCompatActivity) abrir(siguienteIntent(home));
        marcas.findViewById(R.id.imgcart).performClick();
        assertEquals(CartActivity.class.getName(), siguienteIntent(marcas).getComponent().getClassName());
        // Each aisle row holds its own nested provider list, recycler_view_list, which is searched
        // further on.
        View lacteos = fila(lista(marcas.getWindow().getDecorView(), R.id.recyclerProvs, 2), 0);
        assertEquals("Lacteos y bebidas", texto(lacteos, R.id.itemTitle));
        // The store home's brand list shows the aisles loaded, and a provider's screen its categories.
        assertEquals("Lacteos y bebidas", texto(fila(lista(home.getWindow().getDecorView(), R.id.recyclermarcas, 2), 0), R.id.itemTitle));
        // ProveedorActivity takes the provider's id and display name as extras; for "colanta", its
        // category list starts with "Lacteos".
        Intent colanta = new Intent(app, ProveedorActivity.class).putExtra("id_proveedor", "colanta").putExtra("nombre_proveedor", "Colanta");
        View proveedor = Robolectric.buildActivity(ProveedorActivity.class, colanta).setup().get().getWindow().getDecorView();
        assertEquals("Lacteos", texto(fila(lista(proveedor, R.id.recyclerCatProv, 1), 0), R.id.textDescripcion));
        // Tapping Colanta's card inside the aisle row swaps ProveedorProdFragment into the brands
        // screen's placeholder instead of starting an activity.
        filaCon(lista(lacteos, R.id.recycler_view_list, 2), R.id.textProve, "Colanta").findViewById(R.id.cardItem).performClick();
        hasta(() -> marcas.getSupportFragmentManager().findFragmentById(R.id.main_fragment_placeholder) instanceof ProveedorProdFragment);
        home.findViewById(R.id.imgmasPedido).performClick();
        // The most-ordered screen is waited on until it holds at least 10 items, the first being
        // "Pasta corta 1".
        RecyclerView mas = lista(abrir(siguienteIntent(home)).getWindow().getDecorView(), R.id.recyclerProductoMasVend, 10);
        assertTrue(texto(fila(mas, 0), R.id.textNombreProducto).contains("Pasta corta 1"));
        home.findViewById(R.id.imgProductos).performClick();
        AppCompatActivity catalogo = (AppCompatActivity) abrir(siguienteIntent(home));
        // Tapping the "Despensa" category puts CategoriaProdTabsActivity into the catalogue's
        // placeholder, where it is checked as a fragment.
        filaCon(lista(catalogo.getWindow().getDecorView(), R.id.recyclerCatProv, 2), R.id.textDescripcion, "Despensa").findViewById(R.id.cardItem).performClick();
        hasta(() -> catalogo.getSupportFragmentManager().findFragmentById(R.id.main_fragment_placeholder) instanceof CategoriaProdTabsActivity);
        // The products screen lists the subcategory's products that the catalogue loaded.
        HashMap<String, String> pastas = new HashMap<>();
        // The request map asks for subcategory S3 with an empty provider name; the list it yields
        // includes "Spaghetti".
        pastas.put("nombre_proveedor", "");
        pastas.put("id_subcategoria", "S3");
        View productos = Robolectric.buildActivity(ProductosActivity.class, new Intent(app, ProductosActivity.class).putExtra("data_peticion", pastas)).setup().get().getWindow().getDecorView();
        assertTrue(texto(filaCon(lista(productos, R.id.recyclerProducto, 2), R.id.textNombreProducto, "Spaghetti"), R.id.textNombreProducto).contains("Spaghetti"));
        home.findViewById(R.id.imgverPromos).performClick();
        // Waiting for row 3 of a list of at least four checks that the promotions screen lists all
        // four promotions.
        fila(lista(abrir(siguienteIntent(home)).getWindow().getDecorView(), R.id.recyclermasPromos, 4), 3);
    }

    @Test
    public void promocionesDeLosCuatroTiposAlCarrito() throws Exception {
        // Hosting the fragment in the real home activity gives it the placeholder and the activity
        // it runs in on a device.
        AppCompatActivity home = alojar(new PromocionesFragment());
        RecyclerView promos = lista(home.findViewById(R.id.main_fragment_placeholder), R.id.recyclermasPromos, 4);
        // Type 1: the product dialog buys the promotion as one line.
        promo(promos, "PR1").performClick();
        View producto = dialogo().getWindow().getDecorView();
        producto.findViewById(R.id.newButtonComprar).performClick();
        // The buy button adds the first unit and btnmas a second, giving 2. Type 0 in the cart
        // means the line is stored as a plain product, even though it came from a type-1
        // promotion.
        producto.findViewById(R.id.btnmas).performClick();
        assertEquals(2, carrito("PR1", "Alpina").getCant());
        assertEquals(0, carrito("PR1", "Alpina").getTypeProduct());
        ShadowDialog.getLatestDialog().dismiss();
        // Type 2: the mixed promotion's products, then the extras they unlock, up to the cap.
        promo(promos, "PR2").performClick();
        View mixta = dialogo().getWindow().getDecorView();
        RecyclerView productos = lista(mixta, R.id.recycler_promocion_mixta, 2);
        // Two taps on each of the two products give four units in all, and the dialog then shows 4
        // as the number of extras they unlock.
        for (int i = 0; i < 2; i++) {
            fila(productos, 0).findViewById(R.id.btnplus).performClick();
            fila(productos, 1).findViewById(R.id.btnplus).performClick();
        }
        // Promotion items are stored under "sku-promotion" keys: here L2-PR2 with type 1, and the
        // extra becomes Y1-PR2 with type 2.
        assertEquals(1, carrito("L2-PR2", "Colanta").getTypeProduct());
        assertEquals("4", texto(mixta, R.id.txtCantAdicional));
        // Accepting the mixed dialog opens the extras dialog, which dialogo() then returns as the
        // newest one showing.
        mixta.findViewById(R.id.txtDialogAceptarCerrar).performClick();
        View adicional = dialogo().getWindow().getDecorView();
        View extra = fila(lista(adicional, R.id.recycler_promocion_adicional, 1), 0);
        // Six taps against a cap of four: the taps beyond the cap show the toast, so the extra
        // line holds at most 4 units.
        for (int i = 0; i < 6; i++) extra.findViewById(R.id.btnplus).performClick();
        assertEquals("No tienes mas productos adicionales", ShadowToast.getTextOfLatestToast());
        assertEquals(2, carrito("Y1-PR2", "Colanta").getTypeProduct());
        assertTrue(carrito("Y1-PR2", "Colanta").getCant() <= 4);
        ShadowDialog.getLatestDialog().dismiss();
        // Type 3: one line priced as its products' minimum units.
        promo(promos, "PR3").performClick();
        View tipo3 = dialogo().getWindow().getDecorView();
        // The buy button stays hidden until the type-3 dialog has loaded, so the test waits for it
        // before clicking.
        hasta(() -> tipo3.findViewById(R.id.newButtonComprar).getVisibility() == View.VISIBLE);
        tipo3.findViewById(R.id.newButtonComprar).performClick();
        assertEquals(3, carrito("PR3", "Italo").getTypeProduct());
        // 2 × 2.900 + 3 × 1.800 × 0.8 = 5.800 + 4.320 = 10.120 for the single PR3 line (type 3,
        // provider Italo).
        assertEquals(2 * 2900 + 3 * 1800 * 0.8, carrito("PR3", "Italo").getValorConDcto(), 0.01);
    }

    /** The card of the n-th promotion (the server lists PR1..PR4, of types 1..4). */
    View promo(RecyclerView promos, String sku) throws InterruptedException {
        // For "PR3" the substring is "3", giving position 2; a sku not made of two characters
        // followed by digits throws NumberFormatException.
        return fila(promos, Integer.parseInt(sku.substring(2)) - 1).findViewById(R.id.img_promo);
    }

    @Test
    public void loMasPedidoPaginaYCompra() throws Exception {
        AppCompatActivity home = alojar(new new_PedidosFragment());
        // The bono label of the orders tab shows the optional bono.
        hasta(() -> texto(home, R.id.dedobono).contains("3.000"));
        // In the orders tab, the bono label must start with the dedobono_saldo_favor text, unlike
        // the store home, which uses dedobono_saldo.
        assertTrue(texto(home, R.id.dedobono).startsWith(app.getString(R.string.dedobono_saldo_favor)));
        RecyclerView mas = lista(home.findViewById(R.id.main_fragment_placeholder), R.id.recyclerProductoMasVend, 10);
        assertTrue(texto(fila(mas, 0), R.id.textNombreProducto).contains("Pasta corta 1"));
        // Reaching the end of the page asks for the next one.
        hasta(() -> {
            mas.scrollBy(0, 300);
            return mas.getAdapter().getItemCount() == 17;
        });
        View primera = fila(mas, 0);
        // Buy adds 1, two btnmas taps make 3, and btnmenos leaves 2 for M1 from Italo; the cart
        // badge follows the same count.
        primera.findViewById(R.id.newButtonComprar).performClick();
        primera.findViewById(R.id.btnmas).performClick();
        primera.findViewById(R.id.btnmas).performClick();
        primera.findViewById(R.id.btnmenos).performClick();
        hasta(() -> carrito("M1", "Italo") != null && carrito("M1", "Italo").getCant() == 2);
        hasta(() -> texto(home, R.id.cart_badge).equals("2"));
    }

    @Test
    public void catalogoCategoriaSubcategoriasYProductos() throws Exception {
        AppCompatActivity home = alojar(new new_PedidosFragment());
        ((TabLayout) home.findViewById(R.id.tabsPedidos)).getTabAt(1).select();
        RecyclerView categorias = lista(home.findViewById(R.id.main_fragment_placeholder), R.id.recyclerCatProv, 2);
        fila(categorias, 0).performClick();
        hasta(() -> home.findViewById(R.id.tabsCategorias) != null && ((TabLayout) home.findViewById(R.id.tabsCategorias)).getTabCount() == 2);
        assertEquals("Leches", ((TabLayout) home.findViewById(R.id.tabsCategorias)).getTabAt(0).getText().toString());
        // The products list lives inside the pager, so it is looked up from the pager view rather
        // than from the placeholder.
        RecyclerView productos = lista(home.findViewById(R.id.pager), R.id.recyclerProducto, 2);
        assertTrue(texto(filaCon(productos, R.id.textNombreProducto, "Leche entera"), R.id.textNombreProducto).contains("Leche entera"));
        filaCon(productos, R.id.textNombreProducto, "Leche entera").findViewById(R.id.newButtonComprar).performClick();
        // Buying Leche entera creates the cart line L1 for Alpina.
        hasta(() -> carrito("L1", "Alpina") != null);
    }

    @Test
    public void marcasPasillosProveedoresYSusCategorias() throws Exception {
        AppCompatActivity home = alojar(new new_PedidosFragment());
        ((TabLayout) home.findViewById(R.id.tabsPedidos)).getTabAt(2).select();
        RecyclerView pasillos = lista(home.findViewById(R.id.main_fragment_placeholder), R.id.recyclerProvs, 2);
        View lacteos = fila(pasillos, 0);
        assertEquals("Lacteos y bebidas", texto(lacteos, R.id.itemTitle));
        RecyclerView proveedores = lista(lacteos, R.id.recycler_view_list, 2);
        filaCon(proveedores, R.id.textProve, "Colanta").performClick();
        hasta(() -> home.findViewById(R.id.textProveedor) != null && texto(home, R.id.textProveedor).equals("COLANTA"));
        RecyclerView categorias = lista(home.findViewById(R.id.main_fragment_placeholder), R.id.recyclerCatProv, 1);
        fila(categorias, 0).performClick();
        hasta(() -> home.findViewById(R.id.tabsCategorias) != null && ((TabLayout) home.findViewById(R.id.tabsCategorias)).getTabCount() == 2);
        RecyclerView productos = lista(home.findViewById(R.id.pager), R.id.recyclerProducto, 1);
        // Reached through Colanta, the subcategory lists exactly one product, Leche deslactosada,
        // shown with 10% off.
        assertEquals(1, productos.getAdapter().getItemCount());
        assertTrue(texto(fila(productos, 0), R.id.textNombreProducto).contains("Leche deslactosada"));
        assertEquals("10%", texto(fila(productos, 0), R.id.textDescuento));
    }

    @Test
    public void preciosEspecialesConBonoOpcional() throws Exception {
        AppCompatActivity home = alojar(new PreciosEspecFragment());
        hasta(() -> texto(home, R.id.dedobono).contains("3.000"));
        RecyclerView especiales = lista(home.findViewById(R.id.main_fragment_placeholder), R.id.recyclerPreciosEsp, 3);
        assertEquals(3, especiales.getAdapter().getItemCount());
        View kumis = filaCon(especiales, R.id.textNombreProducto, "Kumis");
        // Listed at 4.800 with 5 % off, Kumis shows 4.560, and the cart line keeps that unit
        // value: 4800 × 0.95 = 4560.
        assertTrue(texto(kumis, R.id.textPrecio).contains("4.560"));
        kumis.findViewById(R.id.newButtonComprar).performClick();
        hasta(() -> carrito("Y2", "Colanta") != null);
        assertEquals(4800 * 0.95, carrito("Y2", "Colanta").getValorConDcto(), 0.01);
    }

    @Test
    public void preciosEspecialesDejadosAntesDelBonoLoDescartan() throws Exception {
        new_HomeActivity home = Robolectric.buildActivity(new_HomeActivity.class).setup().get();
        // The activity is used only after the static flag VALIDAV has turned true.
        hasta(() -> new_HomeActivity.VALIDAV);
        // A slow network: the tab's requests (run one after another) wait until the user has left it.
        CountDownLatch red = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs one task at a time, so this blocking task holds back every request
        // the tab queues after it. The one-minute bound keeps a failing test from leaving the
        // executor blocked, and the interrupt flag is restored if the wait is cut short.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                red.await(1, TimeUnit.MINUTES);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        home.findViewById(R.id.boton_precios_ep).performClick();
        // Runs the transaction the button committed, so the placeholder holds the special-prices
        // fragment before it is read.
        home.getSupportFragmentManager().executePendingTransactions();
        Fragment especiales = home.getSupportFragmentManager().findFragmentById(R.id.main_fragment_placeholder);
        assertTrue(especiales instanceof PreciosEspecFragment);
        // Back returns to the home fragment; waiting for getContext() to be null makes sure the
        // special-prices fragment is detached before its requests are released.
        home.onBackPressed();
        hasta(() -> especiales.getContext() == null);
        red.countDown();
        // A mark queued after the tab's requests reaches the screen after their answers.
        boolean[] respondido = {false};
        // Because the executor is serial, this task runs after the tab's queued requests, and its
        // post lands on the main looper behind whatever those requests posted; respondido turning
        // true therefore means their answers have been handled.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> new Handler(getMainLooper()).post(() -> respondido[0] = true));
        hasta(() -> respondido[0]);
        // After the late answers have reached a detached fragment, the placeholder must still show
        // new_HomeFragment.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_fragment_placeholder) instanceof new_HomeFragment);
    }

    @Test
    public void buscarPorPalabraLimpiaAlCambiarYSinResultados() throws Exception {
        SearchActivity buscar = Robolectric.buildActivity(SearchActivity.class).setup().get();
        buscarPalabra(buscar, "leche");
        RecyclerView r = lista(buscar.getWindow().getDecorView(), R.id.recyclerprods, 2);
        // "leche" matches exactly two products. A new word replaces the results rather than adding
        // to them, so the same list drops to one row.
        assertEquals(2, r.getAdapter().getItemCount());
        buscarPalabra(buscar, "spaghetti");
        hasta(() -> r.getAdapter().getItemCount() == 1);
        assertTrue(texto(fila(r, 0), R.id.textNombreProducto).contains("Spaghetti"));
        buscarPalabra(buscar, "zzz");
        // With no match, the empty-state view appears with the noproducts string.
        hasta(() -> buscar.findViewById(R.id.noDataSearch).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.noproducts), texto(buscar, R.id.textNoenco));
    }

    void buscarPalabra(SearchActivity buscar, String palabra) {
        EditText campo = buscar.findViewById(R.id.edtProdsBusq);
        campo.setText(palabra);
        // Setting the text and then sending IME_ACTION_DONE mimics typing a word and pressing done
        // on the keyboard.
        campo.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
    }

    /** Puts products in the cart through the search screen, as a shopkeeper would. */
    void comprar(String palabra, String nombre, int unidades) throws InterruptedException {
        SearchActivity buscar = Robolectric.buildActivity(SearchActivity.class).setup().get();
        buscarPalabra(buscar, palabra);
        // The first matching row is the one bought, so nombre must be specific enough to pick the
        // intended product from the results.
        View f = filaCon(lista(buscar.getWindow().getDecorView(), R.id.recyclerprods, 1), R.id.textNombreProducto, nombre);
        // The buy button adds the first unit even when unidades is 0 or negative, and each btnmas
        // tap adds one more, so unidades - 1 taps give unidades units.
        f.findViewById(R.id.newButtonComprar).performClick();
        for (int i = 1; i < unidades; i++) f.findViewById(R.id.btnmas).performClick();
        // Drains the main looper so that work posted by the clicks has run before the caller opens
        // another screen.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void carritoTotalesMinimoDeProveedorYPago() throws Exception {
        // Five Leche entera from Alpina total 16.000 (3.200 each), which is below Alpina's
        // minimum, so paying shows valor_min_pedido_alpina and starts nothing.
        comprar("leche entera", "Leche entera", 5);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        lista(cart.getWindow().getDecorView(), R.id.recyclerCart, 1);
        hasta(() -> texto(cart, R.id.btnTotal).contains("16.000"));
        cart.findViewById(R.id.btnTotal).performClick();
        assertEquals(app.getString(R.string.valor_min_pedido_alpina), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
        // Twenty Leche deslactosada from Colanta cost 70.000, or 63.000 at 10 % off: subtotal
        // 16.000 + 70.000 = 86.000, discount 7.000, total 79.000. The Alpina part is still 16.000,
        // so the same toast appears.
        comprar("leche deslactosada", "Leche deslactosada", 20);
        // A new CartActivity is built after each purchase, so the totals are computed from the
        // current cart lines.
        CartActivity cart2 = Robolectric.buildActivity(CartActivity.class).setup().get();
        hasta(() -> texto(cart2, R.id.btnTotal).contains("79.000"));
        assertTrue(texto(cart2, R.id.subtotal).contains("86.000"));
        assertTrue(texto(cart2, R.id.descuento).contains("7.000"));
        cart2.findViewById(R.id.btnTotal).performClick();
        assertEquals(app.getString(R.string.valor_min_pedido_alpina), ShadowToast.getTextOfLatestToast());
        // Two more Leche entera make 7 × 3.200 = 22.400 for Alpina, enough for its minimum; 22.400
        // + 63.000 = 85.400 goes to checkout as valor_pedido.
        comprar("leche entera", "Leche entera", 2);
        CartActivity cart3 = Robolectric.buildActivity(CartActivity.class).setup().get();
        hasta(() -> texto(cart3, R.id.btnTotal).contains("85.400"));
        cart3.findViewById(R.id.btnTotal).performClick();
        Intent pago = siguienteIntent(cart3);
        assertEquals(PagoActivityMap.class.getName(), pago.getComponent().getClassName());
        assertEquals(85400, pago.getIntExtra("valor_pedido", 0));
    }

    /** Opens checkout from the cart, as the cart's total button does. */
    PagoActivityMap pagar() throws InterruptedException {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        // Waits for the cart rows before tapping the total, so the button acts on a loaded cart.
        lista(cart.getWindow().getDecorView(), R.id.recyclerCart, 1);
        cart.findViewById(R.id.btnTotal).performClick();
        PagoActivityMap pago = (PagoActivityMap) abrir(siguienteIntent(cart));
        // Returns only once an address is shown, so the caller can read it straight away.
        hasta(() -> texto(pago, R.id.textDireccion).length() > 0);
        return pago;
    }

    @Test
    public void pedirConBonoDireccionYFechaLlegaAlServidor() throws Exception {
        comprar("leche deslactosada", "Leche deslactosada", 20);
        PagoActivityMap pago = pagar();
        assertEquals("Calle 10 # 20-30", texto(pago, R.id.textDireccion));
        // Handing in the proxy map lets the screen run its map-ready code before the amounts are
        // checked.
        pago.onMapReady(mapa());
        hasta(() -> texto(pago, R.id.dedobonoPago).contains("5.000"));
        // The Colanta order of 63.000 appears as the cash amount, and the pay button shows 55.000.
        assertTrue(texto(pago, R.id.textEfectivo).contains("63.000"));
        assertTrue(texto(pago, R.id.btnPagar).contains("55.000"));
        // Without a delivery date the order is refused.
        pago.findViewById(R.id.btnPagar).performClick();
        assertEquals(app.getString(R.string.messageFechaPed), ShadowToast.getTextOfLatestToast());
        pago.findViewById(R.id.textFecha).performClick();
        hasta(() -> pago.getSupportFragmentManager().findFragmentByTag("DatePickerDialog") != null);
        // DatePickerDialog counts months from 0, so month 11 is shown as month 12 in the
        // yyyy-MM-dd text.
        pago.onDateSet((com.wdullaer.materialdatetimepicker.date.DatePickerDialog) pago.getSupportFragmentManager().findFragmentByTag("DatePickerDialog"), 2026, 11, 21);
        assertEquals("2026-12-21", texto(pago, R.id.textFecha));
        pago.findViewById(R.id.btnPagar).performClick();
        // The confirm button sends the order, and the reply dialog's recyclerRta lists the new
        // order id 5001.
        dialogo().findViewById(R.id.confirmar_recarga).performClick();
        hasta(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recyclerRta) != null);
        Dialog respuesta = ShadowDialog.getLatestDialog();
        assertTrue(texto(fila(lista(respuesta.getWindow().getDecorView(), R.id.recyclerRta, 1), 0), R.id.textIdPedido).contains("5001"));
        respuesta.findViewById(R.id.textOK).performClick();
        // OK on the reply returns to new_HomeActivity, and the ordered line L2 has left the cart.
        assertEquals(new_HomeActivity.class.getName(), siguienteIntent(pago).getComponent().getClassName());
        assertNull(carrito("L2", "Colanta"));
        // The server recorded the order for Colanta, worth 63.000, with the chosen delivery date.
        Ecommerce.Pedido pedido = tienda.pedidos.get(0);
        assertEquals("Colanta", pedido.proveedor);
        assertEquals(63000, pedido.valor);
        assertEquals("2026-12-21", pedido.fechaEntrega);
    }

    @Test
    public void pagoSinMapaMuestraMediosDePagoYSaldo() throws Exception {
        comprar("leche deslactosada", "Leche deslactosada", 20);
        Intent intent = new Intent(app, PagoActivity2.class).putExtra("valor_pedido", 63000)
                .putExtra("valor_pedido_bono", 63000).putExtra("valor_pedido_dto", 7000);
        PagoActivity2 pago = Robolectric.buildActivity(PagoActivity2.class, intent).setup().get();
        android.widget.RadioGroup medios = pago.findViewById(R.id.rb_medio_pago);
        // The payment methods arrive as two radio buttons, with the first, Efectivo, preselected;
        // the balance shows 500.000, the same starting balance the order-history test pays from.
        hasta(() -> medios.getChildCount() == 2);
        assertTrue(((android.widget.RadioButton) medios.getChildAt(0)).isChecked());
        assertEquals("Efectivo", texto(pago, R.id.tituloEfectivo));
        hasta(() -> texto(pago, R.id.textValor).contains("500.000"));
    }

    /**
     * The map part Google Play services hands a screen on a device (getMapAsync never calls back
     * here): every call answers with an empty stand-in of its result.
     */
    static GoogleMap mapa() {
        java.lang.reflect.InvocationHandler h = new java.lang.reflect.InvocationHandler() {
            @Override
            public Object invoke(Object proxy, java.lang.reflect.Method m, Object[] args) {
                Class<?> t = m.getReturnType();
                // A method that returns an IObjectWrapper gets one wrapping its first argument, or
                // the method name when there are no arguments, so unwrapping yields a non-null
                // object.
                if (t == com.google.android.gms.dynamic.IObjectWrapper.class) return ObjectWrapper.wrap(args == null ? m.getName() : args[0]);
                // An interface result is a new proxy using this same handler, so chained calls on
                // returned delegates keep working to any depth.
                if (t.isInterface()) return Proxy.newProxyInstance(t.getClassLoader(), new Class<?>[]{t}, this);
                if (t == boolean.class) return false;
                // Each primitive gets a zero boxed in its own type, because the proxy unboxes the
                // result to the declared return type, and an Integer returned for a float method
                // would fail with ClassCastException. Void and object results get null.
                if (t.isPrimitive() && t != void.class) return t == float.class ? 0f : t == double.class ? 0d : t == long.class ? 0L : 0;
                return null;
            }
        };
        // Registers proxy delegates behind BitmapDescriptorFactory and CameraUpdateFactory, whose
        // static methods throw when the maps library has not been initialized.
        BitmapDescriptorFactory.zza((com.google.android.gms.internal.maps.zze) Proxy.newProxyInstance(EcommerceTest.class.getClassLoader(), new Class<?>[]{com.google.android.gms.internal.maps.zze.class}, h));
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(EcommerceTest.class.getClassLoader(), new Class<?>[]{ICameraUpdateFactoryDelegate.class}, h));
        // GoogleMap wraps the delegate proxy, so every map call a screen makes lands in the
        // handler above.
        return new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(EcommerceTest.class.getClassLoader(), new Class<?>[]{IGoogleMapDelegate.class}, h));
    }

    @Test
    public void cambiarDireccionPorGpsLaMuestraElSiguientePedido() throws Exception {
        // Grants both location permissions and turns on location and the GPS provider, so the
        // screen's location request can start.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager gps = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(gps).setLocationEnabled(true);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent intent = new Intent(app, CambiarDirecciones.class).putExtra("direccionPedido", "Calle 10 # 20-30")
                .putExtra("latitudPedido", "4.6097").putExtra("longitudPedido", "-74.0817");
        CambiarDirecciones cambiar = Robolectric.buildActivity(CambiarDirecciones.class, intent).setup().get();
        cambiar.onMapReady(mapa());
        // The screen's Geocoder is read from its geocoder field, so that its shadow can be told
        // which address any reverse lookup returns.
        Field campo = CambiarDirecciones.class.getDeclaredField("geocoder");
        campo.setAccessible(true);
        Address encontrada = new Address(java.util.Locale.getDefault());
        encontrada.setAddressLine(0, "Carrera 7 # 45-10");
        shadowOf((Geocoder) campo.get(cambiar)).setFromLocation(java.util.Collections.singletonList(encontrada));
        cambiar.findViewById(R.id.button_ubicacion).performClick();
        Location aqui = new Location(LocationManager.GPS_PROVIDER);
        aqui.setLatitude(4.6351);
        aqui.setLongitude(-74.0703);
        // The simulated fix reaches the screen, and the reverse lookup yields the configured
        // address line.
        shadowOf(gps).simulateLocation(aqui);
        hasta(() -> texto(cambiar, R.id.textDireccionP).equals("Carrera 7 # 45-10"));
        ((EditText) cambiar.findViewById(R.id.editDetallesDir)).setText("Local 2");
        // Confirming joins the address line and the details with a space and sends them to the
        // server, which stores them under the phone number, with the latitude as text.
        cambiar.findViewById(R.id.btConfirmar).performClick();
        hasta(cambiar::isFinishing);
        assertEquals("Carrera 7 # 45-10 Local 2", tienda.direcciones.get(CEL).get("direccionPedido"));
        assertEquals("4.6351", tienda.direcciones.get(CEL).get("latitudPedido"));
        comprar("leche deslactosada", "Leche deslactosada", 20);
        // The next checkout reads the address back, showing the changed one.
        assertEquals("Carrera 7 # 45-10 Local 2", texto(pagar(), R.id.textDireccion));
    }

    @Test
    public void historialPagarYCancelarPedidosEnCurso() throws Exception {
        // Both orders are for 20 units; uno (L2) costs 63.000, the amount taken from the balance
        // when it is paid.
        Ecommerce.Pedido uno = tienda.pedido(CEL, "L2", 20, "2026-12-21"), dos = tienda.pedido(CEL, "A1", 20, "2026-12-21");
        TipoPedidoActivity tipos = Robolectric.buildActivity(TipoPedidoActivity.class).setup().get();
        // The row whose menu text contains "en Curso" opens HistoricoPedidosActivity with the
        // orders in progress.
        filaCon(lista(tipos.getWindow().getDecorView(), R.id.recyclerTipoPedido, 4), R.id.txtMenuEnviarGiro, "en Curso").performClick();
        HistoricoPedidosActivity historico = (HistoricoPedidosActivity) abrir(siguienteIntent(tipos));
        RecyclerView enCurso = lista(historico.getWindow().getDecorView(), R.id.recyclerPedidos, 2);
        filaCon(enCurso, R.id.textIdPedido, String.valueOf(uno.referencia)).findViewById(R.id.imgPagar).performClick();
        dialogo().findViewById(R.id.confirmar_recarga).performClick();
        hasta(() -> ShadowDialog.getLatestDialog().findViewById(R.id.textOK) != null);
        // Paying marks the order "pago" on the server, and the result dialog carries
        // titulo_dia_senor_aliado.
        hasta(() -> "pago".equals(uno.estado));
        assertEquals(app.getString(R.string.titulo_dia_senor_aliado), texto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.textTitulo));
        assertEquals(500000 - 63000, (int) tienda.saldos.get(CEL));
        // Deleting the second order first asks for confirmation in a dialog.
        filaCon(enCurso, R.id.textIdPedido, String.valueOf(dos.referencia)).findViewById(R.id.imgDelete).performClick();
        // The server refuses an order that is no longer in progress.
        dos.estado = "cancelacion";
        // Because the server state was set to cancelacion before confirming, the request fails and
        // the dialog title becomes titulo_salio_mal.
        dialogo().findViewById(R.id.confirmar_recarga).performClick();
        hasta(() -> app.getString(R.string.titulo_salio_mal).equals(texto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.textTitulo)));
        // The paid order is now listed under received orders.
        Intent recibidos = new Intent(app, HistoricoPedidosActivity.class).putExtra("param_tipo", "pago").putExtra("param_descTipo", "Pedidos Recibidos");
        // The history screen filters by param_tipo, and "pago" lists the paid order uno.
        HistoricoPedidosActivity pagados = Robolectric.buildActivity(HistoricoPedidosActivity.class, recibidos).setup().get();
        RecyclerView r = lista(pagados.getWindow().getDecorView(), R.id.recyclerPedidos, 1);
        assertTrue(texto(fila(r, 0), R.id.textIdPedido).contains(String.valueOf(uno.referencia)));
    }

    @Test
    public void detalleDelPedidoPedidoYEntregado() throws Exception {
        // One Macarron order (A2) of 10 units, delivered so the detail shows a delivered total as
        // well.
        Ecommerce.Pedido p = tienda.pedido(CEL, "A2", 10, "2026-12-21");
        tienda.entregar(p.referencia);
        Intent intent = new Intent(app, HistoricoPedidosActivity.class).putExtra("param_tipo", "solicitud").putExtra("param_descTipo", "Pedidos en Curso");
        HistoricoPedidosActivity historico = Robolectric.buildActivity(HistoricoPedidosActivity.class, intent).setup().get();
        fila(lista(historico.getWindow().getDecorView(), R.id.recyclerPedidos, 1), 0).performClick();
        PedidoDetalleActivity detalle = (PedidoDetalleActivity) abrir(siguienteIntent(historico));
        View producto = fila(lista(detalle.getWindow().getDecorView(), R.id.recyclerPedidosDetalle, 1), 0);
        assertTrue(texto(producto, R.id.textNombreProducto).contains("Macarron"));
        assertTrue(texto(producto, R.id.txtcantidad).contains("10"));
        assertTrue(texto(producto, R.id.textMetodoPago).contains("Efectivo"));
        // Listed at $1.800 with 20 % off: $1.440 a unit, $360 saved on each.
        assertEquals("Valor Producto: $ 1.800", texto(producto, R.id.textPrecio));
        // 10 units × 1.440 = 14.400, both requested and delivered.
        assertEquals("Valor Total Solicitado: $ 14.400\nValor Total Entregado: $ 14.400", texto(producto, R.id.textPrecioTotal));
        assertEquals("Ahorre: $ 360", texto(producto, R.id.textAhorro));
    }

    @Test
    public void notificacionDeEntregaRespondidaSaleDeLaLista() throws Exception {
        // Delivering the order produces the notification this screen lists, which names its
        // reference.
        Ecommerce.Pedido p = tienda.pedido(CEL, "A1", 10, "2026-12-21");
        tienda.entregar(p.referencia);
        NotificacionesActivity notificaciones = Robolectric.buildActivity(NotificacionesActivity.class).setup().get();
        View fila = fila(lista(notificaciones.getWindow().getDecorView(), R.id.recyclerNotificaciones, 1), 0);
        assertTrue(texto(fila, R.id.txtNotificacionPush).contains(String.valueOf(p.referencia)));
        fila.findViewById(R.id.buttonAceptar).performClick();
        View observacion = dialogo().getWindow().getDecorView();
        ((EditText) observacion.findViewById(R.id.editObservaciones)).setText("Todo completo");
        observacion.findViewById(R.id.txtDialogOk).performClick();
        hasta(() -> p.notificacionRespondida);
        // The server stores the fixed acceptance text followed by the typed observation.
        assertEquals("A: Si lo recibi. Todo completo", p.respuestaEntrega);
        // A new screen loads the notifications again; once its adapter is set, the answered one no
        // longer appears.
        NotificacionesActivity otra = Robolectric.buildActivity(NotificacionesActivity.class).setup().get();
        RecyclerView vacia = otra.findViewById(R.id.recyclerNotificaciones);
        hasta(() -> vacia.getAdapter() != null);
        assertEquals(0, vacia.getAdapter().getItemCount());
    }
}
