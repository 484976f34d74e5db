package com.minotix.dddedo;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.activities.ActivityCategoriaPaquetes;
import com.minotix.dddedo.activities.ActivityRecargaOperadorNuevo;
import com.minotix.dddedo.activities.ActivityValoresParaRecarga;
import com.minotix.dddedo.activities.Login.LoginActivity;
import com.minotix.dddedo.activities.Psp.ActivityBusqTipoServ;
import com.minotix.dddedo.activities.Psp.ActivityBusquedaConvenio1;
import com.minotix.dddedo.activities.Psp.ActivityCorrespRecaudoMan1;
import com.minotix.dddedo.activities.Psp.ActivityCorresponsalia;
import com.minotix.dddedo.activities.SaldoDetalleActivity;
import com.minotix.dddedo.activities.new_HomeActivity;
import com.minotix.dddedo.dialogos.DialogConfirmarPagoFactura;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.util.Singleton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import servidor.Recargas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

    /** As OperadorPaqRecActivity does for an operator's top-up entry. */
    private ActivityValoresParaRecarga valores(String servicio) {
        Singleton.getInstance().setIsDirectTV(servicio.equals("DirecTV") ? "si" : "no");
        Singleton.getInstance().setNombreCategoria(servicio.toLowerCase());
        return Robolectric.buildActivity(ActivityValoresParaRecarga.class).setup().get();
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
        assertEquals("$ 490.000", texto(saldo, R.id.saldoDisp));
        assertEquals("$ 10.000", texto(saldo, R.id.deudaReal));
        assertEquals("$ 500.000", texto(saldo, R.id.cupo));
        View venta = fila(saldo, R.id.recyclerSaldo, 0);
        assertEquals("Venta", ((TextView) venta.findViewById(R.id.titulo)).getText().toString());
        assertEquals("$ 290.000", ((TextView) venta.findViewById(R.id.saldoTotal)).getText().toString());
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
        Singleton.getInstance().setNombreCategoria("Claro");
        ActivityCategoriaPaquetes categorias = Robolectric.buildActivity(ActivityCategoriaPaquetes.class).setup().get();
        assertEquals("Claro", texto(categorias, R.id.textOperador));
        tocar(categorias, R.id.recyclerCatPqte, 0);
        Activity detalle = siguiente(categorias);
        RecyclerView paquetes = detalle.findViewById(R.id.recyclerDetCatPqte);
        assertEquals(2, paquetes.getAdapter().getItemCount());
        View fila = fila(detalle, R.id.recyclerDetCatPqte, 1);
        fila.findViewById(R.id.linearDatos).performClick();
        assertEquals("3 GB por 15 dias $ 12.000", ((TextView) fila.findViewById(R.id.txtCiudad)).getText() + " " + ((TextView) fila.findViewById(R.id.textValor)).getText());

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
        Singleton single = Singleton.getInstance();
        single.setVieneCompadre("si");
        single.setValorRecarga("0");
        single.setNombreCategoria("transferencia");
        ActivityRecargaOperadorNuevo mandado = Robolectric.buildActivity(ActivityRecargaOperadorNuevo.class).setup().get();
        assertEquals("Digite el valor del mandado", texto(mandado, R.id.txtTituloRecargaNuevo));
        escribir(mandado, R.id.editNumeroNuevo, "3104445566");
        escribir(mandado, R.id.editValorRecargaNuevo, "30000");
        mandado.findViewById(R.id.btnContinuarRecargaNuevo).performClick();
        pin("1234");
        assertTrue(respuesta().endsWith("|Transferencia exitosa por $30.000 a 3104445566. Saldo disponible: $170.000"));
        assertEquals(300000, bolsa("venta").saldo);
        assertEquals("transferencia", servidor.recargas.transacciones.get(0).operador);
    }
}
