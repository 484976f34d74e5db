package com.minotix.dddedo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.CameraSource;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.minotix.dddedo.activities.ActivityCapture;
import com.minotix.dddedo.activities.ActivityCaptureQR;
import com.minotix.dddedo.activities.ActivityCategoriaPaquetes;
import com.minotix.dddedo.activities.ActivityMonederoPowwi;
import com.minotix.dddedo.activities.ActivityRegistroMiJugada;
import com.minotix.dddedo.activities.ActivityRecargaOperadorNuevo;
import com.minotix.dddedo.activities.ActivityValoresParaRecarga;
import com.minotix.dddedo.activities.HacerRecargaActivity;
import com.minotix.dddedo.activities.MediosPagoActivity;
import com.minotix.dddedo.activities.MenuNequiActivity;
import com.minotix.dddedo.activities.OperadorPaqRecActivity;
import com.minotix.dddedo.activities.RecargaOperador;
import com.minotix.dddedo.activities.Login.LoginActivity;
import com.minotix.dddedo.activities.Login.SplashActivity;
import com.minotix.dddedo.activities.Psp.ActivityBusqTipoServ;
import com.minotix.dddedo.activities.Psp.ActivityBusquedaConvenio1;
import com.minotix.dddedo.activities.Psp.ActivityCorrespRecaudoMan1;
import com.minotix.dddedo.activities.Psp.ActivityCorresponsalia;
import com.minotix.dddedo.activities.SaldoDetalleActivity;
import com.minotix.dddedo.activities.menuInicial.MiCompadreActivity;
import com.minotix.dddedo.activities.new_HomeActivity;
import com.minotix.dddedo.dialogos.DialogConfirmarPagoFactura;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.dialogos.DialogoLeerQR;
import com.minotix.dddedo.dialogos.DialogoRespuestaCupones;
import com.minotix.dddedo.dialogos.DialogoRespuestaExitosa;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import servidor.Recargas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Top-ups, packages, transfers and balance, through the screens against the stand-in server.
 */
public class RecargasTest extends PruebaApp {

    private static final String CEL = "3001234567";

    @Before
    public void tiendaConSesion() throws InterruptedException {
        servidor.registrarTienda(CEL, "1234", "Rosa");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        escribir(login, R.id.campo_celular, CEL);
        escribir(login, R.id.campo_pin_login, "1234");
        login.findViewById(R.id.btn_login).performClick();
        esperar(() -> servidor.tiendas.get(CEL).token != null && !ShadowDialog.getLatestDialog().isShowing());
        Singleton.getInstance().setVieneCompadre("no");
    }

    static void escribir(Object pantalla, int id, String texto) {
        View v = pantalla instanceof Activity ? ((Activity) pantalla).findViewById(id) : ((Dialog) pantalla).findViewById(id);
        ((EditText) v).setText(texto);
    }

    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the PIN in the dialog the screen opened and accepts. */
    static void pin(String pin) {
        Dialog dialogo = ShadowDialog.getLatestDialog();
        escribir(dialogo, R.id.editPasswordPin, pin);
        dialogo.findViewById(R.id.txtDialogAceptarPin).performClick();
    }

