package com.minotix.dddedo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

    static final String CEL = "3001234567";
    Ecommerce tienda;

    @Before
    public void tienda() throws Exception {
        servidor.registrarTienda(CEL, "1234", "Rosa");
        SharedPreferencesDDDEDO.setNumeroCelularLogin(app, CEL);
        tienda = servidor.ecommerce;
        // The store database and its repository are process-wide singletons: a new test starts
        // with a new database, as a fresh install would.
        for (Field f : new Field[]{AppDatabase.class.getDeclaredField("instance"), Utils.class.getDeclaredField("repository")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Waits letting the clock run (layout frames, delayed posts). */
    void hasta(BooleanSupplier condicion) throws InterruptedException {
        esperar(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            shadowOf(getMainLooper()).idle();
            return condicion.getAsBoolean();
        });
    }

    static String texto(View raiz, int id) {
        return ((TextView) raiz.findViewById(id)).getText().toString();
    }

    static String texto(Activity a, int id) {
        return texto(a.getWindow().getDecorView(), id);
    }

    RecyclerView lista(View raiz, int id, int filas) throws InterruptedException {
        RecyclerView r = raiz.findViewById(id);
        hasta(() -> r.getAdapter() != null && r.getAdapter().getItemCount() >= filas);
        return r;
    }

    View fila(RecyclerView r, int i) throws InterruptedException {
        r.scrollToPosition(i);
        hasta(() -> r.findViewHolderForAdapterPosition(i) != null);
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The row whose text view (id) shows the given text. */
    View filaCon(RecyclerView r, int id, String contenido) throws InterruptedException {
        for (int i = 0; i < r.getAdapter().getItemCount(); i++) {
            View v = fila(r, i);
            if (texto(v, id).contains(contenido)) return v;
        }
        throw new AssertionError("no row with " + contenido);
    }

    Dialog dialogo() throws InterruptedException {
        hasta(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static CarritoEntity carrito(String sku, String proveedor) {
        return Utils.getInstanceRepository(org.robolectric.RuntimeEnvironment.getApplication()).getCarritoRepository().getCarrito(sku, proveedor);
    }

    Intent siguienteIntent(Activity a) throws InterruptedException {
        Intent[] i = new Intent[1];
        hasta(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    /** The store tabs as new_HomeActivity hosts them in main_fragment_placeholder. */
    AppCompatActivity alojar(Fragment fragment) throws InterruptedException {
        AppCompatActivity home = Robolectric.buildActivity(new_HomeActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment_placeholder, fragment).commitNow();
        return home;
    }

    @Test
    public void tiendaMuestraPromosBonoNotificacionesCarritoYAbreCadaPantalla() throws Exception {
        tienda.entregar(tienda.pedido(CEL, "L1", 10, "2026-12-20").referencia);
        EcommerceActivity home = Robolectric.buildActivity(EcommerceActivity.class).setup().get();
        hasta(() -> texto(home, R.id.dedobono).contains("5.000"));
        assertTrue(texto(home, R.id.dedobono).startsWith(app.getString(R.string.dedobono_saldo)));
        hasta(() -> texto(home, R.id.cant_msg).equals("1"));
        // The slider shows the promotions once loaded; a tap on a type-1 slide opens its product.
        ViewGroup slider = home.findViewById(R.id.banner_promo);
        hasta(() -> slider.getChildAt(0).getTag() != null);
        slider.getChildAt(0).performClick();
        Dialog d = dialogo();
        assertTrue(texto(d.getWindow().getDecorView(), R.id.txtProductoNombre).length() > 0);
        d.dismiss();
        home.findViewById(R.id.titleEcommerce).performClick();
        assertEquals(TipoPedidoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.frameCart).performClick();
        assertEquals(CartActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.imgsearch).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.msgPush).performClick();
        assertEquals(NotificacionesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
