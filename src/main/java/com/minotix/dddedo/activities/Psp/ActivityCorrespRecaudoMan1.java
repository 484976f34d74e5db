/*
 * Pays an invoice in two steps, each sent as a JSON request. intenInicial reads the agreement id,
 * EAN13 and an optional barcode from the intent, and a barcode switches the screen to barcode
 * mode, filling the invoice field with it. Once both fields are filled, consultaFactura builds a
 * query with credentials read from saved preferences and sends it through one of two asynchronous
 * tasks. Those tasks and the confirmation dialog report back through the RecaudoManual methods,
 * and pagarFactura then builds the payment from the query result map and the screen's fields and
 * sends it. Whether codigo_barras is set decides what both requests carry.
 */
package com.minotix.dddedo.activities.Psp;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskConsultaFactCod;
import com.minotix.dddedo.Servicios.AsynkTaskConsultaFactMan;
import com.minotix.dddedo.Servicios.AsynkTaskPagarFactura;
import com.minotix.dddedo.dialogos.DialogConfirmarPagoFactura;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.interfaces.RecaudoManual;
import com.minotix.dddedo.pojo.ConsultaFactura.AutenticacionConsultaFact;
import com.minotix.dddedo.pojo.ConsultaFactura.CabeceraConsultaFact;
import com.minotix.dddedo.pojo.ConsultaFactura.ConsultaRef;
import com.minotix.dddedo.pojo.ConsultaFactura.ConsultaRefCodBarras;
import com.minotix.dddedo.pojo.ConsultaFactura.CuerpoConsultaFact;
import com.minotix.dddedo.pojo.ConsultaFactura.CuerpoConsultaFactCodBarras;
import com.minotix.dddedo.pojo.PagarFact.AutenticacionPagarFact;
import com.minotix.dddedo.pojo.PagarFact.CabeceraPagarFact;
import com.minotix.dddedo.pojo.PagarFact.CuerpoPagarFact;
import com.minotix.dddedo.pojo.PagarFact.PagarFactura;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

//Clase correspondsalia de recaudo manual
public class ActivityCorrespRecaudoMan1 extends AppCompatActivity implements View.OnClickListener, RecaudoManual {

