/*
 * Drives the app from its splash screen through login to the home screen and then each of four
 * bottom-navigation tabs, against the server object held in `servidor`. iniciarApp first registers
 * a shop and its municipality, because the login typed later uses that phone number and PIN. For
 * every screen, mostrar prints the visible texts by walking the view tree through textos, then
 * renders the screen to a PNG. Every measure, layout and bitmap uses the same 480 by 800 pixel
 * frame, so those three sizes must stay equal.
 */
package com.minotix.dddedo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.activities.Login.SplashActivity;
import com.minotix.dddedo.adapter.AdapterServiciosNew;
import com.minotix.dddedo.vo.ServiciosVO;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;


/**
 * The app's start (README): the stand-in server with one registered shop, then SplashActivity and
 * the app's own flow, printing each screen's class and texts and saving a PNG of it in
 * target/pantallas. Run with: mvn -B -ntp test -Dtest=Arranque
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque extends PruebaApp {

    @Test
    public void iniciarApp() throws Exception {
        // The shop must exist before login, since this same number and PIN 1234 are typed into the
        // login fields below.
        servidor.registrarTienda("3001234567", "1234", "Rosa");
        // Keys a municipality by the same phone number the shop was registered with.
        servidor.home.municipios.put("3001234567", "BOGOTA");
        System.out.println("Stand-in server: " + servidor.base() + " (shop 3001234567, PIN 1234)");
        // setup() runs the splash through its lifecycle, and mostrar returns the activity it
        // printed so that siguiente can be chained on it.
        Activity splash = mostrar(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Activity login = mostrar(siguiente(splash));
        ((EditText) login.findViewById(R.id.campo_celular)).setText("3001234567");
        ((EditText) login.findViewById(R.id.campo_pin_login)).setText("1234");
        login.findViewById(R.id.btn_login).performClick();
        System.out.println("-> taps \"" + ((TextView) login.findViewById(R.id.btn_login)).getText() + "\" with 3001234567 / PIN 1234");
        Activity home = siguiente(login);
        RecyclerView mosaicos = home.findViewById(R.id.recyclerHomeServicios);
        // Tiles arrive asynchronously, so the decor view is laid out repeatedly until the first
        // tile's image holds a drawable. Without that layout the RecyclerView creates no children
        // and getChildAt(0) stays null. The wait is skipped when the layout has no such
        // RecyclerView.
        if (mosaicos != null) esperar(() -> {
            home.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            home.getWindow().getDecorView().layout(0, 0, 480, 800);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250)); // Picasso delivers in batches
            View primero = mosaicos.getChildAt(0);
            return primero != null && ((ImageView) primero.findViewById(R.id.itemImgGridServicios)).getDrawable() != null;
        });
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250)); // Picasso fades each tile in over 200 ms
        mostrar(home);
        if (mosaicos != null) {
            // The adapter's list is read by reflection under the declared name listSolcitudes, so
            // renaming that field makes this lookup throw NoSuchFieldException.
            Field lista = AdapterServiciosNew.class.getDeclaredField("listSolcitudes");
            lista.setAccessible(true);
            for (Object o : (List<?>) lista.get(mosaicos.getAdapter())) System.out.println("   tile: " + ((ServiciosVO) o).getServicio());
        }
        BottomNavigationView barra = home.findViewById(R.id.navigation);
        // Each tab is selected in turn and saved as new_HomeActivity-<title>, and mostrar
        // recognises that hyphen as a tab suffix.
        for (int pestana : new int[]{R.id.navigation_supervecino, R.id.navigation_micuenta, R.id.navigation_market, R.id.navigation_soporte}) {
            String titulo = barra.getMenu().findItem(pestana).getTitle().toString();
            System.out.println("-> taps the tab \"" + titulo + "\"");
            barra.setSelectedItemId(pestana);
            // Twenty rounds give 20 × 250 ms = 5 s of looper time and 20 × 100 ms = 2 s of real
            // time, so work on other threads can also finish.
            for (int i = 0; i < 20; i++) { // the tab's requests, the banner slider's 1.5 s and the images Picasso loads
                home.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                home.getWindow().getDecorView().layout(0, 0, 480, 800);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(100);
            }
            mostrar(home, "new_HomeActivity-" + titulo);
        }
    }

    /**
     * Names the PNG after the activity's simple class name, for example SplashActivity.png.
     */
    private Activity mostrar(Activity a) {
        return mostrar(a, a.getClass().getSimpleName());
    }

    /**
     * Any Throwable while rendering or writing is printed instead of thrown, so one screen that
     * cannot be drawn does not stop the walk through the app.
     */
    private Activity mostrar(Activity a, String nombre) {
        // For a name such as X-Y, the text after the first hyphen is printed as the tab, giving
        // "(tab Y)". Plain class names have no hyphen.
        System.out.println("== Screen: " + a.getClass().getName() + (nombre.contains("-") ? " (tab " + nombre.substring(nombre.indexOf('-') + 1) + ")" : ""));
        textos(a.getWindow().getDecorView());
        try {
            View v = a.getWindow().getDecorView();
            v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 480, 800);
            Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
            File dir = new File("target/pantallas");
            dir.mkdirs();
            // Spaces in tab titles become underscores, so a title "A B" is written as A_B.png.
            File png = new File(dir, nombre.replace(' ', '_') + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   PNG: " + png.getPath());
        } catch (Throwable e) {
            System.out.println("   (no PNG: " + e + ")");
        }
        return a;
    }

    private void textos(View v) {
        // Returning here skips a hidden view and its whole subtree, because the children are
        // visited only afterwards.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String texto = t.getText().toString().trim();
            // An empty field prints its hint in brackets, so a blank EditText with hint Celular
            // shows [Celular]. A view with neither text nor hint prints nothing.
            if (texto.isEmpty() && t.getHint() != null) texto = "[" + t.getHint() + "]";
            if (!texto.isEmpty()) System.out.println("   " + v.getClass().getSimpleName() + ": " + texto);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) textos(((ViewGroup) v).getChildAt(i));
        }
    }
}
