/*
 * Shows the logged-in user's orders of one type and lets the user pay or cancel an order. onCreate
 * reads the order type and a title from the launching Intent and the phone line from shared
 * preferences, then starts AsynkTaskPedidosResumen2. The activity is handed as the
 * PedidosInterface callback to that task, to the list adapter and to the confirmation dialog, so
 * they can call back into it. Those callbacks fill the list (loadPedidos), toggle the progress
 * dialog, open dialogs, or send a pay or cancel request as JSON built from the pojo classes.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPedidoCancelar;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPedidoPagar;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPedidosResumen2;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterPedidos;
import com.minotix.dddedo.dialogos.DialogConfPagoCancPedido;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.interfaces.Ecommerce.PedidosInterface;
import com.minotix.dddedo.pojo.CancPedido.CabeceraCancPedido;
import com.minotix.dddedo.pojo.CancPedido.CancelarPedido;
import com.minotix.dddedo.pojo.CancPedido.CuerpoCancPedido;
import com.minotix.dddedo.pojo.PagarPedido.CabeceraPagarPedido;
import com.minotix.dddedo.pojo.PagarPedido.CuerpoPagarPedido;
import com.minotix.dddedo.pojo.PagarPedido.PagarPedido;
import com.minotix.dddedo.pojo.PagarPedido.ValorPagarPedido;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.PedidosVO;

import java.util.HashMap;
import java.util.List;

public class HistoricoPedidosActivity extends AppCompatActivity implements PedidosInterface{

    Gson gson;
    /**
     * param_tipo comes from the Intent and goes to both the summary task and the adapter.
     * param_linea is the login phone number. param_desc is the upper-cased screen title.
     */
    private String param_tipo, param_linea, param_desc;
    private ProgressDialog progressDialog;
    private RecyclerView recyclerPedidos;
    private Typeface font;
    private TextView text_pedidos;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historico_pedidos);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("mispedidos_dedo",null);
        // With this Gson setting only fields marked @Expose are written, so a request pojo field
        // lacking that annotation is left out of the JSON sent by pagarPedido and cancelarPedido.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        font = Tipografia.MontserratItalic(this);
        progressDialog= new ProgressDialog(this);
        text_pedidos = (TextView) findViewById(R.id.text_pedidos);
        recyclerPedidos = (RecyclerView) findViewById(R.id.recyclerPedidos);
        recyclerPedidos.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerPedidos.setLayoutManager(llm);
        // The line is read before consultaPedidos runs because the summary task takes it as an
        // argument.
        param_linea = SharedPreferencesDDDEDO.getNumeroCelularLogin(this);
        Intent intent = getIntent();
        param_tipo = intent.getStringExtra("param_tipo");
        // The caller must supply "param_descTipo". getStringExtra returns null when the extra is
        // absent, and toUpperCase would then throw a NullPointerException.
        param_desc = intent.getStringExtra("param_descTipo").toUpperCase();
        text_pedidos.setTypeface(font);
        text_pedidos.setText(param_desc);
        // This runs last so that param_tipo and param_linea are set before the task reads them.
        consultaPedidos();
    }

    private void consultaPedidos() {
        // No connectivity check precedes this request. The task receives this activity as its
        // PedidosInterface, so its results come back through loadPedidos and the progress
        // callbacks.
        new AsynkTaskPedidosResumen2(this, param_tipo,param_linea, this).execute();
    }

    /**
     * Each call builds a new adapter and replaces the list on screen rather than appending to it.
     * The adapter also gets param_tipo and this activity as its callback.
     */
    @Override
    public void loadPedidos(List<PedidosVO> pedidosVOS) {
        AdapterPedidos adapterPedidos = new AdapterPedidos(this, pedidosVOS, param_tipo, this);
        recyclerPedidos.setAdapter(adapterPedidos);
    }

    @Override
    public void showProgressDialog() {
        // The dialog is created once in onCreate and reused, so the message is set again on every
        // show.
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        // Back and outside touches cannot close the dialog. Only dismissProgressDialog does.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        // The isShowing check lets this be called both after a request and from onDestroy without
        // dismissing a dialog that is not on screen.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Builds a PagarPedido request with a header and a body, serializes it with gson and sends it
     * through AsynkTaskPedidoPagar. When offline it only shows a toast and sends nothing, with no
     * retry.
     */
    @Override
    public void pagarPedido(String orden, int valor) {
        CabeceraPagarPedido cabeceraPagarPedido = new CabeceraPagarPedido();
        cabeceraPagarPedido.setCanal("App");
        cabeceraPagarPedido.setCredenciales("YOUR_SERVICE_CREDENTIALS");
        // The timestamp text from Utils gets a fixed ".999" suffix appended before it is sent.
        cabeceraPagarPedido.setFecha(Utils.determinarFechaHora()+".999");

        ValorPagarPedido valorPagarPedido = new ValorPagarPedido();
        valorPagarPedido.setTotal(valor);
        // Points are always 0 here, so the whole amount goes in total. For example, valor 45000
        // gives total 45000 and puntos 0.
        valorPagarPedido.setPuntos(0);

        CuerpoPagarPedido cuerpoPagarPedido = new CuerpoPagarPedido();
        // orden must be decimal integer text. "1234" becomes 1234, while non-numeric text makes
        // parseInt throw NumberFormatException before anything is sent.
        cuerpoPagarPedido.setPedido(Integer.parseInt(orden));
        cuerpoPagarPedido.setValor(valorPagarPedido);

        PagarPedido pagarPedido = new PagarPedido();
        pagarPedido.setCabecera(cabeceraPagarPedido);
        pagarPedido.setCuerpo(cuerpoPagarPedido);
        String json = gson.toJson(pagarPedido);
        if (Utils.haveInternet(this)){
            new AsynkTaskPedidoPagar(this, json, this).execute();
        }else{
            Utils.toastNoInternet(this);
        }

    }

    /**
     * Mirrors pagarPedido with the cancel pojos: the same header fields, a body with the order
     * number, and the same online check before AsynkTaskPedidoCancelar runs.
     */
    @Override
    public void cancelarPedido(String pedido) {

        CabeceraCancPedido cabeceraCancPedido = new CabeceraCancPedido();
        cabeceraCancPedido.setCanal("App");
        cabeceraCancPedido.setCredenciales("YOUR_SERVICE_CREDENTIALS");
        cabeceraCancPedido.setFecha(Utils.determinarFechaHora()+".999");

        CuerpoCancPedido cuerpoCancPedido = new CuerpoCancPedido();
        // The cancel reason is always the fixed text "n/a". No user input reaches it.
        cuerpoCancPedido.setMotivo("n/a");
        cuerpoCancPedido.setPedido(Integer.parseInt(pedido));

        CancelarPedido cancelarPedido = new CancelarPedido();
        cancelarPedido.setCabecera(cabeceraCancPedido);
        cancelarPedido.setCuerpo(cuerpoCancPedido);

        String json = gson.toJson(cancelarPedido);
        if (Utils.haveInternet(this)){
            new AsynkTaskPedidoCancelar(this, json, this).execute();
        }else{
            Utils.toastNoInternet(this);
        }
    }

    /**
     * Shows the service response carried in map. Because the dialog is not cancelable, back and
     * outside touches do not close it.
     */
    @Override
    public void openDialogRespuesta(HashMap<String, String> map) {
        DialogRtaServicios dialogRtaServicios = new DialogRtaServicios(this, map);
        // A transparent window background lets the dialog's own layout define its visible shape.
        dialogRtaServicios.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogRtaServicios.setCancelable(false);
        dialogRtaServicios.show();
    }

    /**
     * pagarOrDelete chooses between the pay and the cancel confirmation for the given order. The
     * activity is passed both as context and as the callback the dialog can use to reach
     * pagarPedido or cancelarPedido.
     */
    @Override
    public void dialogConfPagoOrDelete(boolean pagarOrDelete, PedidosVO pedidosVO) {
        DialogConfPagoCancPedido dialogConfPagoCancPedido = new DialogConfPagoCancPedido(this, this, pagarOrDelete, pedidosVO);
        dialogConfPagoCancPedido.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogConfPagoCancPedido.setCancelable(false);
        dialogConfPagoCancPedido.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing progress dialog from outliving the activity's window.
        dismissProgressDialog();
    }
}