    private static final String TAG = ActivityCorrespRecaudoMan1.class.getSimpleName();
    private TextView textnrofactura;
    private EditText edtNroFactura;
    private EditText edtNumCelular;
    private Button btnContinuarDeposito;
    private ProgressDialog progressDialog;
    private String id_empresa_convenio;
    /**
     * Null unless the starting intent carried CODIGO_BARRAS; when set it drives the label, the
     * kind of query and where the payment takes invoice, issuer and biller from.
     */
    private String codigo_barras;
    private String ean13;
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corresp_recaudo_man);

        Utils.buttonBack(this, true);

        textnrofactura = (TextView) findViewById(R.id.textnrofactura);
        TextView textNumCelular = (TextView) findViewById(R.id.textNumCelular);
        edtNroFactura = (EditText) findViewById(R.id.edtNroFactura);
        edtNumCelular = (EditText) findViewById(R.id.edtNumCelular);
        btnContinuarDeposito = (Button) findViewById(R.id.btnContinuarDeposito);


        textnrofactura.setTypeface(Tipografia.HelveticaNeueLight(this));
        textNumCelular.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtNroFactura.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtNumCelular.setTypeface(Tipografia.HelveticaNeueLight(this));
        btnContinuarDeposito.setTypeface(Tipografia.HelveticaNeueLight(this));

        progressDialog = new ProgressDialog(this);

        btnContinuarDeposito.setOnClickListener(this);

        intenInicial();
    }

    private void intenInicial() {
        Bundle bundle = getIntent().getExtras();
        // Requires extras on the starting intent. ActivityBusquedaConvenio1 supplies
        // ID_EMPRESA_CONV and EAN13 but no CODIGO_BARRAS, which leaves codigo_barras null and the
        // screen in manual mode.
        id_empresa_convenio = bundle.getString("ID_EMPRESA_CONV");
        ean13 = bundle.getString("EAN13");
        codigo_barras = bundle.getString("CODIGO_BARRAS");

        Log.i(TAG, "DatosAEnviar: " + id_empresa_convenio + " Codigo: " + codigo_barras);
        // In barcode mode the invoice label is replaced and the field shows the scanned code.
        if (codigo_barras != null) {
            textnrofactura.setText(getResources().getString(R.string.cod_barras));
            edtNroFactura.setText(codigo_barras);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnContinuarDeposito:
                validaCampos();
                break;

        }

    }

    //Valida que se encuentren completos los campos
    private void validaCampos() {
        // Only emptiness is checked, so a field holding just spaces passes and is sent as typed.
        if (edtNroFactura.getText().toString().isEmpty() || edtNumCelular.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.completar_campos_continuar), Toast.LENGTH_SHORT).show();
        } else {
            consultaFactura();
        }
    }

    //Metodo que convierte un objeto consulta factura en formato JSON
    public void consultaFactura() {
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        //Autenticacion
        AutenticacionConsultaFact autenticacionConsultaFact = new AutenticacionConsultaFact();
        autenticacionConsultaFact.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
        autenticacionConsultaFact.setContrasena(SharedPreferencesDDDEDO.getPin(this));
        autenticacionConsultaFact.setToken(SharedPreferencesDDDEDO.getToken(this));
        autenticacionConsultaFact.setImei(Utils.retornaImei(this));

        //Cabecera
        CabeceraConsultaFact cabeceraConsultaFact = new CabeceraConsultaFact();
        cabeceraConsultaFact.setCanal("App");
        cabeceraConsultaFact.setCredenciales("YOUR_SERVICE_CREDENTIALS");
        // A fixed ".999" is appended to the date and time from Utils.determinarFechaHora.
        cabeceraConsultaFact.setFecha(Utils.determinarFechaHora() + ".999");
        cabeceraConsultaFact.setAutenticacion(autenticacionConsultaFact);

        // In barcode mode the body carries only the code from the intent, not the text of
        // edtNroFactura, so edits made to the prefilled field are not sent.
        if (codigo_barras != null) {
            CuerpoConsultaFactCodBarras cuerpoCodBarras = new CuerpoConsultaFactCodBarras();
            cuerpoCodBarras.setCodigoBarras(codigo_barras);


            ConsultaRefCodBarras consultaRefCodBarras = new ConsultaRefCodBarras();
            consultaRefCodBarras.setCabecera(cabeceraConsultaFact);
            consultaRefCodBarras.setCuerpo(cuerpoCodBarras);
            String consultaRef = gson.toJson(consultaRefCodBarras);

            AsynkTaskConsultaFactCod asynkTaskConsultaFactCod = new AsynkTaskConsultaFactCod(this, consultaRef, this);
            asynkTaskConsultaFactCod.execute();
        } else {
            //Cuerpo
            CuerpoConsultaFact cuerpoConsultaFact = new CuerpoConsultaFact();
            // Manual mode sends the agreement id from the intent as issuer and the typed invoice
            // number.
            cuerpoConsultaFact.setEmisor(id_empresa_convenio);
            cuerpoConsultaFact.setFactura(edtNroFactura.getText().toString());

            ConsultaRef consultaRef = new ConsultaRef();
            consultaRef.setCabecera(cabeceraConsultaFact);
            consultaRef.setCuerpo(cuerpoConsultaFact);
            String consultaRefString = gson.toJson(consultaRef);

            AsynkTaskConsultaFactMan asynkTaskConsultaFactMan = new AsynkTaskConsultaFactMan(this, consultaRefString, this);
            asynkTaskConsultaFactMan.execute();
        }
    }

    //Metodo que convierte un objeto de ´PagarFactura´ en formato JSON
    @Override
    public void pagarFactura(HashMap<String, String> datosConsultaFactura) {
        // Expects the map produced by the invoice query: ECHO and valor_factura in both modes,
        // plus FACTURA, EMISOR and FACTURADOR in barcode mode, so consultaFactura has to run
        // first. The same @Expose-only Gson setup as the query is used.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        //Autenticacion
        AutenticacionPagarFact autenticacionPagarFact = new AutenticacionPagarFact();
        autenticacionPagarFact.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
        autenticacionPagarFact.setContrasena(SharedPreferencesDDDEDO.getPin(this));
        autenticacionPagarFact.setToken(SharedPreferencesDDDEDO.getToken(this));
        autenticacionPagarFact.setImei(Utils.retornaImei(this));

        //Cabecera
        CabeceraPagarFact cabeceraPagarFact = new CabeceraPagarFact();
        cabeceraPagarFact.setCanal("App");
        cabeceraPagarFact.setCredenciales("YOUR_SERVICE_CREDENTIALS");
        cabeceraPagarFact.setFecha(Utils.determinarFechaHora() + ".999");
        cabeceraPagarFact.setAutenticacionPagarFact(autenticacionPagarFact);

        //Cuerpo
        CuerpoPagarFact cuerpoPagarFact = new CuerpoPagarFact();
        // The payment destination is the phone number typed on this screen.
        cuerpoPagarFact.setDestino(edtNumCelular.getText().toString());
        cuerpoPagarFact.setEco(datosConsultaFactura.get("ECHO"));

        // Barcode mode takes invoice, issuer and biller from the query result; manual mode uses
        // the typed invoice, the agreement id and the EAN13 received from the agreement search.
        if (codigo_barras != null) {
            cuerpoPagarFact.setFactura(datosConsultaFactura.get("FACTURA"));
            cuerpoPagarFact.setEmisor(datosConsultaFactura.get("EMISOR"));
            cuerpoPagarFact.setFacturador(datosConsultaFactura.get("FACTURADOR"));
        } else {
            cuerpoPagarFact.setFactura(edtNroFactura.getText().toString());
            cuerpoPagarFact.setEmisor(id_empresa_convenio);
            cuerpoPagarFact.setFacturador(ean13);
        }

        // The amount must be a whole number in text: "15000" becomes 15000, while "15000.50" or a
        // missing key makes parseInt throw NumberFormatException.
        cuerpoPagarFact.setValor(Integer.parseInt(datosConsultaFactura.get("valor_factura")));

        PagarFactura pagarFactura = new PagarFactura();
        pagarFactura.setCabeceraPagarFact(cabeceraPagarFact);
        pagarFactura.setCuerpoPagarFact(cuerpoPagarFact);

        String pagarFact = gson.toJson(pagarFactura);


        AsynkTaskPagarFactura asynkTaskPagarFactura = new AsynkTaskPagarFactura(this, pagarFact, this);
        asynkTaskPagarFactura.execute();
    }

    //Cierra la sesion
    @Override
    public void cerrarSesion() {
        Utils.retornarLogin(this);
    }

    //Abre el dialogo con mensajes flotantes que informan el estado de un servicio
    @Override
    public void openDialogRespuestaServicio(HashMap<String, String> data) {
        DialogRtaServicios dialogRtaServicios = new DialogRtaServicios(this, data);
        // The transparent window background leaves only the dialog's own layout visible, and with
        // cancel turned off back presses do not close it.
        dialogRtaServicios.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogRtaServicios.setCancelable(false);
        dialogRtaServicios.show();
    }

    //Abre el dialogo que muestra una informacion relacionada con una factura de pago
    @Override
    public void openDialogConfirmacion(HashMap<String, String> data) {
        // This activity is passed as the RecaudoManual callback, which gives the dialog access to
        // pagarFactura and the other interface methods.
        DialogConfirmarPagoFactura dialogConfirmarPagoFactura = new DialogConfirmarPagoFactura(this, data, this);
        dialogConfirmarPagoFactura.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogConfirmarPagoFactura.setCancelable(false);
        dialogConfirmarPagoFactura.show();
    }


    //Muestra el progress dialog
    @Override
    public void showProgressDialog() {
        // Cancelling is turned off on touch outside and on back, so the dialog stays until
        // dismissProgressDialog runs.
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    //Esconde el progress dialog
    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog still open when the activity is destroyed during a request.
        dismissProgressDialog();
    }
}
