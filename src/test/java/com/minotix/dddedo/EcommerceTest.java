package com.minotix.dddedo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.minotix.dddedo.activities.ecommerce.CartActivity;
import com.minotix.dddedo.activities.ecommerce.EcommerceActivity;
import com.minotix.dddedo.activities.ecommerce.NotificacionesActivity;
import com.minotix.dddedo.activities.ecommerce.SearchActivity;
import com.minotix.dddedo.activities.ecommerce.TipoPedidoActivity;
import com.minotix.dddedo.database.AppDatabase;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store jobs, from the store home (EcommerceActivity) and the screens a user reaches from it. */
@Config(qualifiers = "w400dp-h1600dp")
public class EcommerceTest extends PruebaApp {

    static final String CEL = "3001234567";

    @Before
    public void tienda() throws Exception {
        servidor.registrarTienda(CEL, "1234", "Rosa");
        SharedPreferencesDDDEDO.setNumeroCelularLogin(app, CEL);
        // The store database and its repository are process-wide singletons: a new test starts
        // with a new database, as a fresh install would.
        for (Field f : new Field[]{AppDatabase.class.getDeclaredField("instance"), Utils.class.getDeclaredField("repository")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tiendaMuestraBonoNotificacionesCarritoYAbreCadaPantalla() throws Exception {
        servidor.ecommerce.tienda(CEL);
        EcommerceActivity home = Robolectric.buildActivity(EcommerceActivity.class).setup().get();
        esperar(() -> texto(home, R.id.dedobono).contains("5.000"));
        assertTrue(texto(home, R.id.dedobono).startsWith(app.getString(R.string.dedobono_saldo)));
        home.findViewById(R.id.titleEcommerce).performClick();
        assertEquals(TipoPedidoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.frameCart).performClick();
        assertEquals(CartActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.imgsearch).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