    /** Waits for the service's answer dialog and returns its title and text. */
    String respuesta() throws InterruptedException {
        esperar(() -> ShadowDialog.getLatestDialog() instanceof DialogRtaServicios);
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(R.id.textTitulo)).getText() + "|" + ((TextView) d.findViewById(R.id.textDescripcion)).getText();
    }

    /** The row at the position of a list, once the list shows it. */
    View fila(Activity a, int lista, int posicion) throws InterruptedException {
        RecyclerView r = a.findViewById(lista);
        esperar(() -> {
            r.measure(0, 0);
            r.layout(0, 0, 1000, 2000);
            return r.findViewHolderForAdapterPosition(posicion) != null;
        });
        return r.findViewHolderForAdapterPosition(posicion).itemView;
    }

    void tocar(Activity a, int lista, int posicion) throws InterruptedException {
        View fila = fila(a, lista, posicion);
        (fila.findViewById(R.id.linearDatos) != null ? fila.findViewById(R.id.linearDatos) : fila).performClick();
    }

    private Recargas.Bolsa bolsa(String tipo) {
        return servidor.recargas.cuenta(CEL).bolsas.get(tipo);
    }

    /** The operator's screen as the top-ups menu opens it: the operator's name and the menu's sub-services. */
    private OperadorPaqRecActivity operador(String servicio) {
        Gson gson = new Gson();
        ArrayList<SubServiciosPrincipalesVO> menu = gson.fromJson(gson.toJson(servidor.home.subServicios.get("1")), new TypeToken<ArrayList<SubServiciosPrincipalesVO>>() {}.getType());
        Intent intent = new Intent(app, OperadorPaqRecActivity.class).putExtra("OPERADOR", servicio).putExtra("data", menu);
        return Robolectric.buildActivity(OperadorPaqRecActivity.class, intent).setup().get();
    }

    /** Taps the operator's top-up entry (its first row), which opens the amounts screen. */
    private ActivityValoresParaRecarga valores(String servicio) throws InterruptedException {
        OperadorPaqRecActivity operador = operador(servicio);
        tocar(operador, R.id.recyclerpaqOp, 0);
        return (ActivityValoresParaRecarga) siguiente(operador);
    }

    @Test
    public void recargaDeUnaLineaBajaElSaldoQueMuestraLaPantallaDeSaldo() throws Exception {
        ActivityValoresParaRecarga valores = valores("Claro");
        assertEquals("$10.000", texto(valores, R.id.textHomeContactanos));
        valores.findViewById(R.id.btnDiezMil).performClick();
        ActivityRecargaOperadorNuevo recarga = (ActivityRecargaOperadorNuevo) siguiente(valores);
        assertEquals(View.GONE, recarga.findViewById(R.id.lnValorRecarga).getVisibility());

        recarga.findViewById(R.id.btnContinuarRecargaNuevo).performClick();
        assertEquals("Por favor ingresa todos los datos.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        escribir(recarga, R.id.editNumeroNuevo, "3157778899");
        recarga.findViewById(R.id.btnContinuarRecargaNuevo).performClick();
        pin("9999");
        assertEquals(recarga.getString(R.string.pin_incorrecto), ShadowToast.getTextOfLatestToast());
        pin("1234");
        assertEquals(recarga.getString(R.string.titulo_dia_senor_aliado) + "|Recarga claro exitosa por $10.000 a 3157778899. Saldo disponible: $290.000", respuesta());
        assertEquals(290000, bolsa("venta").saldo);

        ShadowDialog.getLatestDialog().findViewById(R.id.textOK).performClick();
        assertEquals(new_HomeActivity.class, siguiente(recarga).getClass());

        SaldoDetalleActivity saldo = Robolectric.buildActivity(SaldoDetalleActivity.class).setup().get();
        esperar(() -> !texto(saldo, R.id.saldoDisp).isEmpty() && ((RecyclerView) saldo.findViewById(R.id.recyclerSaldo)).getAdapter() != null);
        assertEquals(Utils.nf().format(490000), texto(saldo, R.id.saldoDisp));
        assertEquals(Utils.nf().format(10000), texto(saldo, R.id.deudaReal));
        assertEquals(Utils.nf().format(500000), texto(saldo, R.id.cupo));
        View venta = fila(saldo, R.id.recyclerSaldo, 0);
        assertEquals("Venta", ((TextView) venta.findViewById(R.id.titulo)).getText().toString());
        assertEquals(Utils.nf().format(290000), ((TextView) venta.findViewById(R.id.saldoTotal)).getText().toString());
    }

    @Test
    public void recargaMayorQueElSaldoOSinSesionSeRechaza() throws Exception {
        bolsa("venta").saldo = 3000;
        ActivityValoresParaRecarga valores = valores("Movistar");
        valores.findViewById(R.id.btnDigitarValor).performClick();
        ActivityRecargaOperadorNuevo recarga = (ActivityRecargaOperadorNuevo) siguiente(valores);
        assertEquals(View.VISIBLE, recarga.findViewById(R.id.lnValorRecarga).getVisibility());
        escribir(recarga, R.id.editNumeroNuevo, "3157778899");
        escribir(recarga, R.id.editValorRecargaNuevo, "5000");
        recarga.findViewById(R.id.btnContinuarRecargaNuevo).performClick();
        pin("1234");
        assertEquals(recarga.getString(R.string.titulo_salio_mal) + "|Saldo insuficiente: su saldo disponible es $3.000", respuesta());
        assertTrue(servidor.recargas.transacciones.isEmpty());

        ShadowDialog.getLatestDialog().findViewById(R.id.textOK).performClick();
        servidor.tiendas.remove(CEL);
        recarga.findViewById(R.id.btnContinuarRecargaNuevo).performClick();
        pin("1234");
        assertTrue(respuesta().endsWith("|Sesion no valida, ingrese de nuevo"));
        ShadowDialog.getLatestDialog().findViewById(R.id.textOK).performClick();
        assertEquals(LoginActivity.class, siguiente(recarga).getClass());
    }

    @Test
    public void ventaDeUnPaquete() throws Exception {
        OperadorPaqRecActivity operador = operador("Claro");
        assertEquals(2, ((RecyclerView) operador.findViewById(R.id.recyclerpaqOp)).getAdapter().getItemCount());
        assertEquals("Paquetes", ((TextView) fila(operador, R.id.recyclerpaqOp, 1).findViewById(R.id.txtMenuEnviarGiro)).getText().toString());
        tocar(operador, R.id.recyclerpaqOp, 1);
        ActivityCategoriaPaquetes categorias = (ActivityCategoriaPaquetes) siguiente(operador);
        assertEquals("Claro", texto(categorias, R.id.textOperador));
        tocar(categorias, R.id.recyclerCatPqte, 0);
        Activity detalle = siguiente(categorias);
        RecyclerView paquetes = detalle.findViewById(R.id.recyclerDetCatPqte);
        assertEquals(2, paquetes.getAdapter().getItemCount());
        View fila = fila(detalle, R.id.recyclerDetCatPqte, 1);
        fila.findViewById(R.id.linearDatos).performClick();
        assertEquals("3 GB por 15 dias " + Utils.nf().format(12000), ((TextView) fila.findViewById(R.id.txtCiudad)).getText() + " " + ((TextView) fila.findViewById(R.id.textValor)).getText());

        Activity numero = siguiente(detalle);
        escribir(numero, R.id.editNumero, "3157778899");
        numero.findViewById(R.id.btnContinuarRecarga).performClick();
        pin("1234");
        assertTrue(respuesta().endsWith("|Paquete 3 GB por 15 dias vendido por $12.000 a 3157778899. Saldo disponible: $288.000"));
        Recargas.Transaccion venta = servidor.recargas.transacciones.get(0);
        assertEquals("paquete claro 12000", venta.tipo + " " + venta.operador + " " + venta.valor);
    }

    @Test
    public void pagoDeUnaFacturaBuscandoElConvenio() throws Exception {
        ActivityCorresponsalia menu = Robolectric.buildActivity(ActivityCorresponsalia.class).setup().get();
        tocar(menu, R.id.recyclerMenucorrespo, 1);
        ActivityBusquedaConvenio1 busqueda = (ActivityBusquedaConvenio1) siguiente(menu);
        RecyclerView convenios = busqueda.findViewById(R.id.recyclerconvenio);
        esperar(() -> convenios.getAdapter().getItemCount() == servidor.recargas.convenios.size());
        escribir(busqueda, R.id.edtnombreConvenio, "zzz");
        assertEquals(View.VISIBLE, busqueda.findViewById(R.id.noData).getVisibility());
        escribir(busqueda, R.id.edtnombreConvenio, "ENERGIA");
        assertEquals(View.GONE, busqueda.findViewById(R.id.noData).getVisibility());
        assertEquals(1, convenios.getAdapter().getItemCount());
        tocar(busqueda, R.id.recyclerconvenio, 0);
        ActivityCorrespRecaudoMan1 factura = (ActivityCorrespRecaudoMan1) siguiente(busqueda);

        escribir(factura, R.id.edtNroFactura, "999999");
        escribir(factura, R.id.edtNumCelular, "3157778899");
        factura.findViewById(R.id.btnContinuarDeposito).performClick();
        assertEquals(factura.getString(R.string.titulo_salio_mal) + "|La factura 999999 no existe en Energia del Valle", respuesta());
        ShadowDialog.getLatestDialog().findViewById(R.id.textOK).performClick();

        escribir(factura, R.id.edtNroFactura, "123456");
        factura.findViewById(R.id.btnContinuarDeposito).performClick();
        esperar(() -> ShadowDialog.getLatestDialog() instanceof DialogConfirmarPagoFactura);
        Dialog confirmar = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirmar.findViewById(R.id.textDescripcion)).getText().toString().endsWith("empresa: Energia del Valle\n por un valor de: $85.000"));
        confirmar.findViewById(R.id.confirmar_recarga).performClick();
        assertTrue(respuesta().startsWith(factura.getString(R.string.titulo_dia_senor_aliado) + "|Pago de la factura 123456 de Energia del Valle por $85.000"));
        assertEquals(215000, bolsa("venta").saldo);
        assertTrue(servidor.recargas.convenios.get("1001").pagadas.contains("123456"));
    }

    @Test
    public void busquedaPorTipoDeServicioMuestraSoloSusConvenios() throws Exception {
        ActivityBusqTipoServ tipos = Robolectric.buildActivity(ActivityBusqTipoServ.class).setup().get();
        RecyclerView lista = tipos.findViewById(R.id.recyclertiposerv);
        esperar(() -> lista.getAdapter().getItemCount() == 3);
        escribir(tipos, R.id.edtTipoServ, "internet");
        assertEquals(1, lista.getAdapter().getItemCount());
        tocar(tipos, R.id.recyclertiposerv, 0);
        ActivityBusquedaConvenio1 busqueda = (ActivityBusquedaConvenio1) siguiente(tipos);
        RecyclerView convenios = busqueda.findViewById(R.id.recyclerconvenio);
        esperar(() -> convenios.getAdapter().getItemCount() > 0);
        assertEquals(1, convenios.getAdapter().getItemCount());
        assertEquals("Internet Hogar", ((TextView) fila(busqueda, R.id.recyclerconvenio, 0).findViewById(R.id.txtCiudad)).getText().toString());
    }

    @Test
    public void mandadoDesdeMiCompadreSaleDeLaBolsaDeTransferencias() throws Exception {
        // A preset top-up amount chosen before does not carry over into the transfer.
        ActivityValoresParaRecarga preset = valores("Claro");
        preset.findViewById(R.id.btnDiezMil).performClick();
        siguiente(preset);
        MiCompadreActivity compadre = Robolectric.buildActivity(MiCompadreActivity.class).setup().get();
        compadre.findViewById(R.id.imgRecMandado).performClick();
        ActivityRecargaOperadorNuevo mandado = (ActivityRecargaOperadorNuevo) siguiente(compadre);
        assertEquals("Digite el valor del mandado", texto(mandado, R.id.txtTituloRecargaNuevo));
        assertEquals(View.VISIBLE, mandado.findViewById(R.id.lnValorRecarga).getVisibility());
        assertEquals("", texto(mandado, R.id.editValorRecargaNuevo));
        escribir(mandado, R.id.editNumeroNuevo, "3104445566");
        escribir(mandado, R.id.editValorRecargaNuevo, "30000");
        mandado.findViewById(R.id.btnContinuarRecargaNuevo).performClick();
        pin("1234");
        assertTrue(respuesta().endsWith("|Transferencia exitosa por $30.000 a 3104445566. Saldo disponible: $170.000"));
        assertEquals(300000, bolsa("venta").saldo);
        assertEquals("transferencia", servidor.recargas.transacciones.get(0).operador);

        // Back at home, the next top-up form is a top-up again.
        ShadowDialog.getLatestDialog().findViewById(R.id.textOK).performClick();
        siguiente(mandado);
        ActivityValoresParaRecarga valores = valores("Claro");
        valores.findViewById(R.id.btnDigitarValor).performClick();
        assertEquals(app.getString(R.string.recargas_digite_datos_recarga), texto(siguiente(valores), R.id.txtTituloRecargaNuevo));
    }

    /** Hands a code to the detector's processor that the screen registered, as the camera would. */
    @SuppressWarnings("unchecked")
    static void escanear(Object pantalla, String codigo) throws Exception {
        Object o = pantalla;
        for (Class<?> tipo : new Class<?>[]{CameraSource.class, Runnable.class, Detector.class, Detector.Processor.class}) {
            Field campo = null;
            for (Class<?> c = o.getClass(); campo == null; c = c.getSuperclass())
                for (Field f : c.getDeclaredFields()) if (tipo.isAssignableFrom(f.getType())) campo = f;
            campo.setAccessible(true);
            o = campo.get(o);
        }
        Barcode barcode = new Barcode();
        barcode.displayValue = codigo;
        SparseArray<Barcode> leidos = new SparseArray<>();
        leidos.put(0, barcode);
        ((Detector.Processor<Barcode>) o).receiveDetections(new Detector.Detections<>(leidos, new Frame.Metadata(), true));
    }

    @Test
    public void pagoDeUnaFacturaLeyendoSuCodigoDeBarras() throws Exception {
        Singleton.getInstance().setVieneGirosDddedo("");
        ActivityCorresponsalia menu = Robolectric.buildActivity(ActivityCorresponsalia.class).setup().get();
        tocar(menu, R.id.recyclerMenucorrespo, 0);
        ActivityCapture captura = (ActivityCapture) siguiente(menu);
        escanear(captura, "(415)7701234000028(8020)555001(3900)0000037900(96)20261231");
        ActivityCorrespRecaudoMan1 factura = (ActivityCorrespRecaudoMan1) siguiente(captura);
        assertEquals(factura.getString(R.string.cod_barras), texto(factura, R.id.textnrofactura));
        escribir(factura, R.id.edtNumCelular, "3157778899");
        factura.findViewById(R.id.btnContinuarDeposito).performClick();
        esperar(() -> ShadowDialog.getLatestDialog() instanceof DialogConfirmarPagoFactura);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textDescripcion)).getText().toString().endsWith("empresa: Acueducto Municipal\n por un valor de: $37.900"));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmar_recarga).performClick();
        assertTrue(respuesta().contains("|Pago de la factura 555001 de Acueducto Municipal por $37.900"));
        assertEquals(300000 - 37900, bolsa("venta").saldo);
    }

    @Test
    public void recargaDePruebaConElPinDeLaTienda() throws Exception {
        Intent intent = new Intent(app, RecargaOperador.class).putExtra("item_operador", "2");
        RecargaOperador operador = Robolectric.buildActivity(RecargaOperador.class, intent).setup().get();
        assertEquals("Recargas Tigo", texto(operador, R.id.tituloRecargar));
        GridView valores = operador.findViewById(R.id.ListaValoresRecargar);
        valores.performItemClick(null, 4, 4);
        HacerRecargaActivity hacer = (HacerRecargaActivity) siguiente(operador);
        assertEquals("Servicios / Recargas / Tigo", texto(hacer, R.id.txt_header_servicios));
        hacer.findViewById(R.id.btn_confirmar).performClick();
        assertEquals("Número celular requerido", ShadowToast.getTextOfLatestToast());

        escribir(hacer, R.id.celular, "3001112233");
        hacer.findViewById(R.id.btn_confirmar).performClick();
        Dialog confirmar = ShadowDialog.getLatestDialog();
        assertEquals("$10.000 Tigo", ((TextView) confirmar.findViewById(R.id.valor_recarga)).getText().toString());
        confirmar.findViewById(R.id.confirmar_recarga).performClick();
        escribir(confirmar, R.id.pin_campo, "123");
        confirmar.findViewById(R.id.confirmar_pin).performClick();
        assertEquals("PIN incorrecto", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, confirmar.findViewById(R.id.recarga_exitosa_lyt).getVisibility());
        escribir(confirmar, R.id.pin_campo, "1234");
        confirmar.findViewById(R.id.confirmar_pin).performClick();
        confirmar.findViewById(R.id.aceptar_exito).performClick();
        assertEquals(new_HomeActivity.class, siguiente(hacer).getClass());
        assertTrue(hacer.isFinishing());
        assertTrue(servidor.recargas.transacciones.isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cuponQrSeRedimeUnaSolaVez() throws Exception {
        SplashActivity.dbFirestore = FirebaseFirestore.getInstance(FirebaseApp.getInstance());
        Field campo = FirebaseFirestore.class.getDeclaredField("documentos");
        campo.setAccessible(true);
        Map<String, Map<String, Object>> documentos = (Map<String, Map<String, Object>>) campo.get(SplashActivity.dbFirestore);
        documentos.put("redemptionCodes/QR-001", new HashMap<>(Map.of("coupon", "2X1GASEOSA", "status", "active")));
        Activity tienda = Robolectric.buildActivity(Activity.class).setup().get();
        String[] esperado = {"¡Felicidades!", "¡Alerta!|El cupon ya fue redimido con anterioridad, por favor validar", "Intente nuevamente|El cupon no existe"};
        String[] codigos = {"QR-001", "QR-001", "QR-999"};
        for (int i = 0; i < codigos.length; i++) {
            DialogoLeerQR lector = new DialogoLeerQR(tienda);
            lector.show();
            escanear(lector, codigos[i]);
            esperar(() -> ShadowDialog.getLatestDialog() instanceof DialogoRespuestaCupones);
            Dialog d = ShadowDialog.getLatestDialog();
            String visto = ((TextView) d.findViewById(R.id.txtTitulo)).getText() + "|" + ((TextView) d.findViewById(R.id.txtDescripcion)).getText();
            assertTrue(visto, visto.startsWith(esperado[i]));
            assertFalse(lector.isShowing());
            d.findViewById(R.id.txtAceptar).performClick();
        }
        assertEquals("redeemed", documentos.get("redemptionCodes/QR-001").get("status"));

        documentos.put("redemptionCodes/QR-002", new HashMap<>(Map.of("coupon", "2X1GASEOSA", "status", "active")));
        String[][] lecturas = {{"QR-002", "El código ha sido ingresado exitosamente"}, {"QR-404", "Error: "}};
        for (String[] lectura : lecturas) {
            ActivityCaptureQR captura = Robolectric.buildActivity(ActivityCaptureQR.class).setup().get();
            escanear(captura, lectura[0]);
            esperar(() -> ShadowDialog.getLatestDialog() instanceof DialogoRespuestaExitosa && ShadowDialog.getLatestDialog().isShowing());
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(((TextView) d.findViewById(R.id.txtDescripcion)).getText().toString().startsWith(lectura[1]));
            d.findViewById(R.id.txtAceptar).performClick();
        }
        assertEquals("redeemed", documentos.get("redemptionCodes/QR-002").get("status"));
        assertFalse(documentos.containsKey("redemptionCodes/QR-404"));
    }

    @Test
    public void mediosDePagoAbrenNequiYPowwi() throws Exception {
        MediosPagoActivity medios = Robolectric.buildActivity(MediosPagoActivity.class).setup().get();
        Class<?>[] pantallas = {MenuNequiActivity.class, ActivityMonederoPowwi.class};
        for (int i = 0; i < pantallas.length; i++) {
            tocar(medios, R.id.recyclermedios, i);
            assertEquals(pantallas[i].getName(), shadowOf(medios).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void cedulaLeidaLlenaElRegistroDeMiJugada() throws Exception {
        Singleton single = Singleton.getInstance();
        single.setVieneGirosDddedo("registro_mijugada");
        ActivityCapture captura = Robolectric.buildActivity(ActivityCapture.class).setup().get();
        escanear(captura, "0000001020304050GOMEZ\u0000PEREZ\u0000ANA\u0000MARIA0F19900101");
        esperar(() -> captura.isFinishing());
        assertEquals(ActivityRegistroMiJugada.class.getName(), shadowOf(captura).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1020304050 GOMEZ PEREZ ANA", single.getNumCedula() + " " + single.getStrApellidoUno() + " " + single.getStreApellidoDos() + " " + single.getStrNombre());
    }
}
