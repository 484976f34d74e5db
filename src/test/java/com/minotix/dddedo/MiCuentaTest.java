/*
 * Covers screens reached from my account and support once signed in: the profile and the
 * statement, the three levels of frequently asked questions, the service lines with dialling, the
 * web pages, and the chat fragment with its props. After entrar, each screen is built directly
 * with Robolectric, and list rows are read through the adapter's getView, so they need no layout.
 * Two tests skip the login to show that the screens reject a missing session or an unknown
 * section.
 */
package com.minotix.dddedo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.activities.ActivityConsultaExtractos;
import com.minotix.dddedo.activities.ActivityDdePromos;
import com.minotix.dddedo.activities.ActivityLineas;
import com.minotix.dddedo.activities.ActivityPreguntas;
import com.minotix.dddedo.activities.ActivityPreguntasObtener;
import com.minotix.dddedo.activities.ActivityPreguntasRespuestas;
import com.minotix.dddedo.activities.ActivityWebView;
import com.minotix.dddedo.activities.ActivityWhatsApp;
import com.minotix.dddedo.activities.Login.SplashActivity;
import com.minotix.dddedo.activities.MyReactActivity;
import com.minotix.dddedo.activities.PerfilActivity;
import com.minotix.dddedo.activities.PruebaActivity;
import com.minotix.dddedo.activities.new_HomeActivity;
import com.minotix.dddedo.fragment.new_ChatFragment;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import servidor.ServidorDDDedo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My account, support, the web screens and the in-app chat. */
public class MiCuentaTest extends PruebaApp {

    /**
     * Same phone as the one typed into the login form.
     */
    private static final String CEL = "3001234567";

    /** Registers the shop and logs in from the splash; returns the home it lands on. */
    private new_HomeActivity entrar() throws Exception {
        ServidorDDDedo.Tienda t = servidor.registrarTienda(CEL, "1234", "Rosa");
        // The e-mail is given in mixed case so the profile test can show that it comes back
        // lowercased.
        t.identificacion = "52123456";
        t.correo = "Rosa@Tienda.CO";
        Activity login = siguiente(Robolectric.buildActivity(SplashActivity.class).setup().get());
        ((EditText) login.findViewById(R.id.campo_celular)).setText(CEL);
        ((EditText) login.findViewById(R.id.campo_pin_login)).setText("1234");
        login.findViewById(R.id.btn_login).performClick();
        return (new_HomeActivity) siguiente(login);
    }

    private <T extends Activity> T abrir(Class<T> pantalla, Intent intent) {
        // setup takes the screen through create, start and resume, so screens that load on
        // creation have already sent their requests.
        return Robolectric.buildActivity(pantalla, intent).setup().get();
    }

    private String cargada(Activity a, int webView) {
        // The URL the shadow web view recorded as last loaded; nothing is fetched.
        return shadowOf((WebView) a.findViewById(webView)).getLastLoadedUrl();
    }

    /** Waits for the list to fill, then returns the text of each row. */
    private String filas(ListView lista) throws InterruptedException {
        // Each row is inflated with a null convertView, and only its txtCiudad text is joined, one
        // line per row; the question and answer rows reuse that id.
        esperar(() -> lista.getAdapter().getCount() > 0);
        StringBuilder texto = new StringBuilder();
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            View fila = lista.getAdapter().getView(i, null, lista);
            texto.append(((TextView) fila.findViewById(R.id.txtCiudad)).getText()).append('\n');
        }
        return texto.toString();
    }

    private Activity tocar(Activity a, ListView lista, int posicion) throws InterruptedException {
        // The row picks the item; siguiente then yields the screen that the list activity opened.
        lista.performItemClick(lista.getAdapter().getView(posicion, null, lista), posicion, posicion);
        return siguiente(a);
    }

    @Test
    public void perfilYExtractoDeLaTienda() throws Exception {
        entrar();
        PerfilActivity perfil = abrir(PerfilActivity.class, new Intent());
        // The name and e-mail registered with capitals come back lowercased, while the id number
        // is shown as given.
        assertEquals("rosa", ((EditText) perfil.findViewById(R.id.edtNombreUsuario)).getText().toString());
        assertEquals("52123456", ((EditText) perfil.findViewById(R.id.edtCIdentificacion)).getText().toString());
        assertEquals("rosa@tienda.co", ((EditText) perfil.findViewById(R.id.edtCorreo)).getText().toString());

        ActivityConsultaExtractos extracto = abrir(ActivityConsultaExtractos.class, new Intent());
        // Built from the statement base constant plus linea= and the shop's phone.
        assertEquals(Constans.URL_EXTRACTO + "linea=" + CEL, cargada(extracto, R.id.webddepromos));
    }

    @Test
    public void preguntasFrecuentesSeccionPreguntaYRespuestas() throws Exception {
        entrar();
        ActivityPreguntas preguntas = abrir(ActivityPreguntas.class, new Intent());
        ListView secciones = preguntas.findViewById(R.id.listSeccionesPregguntas);
        // The server's two sections, in order; the first is opened next.
        assertEquals("Seccion: Pedidos\nSeccion: Recargas\n", filas(secciones));

        Activity obtener = tocar(preguntas, secciones, 0);
        assertEquals(ActivityPreguntasObtener.class, obtener.getClass());
        ListView listaPreguntas = obtener.findViewById(R.id.listPreguntasObtener);
        assertEquals("Pregunta: ¿Cuándo llega mi pedido?\nPregunta: ¿Cómo pago mi pedido?\n", filas(listaPreguntas));

        // Position 1 is the second question, and its two answers are listed next.
        Activity respuestas = tocar(obtener, listaPreguntas, 1);
        assertEquals(ActivityPreguntasRespuestas.class, respuestas.getClass());
        assertEquals("Respuesta: En efectivo contra entrega.\nRespuesta: Con su cupo de operación.\n",
                filas(respuestas.findViewById(R.id.listPregguntasRespuestas)));
    }

    @Test
    public void preguntaDeUnaSeccionQueNoExisteSeRechaza() throws Exception {
        // Section 9 is set with no login; the screen shows the server's rejection as a toast.
        Singleton.getInstance().setIdSeccionPregunta("9");
        abrir(ActivityPreguntasObtener.class, new Intent());
        esperar(() -> "La seccion no existe".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void lineasDeAtencionMarcanLaLineaTocada() throws Exception {
        entrar();
        ActivityLineas lineas = abrir(ActivityLineas.class, new Intent());
        RecyclerView recycler = lineas.findViewById(R.id.recyclerLineas);
        esperar(() -> recycler.getAdapter().getItemCount() == 2);
        // Laid out at a fixed 1000 by 1000 so that a view holder exists for position 1.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 1000);
        View tarjeta = recycler.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Ciudad: Medellín\nLinea: 6045550100", ((TextView) tarjeta.findViewById(R.id.txtCiudad)).getText().toString());
        tarjeta.performClick();
        Intent marcar = shadowOf(lineas).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in; no call is placed.
        assertEquals(Intent.ACTION_DIAL, marcar.getAction());
        assertEquals(Uri.parse("tel:6045550100"), marcar.getData());

        ActivityWhatsApp whatsApp = abrir(ActivityWhatsApp.class, new Intent());
        // The second list shows the same two lines, city and number, one per text line.
        assertEquals("Ciudad: Bogotá\nLinea: 6015550100\nCiudad: Medellín\nLinea: 6045550100\n", filas(whatsApp.findViewById(R.id.listWhatsApp)));
    }

    @Test
    public void lineasSinSesionSeRechazan() throws Exception {
        // Opened with no login, so the screen is expected to show the invalid-session toast.
        abrir(ActivityLineas.class, new Intent());
        esperar(() -> "Sesion no valida".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pantallasWeb() throws Exception {
        entrar();
        String codigo = servidor.tiendas.get(CEL).codigo;
        // With the SMS flag set, the promos screen opens the shop's services page, and opening it
        // clears the flag.
        SharedPreferencesDDDEDO.setComeFromSms(app, true);
        ActivityDdePromos promos = abrir(ActivityDdePromos.class, new Intent());
        assertEquals(Constans.URL_CENTRALSERVICIOS + codigo + Constans.CLAVECOMUNIDAD, cargada(promos, R.id.webddepromos));
        assertFalse(SharedPreferencesDDDEDO.comeFromSms(app));
        // With an explicit page extra, both ActivityDdePromos and ActivityWebView load that page
        // instead.
        Intent pagina = new Intent().putExtra(Constans.URL_PAGINA, Constans.URL_CENTRALSERVICIOS_APRENDE + codigo);
        assertEquals(Constans.URL_CENTRALSERVICIOS_APRENDE + codigo, cargada(abrir(ActivityDdePromos.class, pagina), R.id.webddepromos));
        assertEquals(Constans.URL_CENTRALSERVICIOS_APRENDE + codigo, cargada(abrir(ActivityWebView.class, pagina), R.id.webddepromos));
        // Only checks that this screen sets up without throwing.
        abrir(PruebaActivity.class, new Intent());
    }

    private String chatMostrado(new_HomeActivity home) {
        // The fragment's root is the placeholder's first child, and the root's first child is the
        // text view showing the component name and props.
        ViewGroup raiz = (ViewGroup) ((ViewGroup) home.findViewById(R.id.main_fragment_placeholder)).getChildAt(0);
        return ((TextView) raiz.getChildAt(0)).getText().toString();
    }

    @Test
    public void chatMuestraElComponenteConSusProps() throws Exception {
        entrar();
        ActivityController<new_HomeActivity> home = Robolectric.buildActivity(new_HomeActivity.class).setup();
        // commitNow attaches the fragment at once, so its view exists for the check below.
        home.get().getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment_placeholder, new new_ChatFragment(home.get())).commitNow();
        // The component name, then the user's phone, then the stored user name, one per line.
        String props = "MyReactNativeApp\nuser: " + CEL + "\nuserName: " + SharedPreferencesDDDEDO.getUsuario(app);
        assertEquals(props, chatMostrado(home.get()));
        home.recreate(); // the FragmentManager makes the chat again with its no-argument constructor
        assertEquals(props, chatMostrado(home.get()));

        // This activity takes the user from its user extra, not from the session.
        MyReactActivity chat = abrir(MyReactActivity.class, new Intent().putExtra("user", "3110000000"));
        ViewGroup raizChat = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) raizChat.getChildAt(0)).getText().toString().startsWith("MyReactNativeApp\nuser: 3110000000\n"));
        // Back is expected to finish the chat activity.
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
    }
}
